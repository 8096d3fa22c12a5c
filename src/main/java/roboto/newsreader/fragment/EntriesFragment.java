/*
 * Shows the entries of one feed content URI in a themed list, loading them through a CursorLoader
 * and handing each loaded cursor to an EntryAdapter. newInstance stores the URI, feed-info flag
 * and loader id as arguments. onActivityCreated reads them back, or reads the saved state, and
 * calls loadFeed, which builds and binds the adapter and starts the loader whose results arrive in
 * onLoadFinished. Tapping an entry swaps any visible home pager fragment for an article pager, and
 * a scroll listener marks entries as read when scrolling stops. The options menu refreshes through
 * FetcherService, marks all entries read, opens web pages and shares titles and links while the
 * favorites URI is listed.
 */
package roboto.newsreader.fragment;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import core.shared.events.EventBus2;

import com.brinozo.ui.themes.Theme;
import com.brinozo.ui.themes.ThemeManager;
import com.brinozo.ui.themes.fragments.ThemeListFragment;
import com.uservoice.uservoicesdk.UserVoice;

import net.ralnenia.feedex.provider.FeedDataContentProvider;
import net.ralnenia.feedex.provider.RobotoFeedData;
import net.ralnenia.feedex.service.FetcherService;
import net.ralnenia.feedex.utils.PrefUtils;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.entries.EntryAdapter;
import roboto.newsreader.entries.EntryListActions;

/**
 * Acts both as the loader callbacks and as two kinds of click listener, and both click paths end
 * in openEntryDetail.
 */
public class EntriesFragment extends ThemeListFragment implements LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener, EntryAdapter.EntryClickListener {
    private static final String TAG = EntriesFragment.class.getSimpleName();
    /**
     * Serves as the loader's query URI and as the base of entry detail URIs, and it picks which
     * menu items and empty-state text are shown.
     */
    private Uri feedUri;
    /**
     * Stays null until initAdapter builds it for a handled layout type, yet the loader callbacks
     * and menu actions dereference it.
     */
    private EntryListActions adapter;
    private boolean showFeedInfo = false;
    private Cursor cursor;
    /**
     * Kept so it can be saved; loadFeed starts the loader with its own argument rather than this
     * field.
     */
    private int loaderId;

    /**
     * Creates an EntryAdapter with no cursor for each of the four list and card layout types
     * handled and routes its item clicks back here; any other layout type leaves the field as it
     * was.
     */
    private void initAdapter() {

        ThemeManager themeManager = new ThemeManager();
        Theme theme = themeManager.getCurrentTheme();

        switch (theme.getViewLayoutType()) {
            case VERTICAL_MINI_CARDS_LIST:
            case VERTICAL_LIST:
            case HORIZONTAL_CARDS_GALLERY:
            case VERTICAL_CARDS_LIST:
                adapter = new EntryAdapter(getActivity(), feedUri, null, showFeedInfo);
                ((EntryAdapter)adapter).setItemClickListener(this);
                break;
        }
    }

    private String getCurrentPageTitle() {
        // The parent must be an EntryPagerFragment or the cast throws, and the title comes from
        // that pager's adapter for its current page.
        ViewPager viewPager = ((EntryPagerFragment) getParentFragment()).getViewPager();
        int currentItem = viewPager.getCurrentItem();
        return viewPager.getAdapter().getPageTitle(currentItem).toString();
    }

    /**
     * onActivityCreated reads these arguments when there is no saved state; uri must not be null
     * because toString is called on it.
     */
    public static Fragment newInstance(Uri uri, boolean showFeedInfo, int loaderId) {
        Fragment fragment = new EntriesFragment();

        Bundle args = new Bundle();
        args.putString("KEY_FEED_URI", uri.toString());
        args.putBoolean("KEY_IS_GROUP_FEED", showFeedInfo);
        args.putInt("KEY_LOADER_ID", loaderId);

        fragment.setArguments(args);

        return fragment;
    }

    private void openEntryDetail(View view) {

        // The clicked view must carry a long entry id tag under this key, because a missing tag
        // fails when it is unboxed.
        long entryId = (long) view.getTag(R.string.key_entry_id);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Visible home pagers are removed in the same transaction that shows the article pager, so
        // Back pops both steps together and restores them.
        Fragment homePagerFragment = fm.findFragmentByTag("HomePagerFragmentTag");
        if (homePagerFragment != null) {
            if (homePagerFragment.isVisible()) {
                ft.remove(homePagerFragment);
            }
        }

        Fragment homePagerFragment2 = fm.findFragmentByTag("HomePagerFragment2Tag");
        if (homePagerFragment2 != null) {
            if (homePagerFragment2.isVisible()) {
                ft.remove(homePagerFragment2);
            }
        }

        Fragment articlePagerFragment = fm.findFragmentByTag("DetailedEntriesFragmentTag");
        // The detail URI is the feed URI with the entry id appended, e.g. id 42 adds a final "/42"
        // segment.
        if (articlePagerFragment == null) {
            // entry details fragment not attached
            articlePagerFragment = ArticlePagerFragment.newInstance(ContentUris.withAppendedId(feedUri, entryId), entryId);

            ft.add(R.id.fragment_container, articlePagerFragment, "DetailedEntriesFragmentTag").addToBackStack(null).commit();
        } else {
            // entry details fragment exists, so we attach it
            ft.attach(articlePagerFragment).addToBackStack(null).commit();
        }
    }

    /**
     * Returns true only when an active network is connected and, if the Wi-Fi-only refresh
     * preference is on, that network is Wi-Fi; each failing case posts an InfoMessageEvent
     * instead.
     */
    private boolean checkConnectivity() {
        boolean status = false; // connectivity info status

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || networkInfo.getState() != NetworkInfo.State.CONNECTED) {
            EventBus2.post(new InfoMessageEvent(getString(R.string.error_device_not_connected_to_internet)));
            return status;
        }

        if (PrefUtils.getBoolean("refreshwifionly.enabled", false) && networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
            EventBus2.post(new InfoMessageEvent(getString(R.string.info_device_not_on_wifi)));
        } else {
            status = true;
        }
        return status;
    }

    @Override
    public void onItemClick(View view) {
        openEntryDetail(view);
    }

    /**
     * Returns null before the first load finishes and after a loader reset.
     */
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state wins over the arguments, so a recreated fragment keeps a URI that loadFeed
        // may have switched to later.
        if (savedInstanceState != null) {
            feedUri = savedInstanceState.getParcelable("STATE_URI");
            showFeedInfo = savedInstanceState.getBoolean("STATE_SHOW_FEED_INFO");
            loaderId = savedInstanceState.getInt("STATE_LOADER_ID");

            // feedUri already equals the restored URI, so loadFeed keeps the restored fields and
            // only rebuilds the adapter and starts the loader.
            loadFeed(feedUri, true, loaderId);
        } else {
            Bundle bundle = getArguments();
            String feedUriString = bundle.getString("KEY_FEED_URI");
            boolean isGroupFeed = bundle.getBoolean("KEY_IS_GROUP_FEED");
            // This local shadows the field; loadFeed copies it in because feedUri is still null on
            // first creation.
            int loaderId = bundle.getInt("KEY_LOADER_ID");


            loadFeed(Uri.parse(feedUriString), true, loaderId);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true);

        super.onCreate(savedInstanceState);
    }

    // Marks the entries that were scrolled past as read once scrolling stops
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // This is the completely visible range recorded at the last valid idle stop, and because
        // it starts as 0..0 the first idle stop also marks position 0.
        private int previousFirstVisibleItem = 0;
        private int previousLastVisibleItem = 0;


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            int firstVisibleItem = 0;
            int lastVisibleItem = 0;
            int start = 0;
            int end = 0;

            // The recycler must use a GridLayoutManager, and both positions are -1 when no item is
            // fully shown.
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

            // This is the number of attached child views, about one screenful of rows.
            int count = recyclerView.getChildCount();

            firstVisibleItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();


            // Only stops are handled, so dragging and settling do not mark anything.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                start = this.previousFirstVisibleItem;
                end = this.previousLastVisibleItem;

                // If either end is -1, the previous range is marked unchanged and is not replaced.
                if (firstVisibleItem != -1 && lastVisibleItem != -1) {
                    // On a scroll down the old range is clipped to end just above the new first
                    // item; previous 0..4 and now 3..7 mark 0..2, and previous 0..4 and now 6..10
                    // with 5 children give 4+5 not below 6, so end becomes 5 and 0..5 are marked.
                    if (start < firstVisibleItem) {
                        if (end < firstVisibleItem) {
                            if ((end + count) < firstVisibleItem) {
                                // Adding and subtracting count leaves end as it was, so a jump of
                                // more than a screen marks the old range whole.
                                end = end + count - count;
                            } else {
                                end = firstVisibleItem - 1;
                            }
                        } else
                            end = firstVisibleItem - 1;
                    } else if (end > lastVisibleItem) {
                        if (start > lastVisibleItem) {
                            if ((start - count) > lastVisibleItem) {
                                // As above, start stays unchanged here.
                                start = start - count + count;
                            } else {
                                start = lastVisibleItem + 1;
                            }
                        } else
                            start = lastVisibleItem + 1;
                    }

                    this.previousFirstVisibleItem = firstVisibleItem;
                    this.previousLastVisibleItem = lastVisibleItem;
                }

                if (start <= end) {
                    while (start <= end) {
                        // Positions map to entry ids through the adapter, which must be an
                        // EntryAdapter for these casts to succeed.
                        long entryId = ((EntryAdapter) adapter).getItemId(start);
                        ((EntryAdapter) adapter).markAsRead(entryId);
                        start++;
                    }
                }

            }
        }
    };




    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Read entries are filtered out only when "show_read" is off and the feed is not the
        // favorites URI, and rows are ordered newest date first.
        CursorLoader cursorLoader = new CursorLoader(getActivity(), feedUri, null, !PrefUtils.getBoolean("show_read", true) && !RobotoFeedData.EntryColumns.FAVORITES_CONTENT_URI.equals(feedUri) ? "(isread IS NULL OR isread=0)" : null, null, "date DESC");
        // Content changes are delivered at most once per 1000 ms.
        cursorLoader.setUpdateThrottle(1000);

        return cursorLoader;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops items inflated earlier or by other fragments from doubling up with
        // menu_home.
        menu.clear();
        inflater.inflate(R.menu.menu_home, menu);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            menu.findItem(R.id.menu_help_and_feedback).setVisible(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        openEntryDetail(view);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops both references to the cursor the loader is releasing, so nothing reads it
        // afterwards.
        cursor = null;
        adapter.changeCursor(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_refresh:

                // The IS_REFRESHING preference blocks a second refresh while one is flagged as
                // running.
                boolean isRefreshing = PrefUtils.getBoolean("IS_REFRESHING", false);
                if (!isRefreshing) {

                    boolean isNetworkAvailable = checkConnectivity();
                    if (isNetworkAvailable) {

                        // Match code 9 passes the URI's second path segment as the "feedid" extra,
                        // and any other match starts the refresh with no feed id.
                        if (FeedDataContentProvider.URI_MATCHER.match(feedUri) == 9) {
                            getActivity().startService(new Intent(getActivity(), FetcherService.class).setAction("net.ralnenia.feedex.REFRESH").putExtra("feedid", feedUri.getPathSegments().get(1)));
                        } else {
                            getActivity().startService(new Intent(getActivity(), FetcherService.class).setAction("net.ralnenia.feedex.REFRESH"));
                        }

                        // The toast is shown only when the connectivity check passed and the
                        // service was started.
                        Toast customToast = Toast.makeText(getContext(), "Refreshing  " + getCurrentPageTitle() + " ....", Toast.LENGTH_LONG);
                        customToast.show();

                    }

                } else {
                    Toast customToast = Toast.makeText(getContext(), "Skipping Refresh  " + getCurrentPageTitle() + " ....another refresh in progress", Toast.LENGTH_LONG);
                    customToast.show();
                }

                return true;

            case R.id.menu_all_read:

                adapter.markAllAsRead();
                String title = getCurrentPageTitle();
                Toast.makeText(getContext(), title + " entries are marked as read!", Toast.LENGTH_LONG).show();
                return true;

            case R.id.menu_about_developer:
                ThemeManager themeManager = new ThemeManager();
                Theme theme = themeManager.getCurrentTheme();
                int primaryColor = theme.getColorTheme().getColorPrimary();
                core.shared.share.UrlOpener.open(getActivity(), getString(R.string.developer_url), primaryColor);
                // This uses break rather than return, so after opening the developer page in the
                // theme's primary color the superclass handler also runs.
                break;

            case R.id.menu_help_and_feedback:
                UserVoice.launchUserVoice(getActivity());
                return true;

            case R.id.menu_privacy_policy:
                ThemeManager themeManager2 = new ThemeManager();
                Theme theme2 = themeManager2.getCurrentTheme();
                int primaryColor2 = theme2.getColorTheme().getColorPrimary();
                core.shared.share.UrlOpener.open(getActivity(), getString(R.string.app_url_privacy_policy), primaryColor2);
                // As with the developer page, break lets the superclass handler run after the
                // privacy policy opens.
                break;

            case R.id.menu_share_starred:

                String textToShare = "";

                // This local shadows the field and reads the adapter's cursor instead.
                Cursor cursor = adapter.getCursor();

                // A null or closed cursor shares nothing, but the item is still reported as
                // handled.
                if (cursor != null && !cursor.isClosed()) {

                    int indexTitle = cursor.getColumnIndex("title");
                    int indexLink = cursor.getColumnIndex("link");

                    if (cursor.moveToFirst()) {
                        do {
                            // Each row appends its title, a newline, its link and a blank line, so
                            // title T and link L give "T\nL\n\n".
                            textToShare = textToShare + cursor.getString(indexTitle) + "\n" + cursor.getString(indexLink) + "\n\n";

                        } while (cursor.moveToNext());

                    }

                    // The app download text goes after all entries and uses the app name from the
                    // dictionary R class.
                    String textToShareWithApp = textToShare + getString(R.string.share_app_download_link, getString(com.hughes.android.dictionary.R.string.app_name), getString(R.string.app_url_for_article_share));

                    String titleToShare = getString(R.string.share_items_title, getString(com.hughes.android.dictionary.R.string.app_name));

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, titleToShare);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, textToShareWithApp);
                    sharingIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.menu_share)));
                }

                return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Share starred is offered only while the favorites URI is listed.
        if (!RobotoFeedData.EntryColumns.FAVORITES_CONTENT_URI.equals(feedUri)) {
            menu.findItem(R.id.menu_share_starred).setVisible(false);
        } else {
            menu.findItem(R.id.menu_share_starred).setVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds the visible rows each time the fragment returns to the foreground.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys mirror the ones read back in onActivityCreated.
        outState.putParcelable("STATE_URI", feedUri);
        outState.putBoolean("STATE_SHOW_FEED_INFO", showFeedInfo);
        outState.putInt("STATE_LOADER_ID", loaderId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) view.findViewById(R.id.recycler_view)).addOnScrollListener(scrollListener);
    }

    public void loadFeed(Uri uri, boolean showFeedInfo, int loaderId) {
        // The fields change only for a non-null URI that differs from the current one, while the
        // adapter is rebuilt and bound on every call.
        if (uri != null && !uri.equals(feedUri)) {
            feedUri = uri;
            this.showFeedInfo = showFeedInfo;
            this.loaderId = loaderId;
        }

        initAdapter();

        bindAdapter(adapter);

        // When a loader with this id already exists, initLoader reuses it without calling
        // onCreateLoader, so its query keeps the URI it was created with.
        getLoaderManager().initLoader(loaderId, null, this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshing when the page becomes visible keeps the rows of a cached pager page current.
        if (isVisibleToUser && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        // A null cursor is ignored and the adapter keeps its current cursor.
        if (cursor == null) return;

        // The empty-state text is touched only while the view exists, but the cursor is handed to
        // the adapter either way.
        if (getView() != null) {

            TextView textView = getView().findViewById(com.hughes.android.dictionary.R.id.noEntriesText);

            if (cursor.getCount() > 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);

                // For an empty result, the all-entries feed suggests adding sites, favorites
                // reports no favorites, and any other feed gets the generic message.
                if (EntryPagerFragment.ALL_ENTRIES_URI.equals(feedUri)) {
                    textView.setText(R.string.tip_add_sites);
                } else if (RobotoFeedData.EntryColumns.FAVORITES_CONTENT_URI.equals(feedUri)) {
                    textView.setText(R.string.no_fav_entries);
                } else {
                    textView.setText(com.hughes.android.dictionary.R.string.no_entries);
                }
            }
        }

        // The cursor is stored before the swap so getCursor matches what the adapter shows.
        this.cursor = cursor;
        adapter.changeCursor(cursor);

    }

}
