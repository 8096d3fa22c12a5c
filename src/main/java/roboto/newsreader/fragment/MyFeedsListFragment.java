/*
 * Drawer list of feeds and groups backed by a CursorLoader on the grouped-feeds URI. Choosing a
 * row, whether by tap, by restored state or by an OpenFeedItemEvent, goes through selectItem.
 * selectItem maps the position to an entries URI and asks HomeActivity to show that pager.
 * drawerPosition records the last selection and is saved across recreation. It is reselected after
 * the first load and on each RefreshDrawerEvent, but only when no home pager fragment is present.
 * Event-bus registration spans onCreateView to onDestroyView, and the toolbar opens
 * EditMyFeedsListActivity in one of three modes.
 */
package roboto.newsreader.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import core.shared.events.EventBus2;
import core.shared.events.DrawerItemSelectedEvent;
import core.shared.events.InvalidateMenuEvent;
import core.shared.events.RefreshDrawerEvent;

import com.brinozo.ui.base.BaseFragment;
import com.brinozo.ui.themes.ThemeManager;

import net.ralnenia.feedex.adapter.DrawerAdapter;
import net.ralnenia.feedex.provider.RobotoFeedData;
import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.EditMyFeedsListActivity;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.catalog.OpenFeedItemEvent;

public class MyFeedsListFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, ThemeManager.ThemeControllerListener {

    private static final String TAG = MyFeedsListFragment.class.getSimpleName();

    private ListView listView;
    private CharSequence title;
    private int drawerPosition;
    private DrawerAdapter drawerAdapter;
    /**
     * Delays feed opening for OpenFeedItemEvent. Each message carries the feed URL in obj, and all
     * pending messages are dropped in onDestroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String url = (String) msg.obj;
            // The URL is looked up when the message is handled, 1000 ms after the event, against
            // whatever cursor the adapter holds then; before the first load there is none.
            if (drawerAdapter == null) {
                return;
            }
            int position = drawerAdapter.getItemPositionFromUrl(url);
            listView.smoothScrollToPosition(position);
            selectItem(position);

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        super.onCreateView(inflater, viewGroup, savedInstanceState);


        View view = inflater.inflate(R.layout.fragment_my_feeds_list, viewGroup, false);
        // The activity title at creation is the starting title; selecting a feed or group replaces
        // it with that item's name.
        title = getActivity().getTitle();
        listView = view.findViewById(R.id.my_feeds_list);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                selectItem(position);
                EventBus2.post(new DrawerItemSelectedEvent());
            }
        });
        // Only a recreated fragment gets its saved position. Otherwise drawerPosition stays 0, the
        // first fixed row.
        if (savedInstanceState != null) {
            drawerPosition = savedInstanceState.getInt("STATE_CURRENT_DRAWER_POS");
        }
        // The loader belongs to the activity's loader manager under id 0, so it can outlive this
        // fragment's view. initLoader reuses an existing loader and delivers its current data to
        // this fragment.
        getActivity().getSupportLoaderManager().initLoader(0, null, this);
        setupToolbar(view);

        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus2.register(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed selections are discarded before the handler is cleared, so none of them
        // runs against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        drawerAdapter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus2.unregister(this);
    }

    private void setupToolbar(final View contentView) {
        Toolbar toolbar = contentView.findViewById(R.id.tool_bar);
        toolbar.inflateMenu(R.menu.my_feeds_list_tool_bar_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle the menu item
                switch (item.getItemId()) {
                    // The numbers passed are EXTRA_MODE values: 2 for reorder, 3 for adding a
                    // group and 1 for editing.
                    case R.id.menu_reorder:
                        openEditFeeds(2);
                        return true;
                    case R.id.menu_add_group:
                        openEditFeeds(3);
                        return true;
                    case R.id.menu_edit:
                        openEditFeeds(1);
                        return true;
                    default:
                        return false;
                }

            }
        });
    }

    @Subscribe
    public void onEvent(InvalidateMenuEvent e) {
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * @param position The position of the item opened
     */
    private void selectItem(int position) {

        //update the main content by replacing fragments
        drawerPosition = position;
        Uri uri = null;
        long feedId = 0;
        long groupid = 0;
        boolean isGroup = false;
        boolean hasGroup = false;

        // Positions 0 and 1 are fixed rows for favorites and for all entries, and both are treated
        // as groups with feedId 0. Every later row is resolved through the adapter; for example,
        // position 5 uses the id of the adapter's sixth row.
        switch (position) {
            case 0:
                uri = EntryColumns.FAVORITES_CONTENT_URI;
                isGroup = true;
                break;
            case 1:
                uri = EntryColumns.CONTENT_URI;
                isGroup = true;
                break;
            default:
                feedId = drawerAdapter.getItemId(position);

                if (drawerAdapter.isItemAGroup(position)) {
                    uri = EntryColumns.ENTRIES_FOR_GROUP_CONTENT_URI(feedId);
                    isGroup = true;
                } else {
                    uri = EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(feedId);
                    // For a single feed, its groupid is read from the feeds provider. A missing
                    // row, or a groupid of 0 or less, leaves hasGroup false.
                    Cursor cursor = getActivity().getContentResolver()
                            .query(FeedColumns.CONTENT_URI(feedId), new String[]{"groupid"},
                                    null, null, null);
                    if (cursor.moveToFirst()) {
                        groupid = cursor.getLong(cursor.getColumnIndex("groupid"));
                        if (groupid > 0) {
                            hasGroup = true;
                        }
                    }
                    cursor.close();
                }
                //set the title
                title = drawerAdapter.getItemName(position);
                break;
        }

        // The cast on the next line requires the host activity to be a HomeActivity.
        listView.setItemChecked(position, true);
        ((HomeActivity) getActivity()).showHomePager(uri, feedId, groupid, isGroup, hasGroup);


    }

    private void openEditFeeds(int mode) {
        Intent intent = new Intent(getActivity(), EditMyFeedsListActivity.class);
        intent.putExtra(EditFeedsFragment.EXTRA_MODE, mode);
        // The result goes to the activity with request code 2, not to this fragment, because the
        // activity starts the edit screen.
        getActivity().startActivityForResult(intent, 2);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader =
                new CursorLoader(getActivity(), RobotoFeedData.FeedColumns.GROUPED_FEEDS_CONTENT_URI,
                        new String[]{"_id", "url", "name", "isgroup", "groupid", "faviconurl", "lastupdate",
                                "error", "(SELECT COUNT(*) FROM entries WHERE isread IS NULL AND feedid=feeds._id)",
                                "(SELECT COUNT(*) FROM entries WHERE isread IS NULL)",
                                "(SELECT COUNT(*) FROM entries WHERE favorite=1)"}, null, null, null);
        // Reloads triggered by content changes are delivered at most once per 1000 ms.
        cursorLoader.setUpdateThrottle(1000);
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The first load for this list view creates and attaches the adapter. Later loads only
        // swap the cursor.
        if (drawerAdapter != null && listView.getAdapter() == drawerAdapter) {
            drawerAdapter.setCursor(data);
        } else {
            // This branch is also taken when the view was recreated while the loader kept its
            // data, since the new list view has no adapter. The selection is restored on a later
            // pass of the message queue, after the adapter is set.
            drawerAdapter = new DrawerAdapter(getActivity(), data);
            listView.setAdapter(drawerAdapter);
            listView.post(new Runnable() {
                @Override
                public void run() {
                    restoreSelection(drawerPosition);
                }
            });
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Subscribe
    public void onEvent(RefreshDrawerEvent e) {
        restoreSelection(drawerPosition);
        getActivity().supportInvalidateOptionsMenu();

    }

    @Subscribe
    public void onEvent(OpenFeedItemEvent e) {
        Message msg = Message.obtain();
        msg.obj = e.getUrl();
        // Several events within the delay each post their own message, and each selects its own
        // URL in turn.
        handler.sendMessageDelayed(msg, 1000);

    }

    private void restoreSelection(final int pos) {
        listView.setItemChecked(pos, true);
        // Posted after the activity's pending removal of its pager (theme change, feeds added in
        // the catalog): the drawer's item then shows in a new pager.
        listView.post(() -> {
            // Reselection is skipped when the fragment is detached, before the first load, or
            // while the pager fragment still exists, so an intact pager is not rebuilt.
            if (isAdded() && drawerAdapter != null
                    && getActivity().getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag") == null) {
                selectItem(pos);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The value is written before the superclass call and read back in onCreateView.
        outState.putInt("STATE_CURRENT_DRAWER_POS", drawerPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
