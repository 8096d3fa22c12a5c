package net.ralnenia.feedex.provider;

import android.content.ContentValues;
import android.net.Uri;

/**
 * The URIs and shared values of the feed data provider. A feed or group is a row of the feeds
 * table (groups have isgroup=1); an entry URI is the URI of its list with the entry id appended.
 */
public class RobotoFeedData {

    public static final String AUTHORITY = "net.ralnenia.feedex.provider.FeedData";
    static final String BASE = "content://" + AUTHORITY;

    public static ContentValues getReadContentValues() {
        ContentValues values = new ContentValues();
        values.put("isread", 1);
        return values;
    }

    /** Unread is a NULL isread. */
    public static ContentValues getUnreadContentValues() {
        ContentValues values = new ContentValues();
        values.putNull("isread");
        return values;
    }

    public static class FeedColumns {
        public static final Uri CONTENT_URI = Uri.parse(BASE + "/feeds");
        public static final Uri GROUPS_CONTENT_URI = Uri.parse(BASE + "/groups");
        /** Every feed and group, each group directly followed by its feeds. */
        public static final Uri GROUPED_FEEDS_CONTENT_URI = Uri.parse(BASE + "/grouped_feeds");
        /** The same rows as GROUPED_FEEDS_CONTENT_URI, observed apart (the entry pager's list). */
        public static final Uri GROUPED_FEEDS_CONTENT_URI_2 = Uri.parse(BASE + "/grouped_feeds_2");

        public static Uri CONTENT_URI(long feedId) {
            return Uri.parse(BASE + "/feeds/" + feedId);
        }
    }

    public static class EntryColumns {
        public static final Uri CONTENT_URI = Uri.parse(BASE + "/entries");
        public static final Uri FAVORITES_CONTENT_URI = Uri.parse(BASE + "/favorites");
        public static final String[] PROJECTION_ID = new String[]{"_id"};

        public static Uri ENTRIES_FOR_FEED_CONTENT_URI(long feedId) {
            return Uri.parse(BASE + "/feeds/" + feedId + "/entries");
        }

        public static Uri ENTRIES_FOR_GROUP_CONTENT_URI(long groupId) {
            return Uri.parse(BASE + "/groups/" + groupId + "/entries");
        }

        /** The list URI of an entry URI's path: the path without its last segment. */
        public static Uri PARENT_URI(String path) {
            return Uri.parse(BASE + path.substring(0, path.lastIndexOf('/')));
        }
    }
}
