/*
 * Caches the urls of followed feeds in one process-wide instance. initialize must run before
 * getInstance is used. The first getSubscribedFeeds call fills the list from the feeds table, and
 * addFeed appends urls later without querying again.
 */
package roboto.newsreader.catalog;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import net.ralnenia.feedex.provider.RobotoFeedData;

/**
 * Knows the urls of the feeds the user follows. The list is read from the feeds table on first
 * use; feeds added afterwards are reported through addFeed.
 */
public class FeedSubscriptionManager {
    /**
     * Stays null until initialize runs, so getInstance returns null before that.
     */
    private static FeedSubscriptionManager instance;

    private final Context context;
    private ArrayList<String> subscribedFeeds;

    private FeedSubscriptionManager(Context context) {
        this.context = context;
    }

    /**
     * Calling this again replaces the instance and drops any cached list.
     */
    public static void initialize(Context context) {
        instance = new FeedSubscriptionManager(context);
    }

    public static FeedSubscriptionManager getInstance() {
        return instance;
    }

    /**
     * Loads lazily under the lock and returns the live list, so later addFeed calls show up in it.
     */
    public synchronized ArrayList<String> getSubscribedFeeds() {
        if (subscribedFeeds == null) {
            subscribedFeeds = new ArrayList<>();
            Cursor cursor = context.getContentResolver().query(RobotoFeedData.FeedColumns.CONTENT_URI,
                    new String[]{"url"}, null, null, null);
            while (cursor.moveToNext()) {
                subscribedFeeds.add(cursor.getString(0));
            }
            cursor.close();
        }
        return subscribedFeeds;
    }

    public synchronized void addFeed(String feedUrl) {
        // Loading first means an addFeed before any read still starts from the stored feeds; a url
        // already present is not added a second time.
        if (!getSubscribedFeeds().contains(feedUrl)) {
            subscribedFeeds.add(feedUrl);
        }
    }
}
