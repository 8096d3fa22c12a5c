/*
 * Keeps feeds, groups and entries in one SQLite file and serves them through content URIs. Each
 * URI is matched to a code and turned by target into a table, a fixed where clause and its
 * argument; where and args then join those with the caller's selection, so query, update and
 * delete share one path. Queries of entries read through a join that adds the feed's name and
 * favicon, while writes go to the plain table. dbHelper is created in onCreate and opens the
 * database lazily on first use.
 */
package net.ralnenia.feedex.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.brinozo.app.RobotoApplication;

import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

/**
 * SQLite store of the feeds (and groups) and their entries. Writes notify the written URI;
 * callers notify the other lists (notifyAllFromEntryUri).
 */
public class FeedDataContentProvider extends ContentProvider {

    /**
     * Public so other classes can classify a provider URI with the same codes; an unmatched URI
     * gives NO_MATCH, which target turns into IllegalArgumentException.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * One code per URI shape; the three entry-by-id codes and FAVORITE all resolve to the same
     * single entry row.
     */
    private static final int FEEDS = 1, FEED = 2, GROUPS = 3, GROUP = 4, GROUPED_FEEDS = 5, GROUPED_FEEDS_2 = 6,
            ENTRIES = 7, ENTRY = 8, FEED_ENTRIES = 9, FEED_ENTRY = 10, GROUP_ENTRIES = 11, GROUP_ENTRY = 12,
            FAVORITES = 13, FAVORITE = 14;

    static {
        // "#" matches only a numeric segment, so "feeds/abc" falls to NO_MATCH rather than FEED.
        String authority = RobotoFeedData.AUTHORITY;
        URI_MATCHER.addURI(authority, "feeds", FEEDS);
        URI_MATCHER.addURI(authority, "feeds/#", FEED);
        URI_MATCHER.addURI(authority, "groups", GROUPS);
        URI_MATCHER.addURI(authority, "groups/#", GROUP);
        URI_MATCHER.addURI(authority, "grouped_feeds", GROUPED_FEEDS);
        URI_MATCHER.addURI(authority, "grouped_feeds_2", GROUPED_FEEDS_2);
        URI_MATCHER.addURI(authority, "entries", ENTRIES);
        URI_MATCHER.addURI(authority, "entries/#", ENTRY);
        URI_MATCHER.addURI(authority, "feeds/#/entries", FEED_ENTRIES);
        URI_MATCHER.addURI(authority, "feeds/#/entries/#", FEED_ENTRY);
        URI_MATCHER.addURI(authority, "groups/#/entries", GROUP_ENTRIES);
        URI_MATCHER.addURI(authority, "groups/#/entries/#", GROUP_ENTRY);
        URI_MATCHER.addURI(authority, "favorites", FAVORITES);
        URI_MATCHER.addURI(authority, "favorites/#", FAVORITE);
    }

    /** Entries with their feed's name and favicon. */
    private static final String ENTRIES_WITH_FEED = "entries LEFT JOIN (SELECT _id AS fid, name, faviconurl FROM feeds) f ON entries.feedid=f.fid";
    /** Groups first, each followed by its feeds, all in priority order. */
    private static final String GROUPED_ORDER = "IFNULL((SELECT g.priority FROM feeds g WHERE g._id=feeds.groupid), priority), isgroup DESC, priority";

    /**
     * Set once in onCreate and used by every query and write; no database is opened until the
     * first getReadableDatabase or getWritableDatabase call.
     */
    private SQLiteOpenHelper dbHelper;

    /**
     * Notifies the lists that show an entry: all entries, every feed and group list (their entry
     * lists are below them) and the drawer lists; the favorites list only when notifyFavorites is
     * set, as by a change of an entry's saved state.
     */
    public static void notifyAllFromEntryUri(Uri entryUri, boolean notifyFavorites) {
        // A static method has no provider instance, so the application context supplies the
        // resolver.
        ContentResolver cr = RobotoApplication.getContext().getContentResolver();
        cr.notifyChange(EntryColumns.CONTENT_URI, null);
        cr.notifyChange(FeedColumns.CONTENT_URI, null);
        cr.notifyChange(FeedColumns.GROUPS_CONTENT_URI, null);
        cr.notifyChange(FeedColumns.GROUPED_FEEDS_CONTENT_URI, null);
        cr.notifyChange(FeedColumns.GROUPED_FEEDS_CONTENT_URI_2, null);
        // Without the flag the favorites list is left alone, as a read-state change does not alter
        // which entries are favorites.
        if (notifyFavorites) {
            cr.notifyChange(EntryColumns.FAVORITES_CONTENT_URI, null);
        }
    }

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper runs onCreate only when feeds.db does not exist yet; with version 1,
        // onUpgrade is never reached.
        dbHelper = new SQLiteOpenHelper(getContext(), "feeds.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Groups live in the same table as feeds (isgroup=1); a feed's groupid holds its
                // group's _id, and priority sets list order.
                db.execSQL("CREATE TABLE feeds (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, name TEXT, isgroup INTEGER DEFAULT 0, "
                        + "groupid INTEGER, priority INTEGER, faviconurl TEXT, lastupdate INTEGER, error TEXT, retrievefulltext INTEGER DEFAULT 0)");
                // UNIQUE (feedid, guid) is what lets insert ignore an item a feed already holds;
                // isread is NULL for unread entries.
                db.execSQL("CREATE TABLE entries (_id INTEGER PRIMARY KEY AUTOINCREMENT, feedid INTEGER, title TEXT, abstract TEXT, mobilized TEXT, "
                        + "date INTEGER, isread INTEGER, favorite INTEGER DEFAULT 0, link TEXT, guid TEXT, enclosure TEXT, author TEXT, imageurl TEXT, "
                        + "UNIQUE (feedid, guid))");
                // A deleted feed takes its entries along; a deleted group leaves its feeds ungrouped.
                db.execSQL("CREATE TRIGGER feed_deleted AFTER DELETE ON feeds BEGIN DELETE FROM entries WHERE feedid=old._id; "
                        + "UPDATE feeds SET groupid=NULL WHERE groupid=old._id; END");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** {table, where, arg} for a URI: the rows it names. */
    private static String[] target(Uri uri, boolean forQuery) {
        // For an id URI the last segment is the id; for "feeds/5/entries/9" it is "9", and the
        // feed segment plays no part in the selection.
        String id = uri.getLastPathSegment();
        // SQLite cannot update or delete through a join, so writes get the bare table name.
        String entries = forQuery ? ENTRIES_WITH_FEED : "entries";
        switch (URI_MATCHER.match(uri)) {
            case FEEDS:
            case GROUPED_FEEDS:
            case GROUPED_FEEDS_2:
                return new String[]{"feeds", null, null};
            case GROUPS:
                return new String[]{"feeds", "isgroup=1", null};
            case FEED:
            case GROUP:
                return new String[]{"feeds", "_id=?", id};
            case ENTRIES:
                return new String[]{entries, null, null};
            case FEED_ENTRIES:
                // Segment 1 of "feeds/5/entries" is the feed id "5".
                return new String[]{entries, "feedid=?", uri.getPathSegments().get(1)};
            case GROUP_ENTRIES:
                // A group's entries are those of every feed whose groupid is the group id in
                // segment 1.
                return new String[]{entries, "feedid IN (SELECT _id FROM feeds WHERE groupid=?)", uri.getPathSegments().get(1)};
            case FAVORITES:
                return new String[]{entries, "favorite=1", null};
            case ENTRY:
            case FEED_ENTRY:
            case GROUP_ENTRY:
            case FAVORITE:
                return new String[]{entries, "_id=?", id};
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * The URI's clause comes first and the caller's is bracketed, so an OR in the caller's
     * selection cannot widen the URI's rows; e.g. "feedid=?" with "isread IS NULL" gives "feedid=?
     * AND (isread IS NULL)".
     */
    private static String where(String[] target, String selection) {
        if (target[1] == null) return selection;
        return selection == null ? target[1] : target[1] + " AND (" + selection + ")";
    }

    /**
     * The URI's argument is placed before the caller's to match the placeholder order built by
     * where; e.g. "5" with {"x"} gives {"5", "x"}.
     */
    private static String[] args(String[] target, String[] selectionArgs) {
        if (target[2] == null) return selectionArgs;
        return selectionArgs == null ? new String[]{target[2]} : DatabaseUtils.appendSelectionArgs(new String[]{target[2]}, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Throws for an unknown URI before any database access.
        String[] target = target(uri, true);
        int match = URI_MATCHER.match(uri);
        // Only feed-table queries get a default order; entry queries come back unsorted unless the
        // caller passes one.
        if (sortOrder == null && "feeds".equals(target[0])) {
            sortOrder = match == GROUPED_FEEDS || match == GROUPED_FEEDS_2 ? GROUPED_ORDER : "priority";
        }
        Cursor cursor = dbHelper.getReadableDatabase().query(target[0], projection, where(target, selection), args(target, selectionArgs), null, null, sortOrder);
        // Watching the requested URI lets both grouped URIs return the same rows yet be notified
        // apart.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Feeds and groups go last in priority order. An entry whose guid its feed already holds is
     * not stored again: insert returns null for it.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insert is the only method that creates rows; it fills defaults before writing.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Works on a copy so isgroup, priority or feedid added below do not change the caller's
        // values.
        values = new ContentValues(values);
        int match = URI_MATCHER.match(uri);
        long id;
        if (match == FEEDS || match == GROUPS) {
            if (match == GROUPS) values.put("isgroup", 1);
            if (!values.containsKey("priority")) {
                // An empty table gives IFNULL(NULL, 0) + 1 = 1; a highest priority of 7 gives 8.
                values.put("priority", DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(priority), 0) + 1 FROM feeds", null));
            }
            id = db.insert("feeds", null, values);
        } else if (match == ENTRIES || match == FEED_ENTRIES) {
            if (match == FEED_ENTRIES) values.put("feedid", uri.getPathSegments().get(1));
            // The feed id from the URI path overrides any feedid in the values; with
            // CONFLICT_IGNORE, a row breaking UNIQUE (feedid, guid) is skipped and -1 returned.
            id = db.insertWithOnConflict("entries", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } else {
            throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        // No row means no notification and a null result, which callers use to tell a duplicate
        // entry.
        if (id == -1) return null;
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] target = target(uri, false);
        // Deleting a feed row fires feed_deleted, yet only the URI given here is notified.
        int count = dbHelper.getWritableDatabase().delete(target[0], where(target, selection), args(target, selectionArgs));
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] target = target(uri, false);
        // The grouped and plain feed URIs have no where clause of their own, so an update through
        // them without a selection changes every feed row.
        int count = dbHelper.getWritableDatabase().update(target[0], values, where(target, selection), args(target, selectionArgs));
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
