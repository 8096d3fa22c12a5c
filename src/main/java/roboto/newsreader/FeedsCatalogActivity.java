/*
 * Hosts the feed catalog fragment and adds feeds to the local feed table, either from
 * FeedAddRequestEvents posted by the catalog or from a keyword search whose results the user picks
 * in a dialog. Adding goes through addFeedIfNew, which normalises the URL and refuses duplicates,
 * then insertFeed stores the row, may start a refresh in FetcherService, notifies grouped-feed
 * observers and sets feedsAdded. That flag picks the result code on finishing: 2 when a feed was
 * added, RESULT_CANCELED otherwise, while a selected article returns result 1 with its URL. Event
 * subscriptions live only between onResume and onPause.
 */
package roboto.newsreader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;

import core.shared.events.EventBus2;
import roboto.newsreader.fragment.InfoMessageEvent;
import app.share.MessageDialog;

import com.brinozo.app.RobotoApplication;
import com.brinozo.ui.base.RobotoActivity;
import com.brinozo.ui.themes.ThemeManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import net.ralnenia.feedex.provider.RobotoFeedData;
import net.ralnenia.feedex.service.FetcherService;
import net.ralnenia.feedex.utils.PrefUtils;

import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.catalog.ArticleUrlSelectedEvent;
import roboto.newsreader.catalog.CatalogHomeFragment;
import roboto.newsreader.catalog.FeedAddRequestEvent;
import roboto.newsreader.catalog.FeedSubscriptionManager;
import roboto.newsreader.fragment.SearchDialogFragment;

/**
 *  FeedsCatalogActivity hosts the feeds catalog.
 *  It also supports searching feeds from the internet by some keywords, and saving them to the current list
 **/


public class FeedsCatalogActivity extends RobotoActivity {

    private static final String TAG = FeedsCatalogActivity.class.getSimpleName();
    /**
     * Title text inside the toolbar, resized in onResume to 1.4 times the theme font's default
     * size.
     */
    private TextView titleView;

    /**
     * Set by insertFeed and read by finishWithResult to choose result code 2 over RESULT_CANCELED.
     */
    private boolean feedsAdded;

    /**
     * Shows a cancelable indeterminate progress dialog first and passes it along so the loader
     * callback can close it when results arrive.
     */
    private void searchFeeds(final String keywords) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        loadSearchResults(keywords, progressDialog);
    }

    /**
     * Runs the feed search loader for the query and shows the results in a dialog
     * */
    private void loadSearchResults (final String query, final ProgressDialog progressDialog) {
        // restartLoader with id 1 replaces any earlier search loader so the new query is used, and
        // forceLoad starts it at once; the callbacks capture the query and the progress dialog.
        getSupportLoaderManager().restartLoader(1, null, new LoaderCallbacks<ArrayList<HashMap<String, String>>>() {

            @Override
            public Loader<ArrayList<HashMap<String, String>>> onCreateLoader(int id, Bundle args) {
                return new SearchFeedsLoader(getApplicationContext(), query);
            }

            @Override
            public void onLoadFinished(Loader<ArrayList<HashMap<String, String>>> loader, final ArrayList<HashMap<String, String>> list) {
                progressDialog.cancel();
                // A null list is treated as a failed search and only shows an error toast; an
                // empty list offers to open the search dialog again.
                if (list == null) {
                    Toast.makeText(FeedsCatalogActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                } else if (list.isEmpty()) {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            switch (i) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialogInterface.cancel();
                                    break;
                                // Yes reopens the search dialog so the user can try other
                                // keywords.
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialogInterface.cancel();
                                    showSearchDialog();
                            }

                        }
                    };

                    new AlertDialog.Builder(FeedsCatalogActivity.this).setMessage("Sorry, no results. Try different keywords")
                            .setPositiveButton("Yes", listener).setNegativeButton("No", listener).show();

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FeedsCatalogActivity.this);
                    builder.setTitle(R.string.feed_results_title);

                    // Each result map's title, feedId, website and description values fill the
                    // four text views of the result row, in that order.
                    String[] from = {"title", "feedId","website","description"};
                    int[] to = {android.R.id.text1, android.R.id.text2, R.id.text3, R.id.text4};
                    SimpleAdapter adapter = new SimpleAdapter(FeedsCatalogActivity.this, list, R.layout.item_search_result, from, to);

                    builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Stores the choice in the fields; the feedId value carries a
                            // 'FeedUrl: ' prefix that is stripped to leave the bare URL, e.g.
                            // 'FeedUrl: example.org/rss' becomes 'example.org/rss'.
                            feedTitle = list.get(which).get("title");
                            feedUrl   = list.get(which).get("feedId");
                            if(feedUrl != null) {
                                feedUrl = feedUrl.replace("FeedUrl: ","");
                            }
                            String refinedFeedTitle = feedTitle;
                            //for feedburner sites, use the part of the url after the host as title
                            if(feedUrl.contains("feeds2.feedburner.com/")) {
                                int feedburnerIndex = feedUrl.indexOf("feeds2.feedburner.com/");
                                // startIndex points just past the host marker, so a URL with
                                // 'SiteNews' after the marker yields the title 'SiteNews', and any
                                // deeper path stays in the title too.
                                int startIndex = feedburnerIndex+"feeds2.feedburner.com/".length();
                                String verifiedTitle = feedUrl.substring(startIndex);
                                if(verifiedTitle != null) {
                                    refinedFeedTitle = verifiedTitle;
                                }
                            }
                            // Only a newly added feed triggers the dialog offering to open it; a
                            // duplicate has already shown an error from addFeedIfNew.
                            if (addFeedIfNew(refinedFeedTitle, feedUrl)) {
                                SearchDialogFragment searchDialogFragment
                                        = SearchDialogFragment.newInstance("Site added successfully. Open it now?",
                                        "Open", "Not now", feedUrl);
                                searchDialogFragment.show(getSupportFragmentManager(), "Open Feed Dialog");

                            }
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                }
            }

            @Override
            public void onLoaderReset(Loader<ArrayList<HashMap<String, String>>> loader) {
            }
        }).forceLoad();
    }

    /**
     * SHOW_FORCED brings up the soft keyboard so the user can type into the search field straight
     * away; hideKeyboard closes it from both dialog buttons.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showSearchDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_search_feed, null);

        final EditText searchText = view.findViewById(R.id.searchText);
        final RadioGroup radioGroup = view.findViewById(R.id.radioGroup);

        searchText.requestFocus();
        showKeyboard();
        new AlertDialog.Builder(this).setIcon(R.drawable.action_search)
                .setTitle(R.string.feed_search).setView(view)
                .setPositiveButton(android.R.string.search_go, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideKeyboard(searchText);
                        // An empty query does nothing. If UTF-8 encoding fails, the raw text is
                        // searched, since encodedSearch already holds it.
                        if (searchText.getText().length() > 0) {
                            String encodedSearch = searchText.getText().toString();
                            try {
                                encodedSearch = URLEncoder.encode(searchText.getText().toString(), "UTF-8");
                            } catch (UnsupportedEncodingException ignored) {
                            }

                            // By topic sends '#' plus the encoded keywords plus a fixed
                            // news-search suffix, so 'cricket' becomes '#cricket' followed by that
                            // suffix; web search sends the encoded words alone; with neither
                            // button checked nothing is searched.
                            switch (radioGroup.getCheckedRadioButtonId()) {
                                case R.id.byTopic:
                                    searchFeeds("#" + encodedSearch + " google news");
                                    break;
                                case R.id.byWebSearch:
                                    searchFeeds(encodedSearch);
                                    break;
                            }
                        }
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideKeyboard(searchText);
            }
        }).show();
    }


    /**
     * Back and the toolbar icon first pop a fragment from the back stack if there is one,
     * restoring the close icon; only with an empty stack does the activity finish with its result.
     */
    private void navigateBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        } else {
            finishWithResult();
        }
    }

    /**
     * Result 2 signals that at least one feed was added; the slide-out-bottom animation must
     * follow finish to replace the default exit transition.
     */
    private void finishWithResult() {
        if (feedsAdded) {
            setResult(2);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
        overridePendingTransition(R.anim.keep_still, R.anim.abc_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feeds_catalog);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (null != toolbar) {
            setSupportActionBar(toolbar);
            //showing close icon instead of back icon
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            titleView = toolbar.findViewById(R.id.title);
            titleView.setText(R.string.title_add_sites_to_read);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigateBack();
                }
            });
        }

        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new CatalogHomeFragment(), "AddFeedsFragmentTag")
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.feeds_catalog, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Feeds requested from the catalog fragment take the same duplicate check and insert path as
     * search results, but without the open-it dialog.
     */
    @Subscribe
    public void onEvent(FeedAddRequestEvent feedAddRequestEvent) {
        addFeedIfNew(feedAddRequestEvent.getFeedName(), feedAddRequestEvent.getFeedUrl());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search_feeds:
                showSearchDialog();
                break;
            // The home item finishes with the result directly, without popping fragments as
            // navigateBack does.
            case android.R.id.home:
                finishWithResult();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus2.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus2.register(this);
        // Rereads the theme font on each resume so the title follows a changed theme; 1.4 makes it
        // larger than the default, e.g. 16 becomes 22.4.
        float size = new ThemeManager().getCurrentTheme().getFont().getDefaultSize();
        titleView.setTextSize(size * 1.4f);
    }


    /**
     * Returns true only for a connected network that satisfies the Wi-Fi-only preference. A
     * connected non-Wi-Fi network with that preference on posts a message explaining the skip, and
     * no connection posts the not-connected message. Both go out as InfoMessageEvents on the event
     * bus, and false means no refresh is started.
     */
    private boolean isConnectedForRefresh() {

        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED
                && !(PrefUtils.getBoolean("refreshwifionly.enabled", false) && activeNetwork.getType() != ConnectivityManager.TYPE_WIFI)) {
            return true;
        } else if(activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED
                && (PrefUtils.getBoolean("refreshwifionly.enabled", false) && activeNetwork.getType() != ConnectivityManager.TYPE_WIFI)) {
            InfoMessageEvent message = new InfoMessageEvent("News download skipped. Device not on WiFi. Change this in App Settings.");
            EventBus2.post(message);
            return false;
        } else {
            InfoMessageEvent message = new InfoMessageEvent(getString(R.string.error_device_not_connected_to_internet));
            EventBus2.post(message);
            return false;
        }
    }

    /**
     * Writes the feed row with name, URL, a cleared error and full-text retrieval on, without
     * checking for duplicates; addFeedIfNew does that before calling here. Every path through it
     * returns true.
     */
    public boolean insertFeed(String feedName, String feedLink) {
        ContentResolver cr = getContentResolver();

        ContentValues values = new ContentValues();
        values.put("url", feedLink);
        values.putNull("error");
        values.put("name", feedName);
        values.put("retrievefulltext", 1);

        Uri newFeedUri = cr.insert(RobotoFeedData.FeedColumns.CONTENT_URI, values);

        // The new row's id is the second path segment of the returned URI, and it is passed as the
        // feedid extra so the refresh request names this feed.
        if(FeedsCatalogActivity.this.isConnectedForRefresh()) {
            startService(new Intent(RobotoApplication.getContext(), FetcherService.class)
                    .setAction("net.ralnenia.feedex.REFRESH").putExtra("feedid",
                            newFeedUri.getPathSegments().get(1)));
        }
        String message = "inserted new feed and notifying change for feedId = " + newFeedUri.getPathSegments().get(1);
        // Notifies all three grouped-feed URIs so anything observing these grouped views of the
        // feed table sees the insert.
        cr.notifyChange(RobotoFeedData.FeedColumns.GROUPS_CONTENT_URI, null);
        cr.notifyChange(RobotoFeedData.FeedColumns.GROUPED_FEEDS_CONTENT_URI, null);
        cr.notifyChange(RobotoFeedData.FeedColumns.GROUPED_FEEDS_CONTENT_URI_2, null);

        // Records the link with FeedSubscriptionManager as well as in the content provider.
        FeedSubscriptionManager.getInstance().addFeed(feedLink);

        feedsAdded = true;

        return true;
    }

    /**
     * Last choice from the search results dialog; addFeedIfNew declares its own local feedUrl,
     * which shadows this field.
     */
    private String feedUrl;
    private String feedTitle;

    private boolean addFeedIfNew(String title, String feedLink) {
        // Test if the feed is already in the database
        ContentResolver cr = getContentResolver();

        String feedUrl = feedLink;
        if (!feedLink.startsWith("http://") && !feedLink.startsWith("https://")) {
            feedUrl = "http://" + feedUrl;
        }
        Cursor searchFeedCursor = cr.query(RobotoFeedData.FeedColumns.CONTENT_URI, null,
                "url=?",
                new String[]{feedUrl}, null);

        // Any row with the same URL counts as a duplicate: the cursor is closed, an error dialog
        // is shown and nothing is inserted.
        if (searchFeedCursor.moveToFirst()) {
            searchFeedCursor.close();
            MessageDialog dialog = MessageDialog.newInstance("Error", getString(R.string.error_add_feed_site_already_in_your_list), null, null);
                    dialog.show(getSupportFragmentManager(), "Error Dialog");
            return false;
        }

        searchFeedCursor.close();


        return insertFeed(title, feedUrl);
    }

    @Subscribe
    public void onEvent(ArticleUrlSelectedEvent articleUrlSelectedEvent) {
        //return the selected article url to the caller
        Intent resultIntent = new Intent();
        // Result code 1 carrying KEY_ITEM_URL differs from result 2 used for added feeds, so the
        // caller can tell the two outcomes apart.
        resultIntent.putExtra("KEY_ITEM_URL", articleUrlSelectedEvent.getArticleUrl());
        setResult(1, resultIntent);
        finish();
        overridePendingTransition(R.anim.keep_still, R.anim.exit_to_left);
    }
}
