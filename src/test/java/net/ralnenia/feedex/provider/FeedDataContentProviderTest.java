/*
 * Exercises the feed content provider through the app's ContentResolver. Feeds, groups and entries
 * are inserted by URI and read back through the list, group and per-feed URIs. The checks cover
 * the uniqueness of an item within a feed, the order of grouped feeds, and what a delete removes.
 */
package net.ralnenia.feedex.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedDataContentProviderTest {
    private final ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Stores the value as a string under key; for an entry (key "guid") it also sets the title to
     * "e" plus the value, so guid 0 gets the title "e0".
     */
    private Uri insert(Uri uri, String key, Object value) {
        ContentValues values = new ContentValues();
        values.put(key, String.valueOf(value));
        if (key.equals("guid")) values.put("title", "e" + value);
        return cr.insert(uri, values);
    }

    /**
     * Returns one column from every row the URI yields, in the provider's order.
     */
    private List<String> names(Uri uri, String column) {
        List<String> values = new ArrayList<>();
        try (Cursor c = cr.query(uri, new String[]{column}, null, null, null)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    @Test
    public void anItemIsStoredOncePerFeed() {
        long news = ContentUris.parseId(insert(FeedColumns.CONTENT_URI, "name", "News"));
        long other = ContentUris.parseId(insert(FeedColumns.CONTENT_URI, "name", "Other"));
        insert(EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(news), "guid", "g1");
        // The same guid in the same feed makes the provider refuse the row, so insert returns
        // null.
        assertNull(insert(EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(news), "guid", "g1"));
        // The same guid under another feed counts as a separate item, so the entry list then names
        // both feeds.
        insert(EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(other), "guid", "g1");
        assertEquals(List.of("News", "Other"), names(EntryColumns.CONTENT_URI, "name"));
    }

    @Test
    public void groupsListTheirFeedsAndEntries() {
        long[] feeds = new long[3];
        for (int i = 0; i < 3; i++) {
            // Feeds A, B and C each get one entry, with guids 0, 1 and 2 and titles e0, e1 and e2.
            feeds[i] = ContentUris.parseId(insert(FeedColumns.CONTENT_URI, "name", "ABC".charAt(i)));
            insert(EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(feeds[i]), "guid", i);
        }
        long group = ContentUris.parseId(insert(FeedColumns.GROUPS_CONTENT_URI, "name", "G"));
        ContentValues inGroup = new ContentValues();
        inGroup.put("groupid", group);
        // Only A and C join group G; B stays ungrouped.
        cr.update(FeedColumns.CONTENT_URI(feeds[0]), inGroup, null, null);
        cr.update(FeedColumns.CONTENT_URI(feeds[2]), inGroup, null, null);

        assertEquals(List.of("G"), names(FeedColumns.GROUPS_CONTENT_URI, "name"));
        // The grouped listing puts the ungrouped B first, then G followed by its members A and C.
        assertEquals(List.of("B", "G", "A", "C"), names(FeedColumns.GROUPED_FEEDS_CONTENT_URI, "name"));
        // The group's entries are those of its members A and C only.
        assertEquals(List.of("e0", "e2"), names(EntryColumns.ENTRIES_FOR_GROUP_CONTENT_URI(group), "title"));
        assertEquals(9, FeedDataContentProvider.URI_MATCHER.match(EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(feeds[1])));

        // Deleting the group leaves its member A in place, while deleting feed C also removes its
        // entry e2.
        cr.delete(FeedColumns.CONTENT_URI(group), null, null);
        cr.delete(FeedColumns.CONTENT_URI(feeds[2]), null, null);
        assertEquals(List.of("A", "B"), names(FeedColumns.GROUPED_FEEDS_CONTENT_URI, "name"));
        assertEquals(List.of("e0", "e1"), names(EntryColumns.CONTENT_URI, "title"));
    }
}
