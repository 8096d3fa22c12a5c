/*
 * Downloads feeds into the provider and then fetches full article pages for entries waiting in a
 * queue. setData must run before doWorkMain, which does all network and database work on the
 * calling thread. doWorkMain calls refreshFeeds, which for each feed row calls refreshFeed to open
 * the URL, parse it with parseFeed and completeEntry, insert the items and write the feed's
 * status. mobilizeEntries then drains MOBILIZE_TASKS. The queue and its counter are static and
 * changed only under the class lock, so every job instance in the process shares them and they
 * outlive a single run.
 */
package net.ralnenia.feedex.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Xml;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;

import com.brinozo.app.RobotoApplication;

import net.ralnenia.feedex.Constants;
import net.ralnenia.feedex.provider.FeedDataContentProvider;
import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;
import net.ralnenia.feedex.utils.PrefUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;

/**
 * One run of FetcherService or DownloadFeedsWorker: downloads the feeds (all, or the one of
 * "feedid"), reads their RSS or Atom items into entries, then fetches the article pages ("full
 * text") of the entries queued for it. A feed that fails keeps its error text; the others go on.
 */
public class DownloadFeedsJob {

    /**
     * Media RSS elements in this namespace describe images, so a content element in it is read as
     * an image URL, not as article text.
     */
    private static final String MEDIA_NS = "http://search.yahoo.com/mrss/";
    /**
     * Tried in order by parseDate; the longer patterns come first because SimpleDateFormat.parse
     * accepts a match of a leading part of the text and would otherwise cut the time off.
     */
    private static final String[] DATE_FORMATS = {"EEE, d MMM yyyy HH:mm:ss Z", "EEE, d MMM yyyy HH:mm Z", "d MMM yyyy HH:mm:ss Z",
            "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    /** Entry id -> task id of the full-text fetches still to do, in order. */
    private static final Map<Long, Long> MOBILIZE_TASKS = new LinkedHashMap<>();
    /**
     * Starts at 1 and is never reused in the process, so -1 can mean no task.
     */
    private static long nextTaskId = 1;

    /**
     * context and data stay null until setData; doWorkMain reads both.
     */
    private Context context;
    private Data data;

    /**
     * An entry already queued keeps its task id and place; e.g. ids {4, 4, 7} on an empty queue
     * give 4→1 and 7→2, leaving nextTaskId at 3.
     */
    public static synchronized void addEntriesToMobilize(long[] entryIds) {
        for (long entryId : entryIds) {
            if (!MOBILIZE_TASKS.containsKey(entryId)) MOBILIZE_TASKS.put(entryId, nextTaskId++);
        }
    }

    /** The task id of a queued full-text fetch, -1 when the entry has none. */
    public static synchronized long getMobilizingTaskId(long entryId) {
        Long taskId = MOBILIZE_TASKS.get(entryId);
        return taskId == null ? -1 : taskId;
    }

    /**
     * Insertion order makes this the oldest queued entry; null on an empty queue ends the loop in
     * mobilizeEntries.
     */
    private static synchronized Long nextEntryToMobilize() {
        return MOBILIZE_TASKS.isEmpty() ? null : MOBILIZE_TASKS.keySet().iterator().next();
    }

    private static synchronized void removeMobilizeTask(long entryId) {
        MOBILIZE_TASKS.remove(entryId);
    }

    public void setData(Context context, Data data) {
        this.context = context;
        this.data = data;
    }

    /** Runs the job on the calling thread. */
    public void doWorkMain() {
        // A mobilize-only run skips downloading, while mobilizeEntries runs in both cases so
        // entries queued earlier are still fetched.
        if (!data.getBoolean("is_action_mobilize_feeds", false)) {
            // A missing "feedid" gives null, which refreshes all feeds.
            int newEntries = refreshFeeds(data.getString("feedid"));
            // The notification is shown only for an automatic refresh that found new entries while
            // the app is not visible.
            if (newEntries > 0 && data.getBoolean("from_auto_refresh", false) && !RobotoApplication.isAppVisible()) {
                notifyNewEntries(newEntries);
            }
        }
        mobilizeEntries();
    }

    /** Refreshes the feed of the given id, or every feed when it is null; returns the count of new entries. */
    private int refreshFeeds(String feedId) {
        // isgroup=0 leaves out groups, which have no URL of their own; with no sort order the
        // provider sorts feeds by priority. A non-numeric feedid throws NumberFormatException
        // here, before any feed is read.
        Cursor cursor = context.getContentResolver().query(feedId == null ? FeedColumns.CONTENT_URI : FeedColumns.CONTENT_URI(Long.parseLong(feedId)),
                new String[]{"_id", "url", "name", "faviconurl", "retrievefulltext"}, "isgroup=0", null, null);
        int newEntries = 0;
        while (cursor.moveToNext()) {
            // Only whether name and favicon are NULL is passed, so existing values are never
            // overwritten.
            newEntries += refreshFeed(cursor.getLong(0), cursor.getString(1), cursor.isNull(2), cursor.isNull(3), cursor.getInt(4) == 1);
        }
        cursor.close();
        return newEntries;
    }

    private int refreshFeed(long feedId, String url, boolean noName, boolean noFavicon, boolean fullText) {
        ContentResolver cr = context.getContentResolver();
        ContentValues feedValues = new ContentValues();
        int newEntries = 0;
        try {
            // open throws on any response other than 200; the catch below stores it as the feed's
            // error.
            HttpURLConnection connection = open(url);
            ContentValues feedInfo = new ContentValues();
            List<ContentValues> entries;
            // The stream is closed by try-with-resources and the connection is released in
            // finally, even when parsing throws.
            try (InputStream in = connection.getInputStream()) {
                entries = parseFeed(in, url, feedInfo);
            } finally {
                connection.disconnect();
            }
            // Items older than the keep time are left out, as the cleanup would delete them.
            long keepLimit = System.currentTimeMillis() - Integer.parseInt(PrefUtils.getString("keeptime",
                    context.getString(R.string.settings_keep_entries_default_value))) * PrefUtils.ONE_DAY_L;
            for (ContentValues entry : entries) {
                // completeEntry gives every entry a date, so getAsLong never returns null here;
                // the pref's day count times PrefUtils.ONE_DAY_L is a long product, so large
                // values do not overflow an int.
                if (entry.getAsLong("date") < keepLimit) continue;
                // A null URI means the feed already holds this guid: the entry is neither counted
                // nor queued.
                Uri entryUri = cr.insert(EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(feedId), entry);
                if (entryUri != null) {
                    newEntries++;
                    // Only entries stored in this run of a full-text feed are queued for their
                    // article page.
                    if (fullText) addEntriesToMobilize(new long[]{ContentUris.parseId(entryUri)});
                }
            }
            // Reaching here means the download and inserts succeeded, so an earlier error is
            // cleared.
            feedValues.putNull("error");
            feedValues.put("lastupdate", System.currentTimeMillis());
            if (noName && feedInfo.containsKey("name")) feedValues.put("name", feedInfo.getAsString("name"));
            if (noFavicon) feedValues.put("faviconurl", new URL(new URL(url), "/favicon.ico").toString());
        } catch (Exception e) {
            // Any failure, including a bad keeptime number, is stored; lastupdate stays as it was,
            // and entries inserted before the failure remain and are still counted.
            feedValues.put("error", e.toString());
        }
        // The update runs on success and failure alike, so an error is always recorded.
        cr.update(FeedColumns.CONTENT_URI(feedId), feedValues, null, null);
        // The provider notifies only the feed URI updated above, so the entry, group and drawer
        // lists are notified here.
        FeedDataContentProvider.notifyAllFromEntryUri(EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(feedId), false);
        return newEntries;
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        // getResponseCode performs the request; the 20 s timeouts bound the connect and each read.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
        }
        return connection;
    }

    /**
     * Reads the items of an RSS feed or the entries of an Atom feed into entry values (title, link,
     * abstract, date, guid, author, enclosure, imageurl); the feed's own title goes into feedInfo
     * as "name". The first value found wins, but full content replaces a summary.
     */
    static List<ContentValues> parseFeed(InputStream in, String feedUrl, ContentValues feedInfo) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser take the encoding from the XML declaration.
        parser.setInput(in, null);
        List<ContentValues> entries = new ArrayList<>();
        ContentValues entry = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            // The closing tag is checked before the START_TAG filter below; it adds the item only
            // if one is open.
            if (event == XmlPullParser.END_TAG && entry != null && ("item".equals(name) || "entry".equals(name))) {
                completeEntry(entry, feedUrl);
                entries.add(entry);
                entry = null;
            }
            if (event != XmlPullParser.START_TAG) continue;
            if ("item".equals(name) || "entry".equals(name)) {
                entry = new ContentValues();
            } else if (entry == null) {
                if ("title".equals(name)) putIfAbsent(feedInfo, "name", Jsoup.parse(readInner(parser)).text());
            } else {
                // Attributes must be read before readInner, which moves the parser past the
                // element's end.
                String url = parser.getAttributeValue(null, "url");
                String type = parser.getAttributeValue(null, "type");
                // Elements not listed are not skipped, so their children are still visited and a
                // nested title or link can be taken if none was seen yet.
                switch (name) {
                    case "title":
                        putIfAbsent(entry, "title", Jsoup.parse(readInner(parser)).text());
                        break;
                    case "link":
                        String href = parser.getAttributeValue(null, "href");
                        String rel = parser.getAttributeValue(null, "rel");
                        String text = readInner(parser).trim();
                        if (href == null) putIfAbsent(entry, "link", text);
                        else if ("enclosure".equals(rel)) putIfAbsent(entry, "enclosure", href + "[@]" + type + "[@]" + parser.getAttributeValue(null, "length"));
                        else if (rel == null || "alternate".equals(rel)) putIfAbsent(entry, "link", href);
                        break;
                    case "description":
                    case "summary":
                        putIfAbsent(entry, "abstract", readInner(parser));
                        break;
                    case "encoded":
                    case "content":
                        // readInner is not called here, so the media element's children and end
                        // tag pass through the main loop, where they are ignored.
                        if (MEDIA_NS.equals(parser.getNamespace())) {
                            // A media element with no type counts as an image.
                            if (type == null || type.startsWith("image") || "image".equals(parser.getAttributeValue(null, "medium"))) putIfAbsent(entry, "imageurl", url);
                        } else {
                            entry.put("abstract", readInner(parser));
                        }
                        break;
                    case "thumbnail":
                        putIfAbsent(entry, "imageurl", url);
                        break;
                    case "enclosure":
                        putIfAbsent(entry, "enclosure", url + "[@]" + type + "[@]" + parser.getAttributeValue(null, "length"));
                        if (type != null && type.startsWith("image")) putIfAbsent(entry, "imageurl", url);
                        break;
                    case "guid":
                    case "id":
                        putIfAbsent(entry, "guid", readInner(parser).trim());
                        break;
                    case "pubDate":
                    case "published":
                    case "date":
                        // These dates overwrite one another, so the last one given wins; "updated"
                        // below only fills in when none was set before it.
                        entry.put("date", parseDate(readInner(parser)));
                        break;
                    case "updated":
                        if (!entry.containsKey("date")) entry.put("date", parseDate(readInner(parser)));
                        break;
                    case "author":
                    case "creator":
                        // An Atom author holds a name child, which readInner returns as markup; an
                        // RSS author is plain text, read whole.
                        Document author = Jsoup.parse(readInner(parser));
                        Element authorName = author.selectFirst("name");
                        putIfAbsent(entry, "author", authorName != null ? authorName.text() : author.text());
                        break;
                }
            }
        }
        return entries;
    }

    /** Makes the link absolute and fills guid (link or title), date (now) and imageurl (the first image). */
    private static void completeEntry(ContentValues entry, String feedUrl) {
        String link = entry.getAsString("link");
        if (link != null) {
            try {
                link = new URL(new URL(feedUrl), link).toString();
                entry.put("link", link);
            } catch (IOException ignored) {
                // kept as given
            }
        }
        // Without a link or a title, guid stays unset.
        putIfAbsent(entry, "guid", link != null ? link : entry.getAsString("title"));
        // An undated item is stamped with the current time, so it always passes the keep-time
        // check in refreshFeed.
        if (!entry.containsKey("date")) entry.put("date", System.currentTimeMillis());
        String abstractHtml = entry.getAsString("abstract");
        if (!entry.containsKey("imageurl") && abstractHtml != null) {
            // Relative image sources in the abstract resolve against the link, else the feed URL.
            Element img = Jsoup.parse(abstractHtml, link != null ? link : feedUrl).selectFirst("img[src]");
            if (img != null) entry.put("imageurl", img.absUrl("src"));
        }
    }

    private static void putIfAbsent(ContentValues values, String key, String value) {
        // Empty strings count as absent, so an empty title lets a later one fill the key.
        if (value != null && !value.isEmpty() && !values.containsKey(key)) values.put(key, value);
    }

    /** The content of the current element; nested elements (Atom xhtml) are written back as markup. */
    private static String readInner(XmlPullParser parser) throws XmlPullParserException, IOException {
        StringBuilder sb = new StringBuilder();
        // depth starts at 1 for the element being read; the loop consumes its end tag and returns.
        // E.g. an Atom xhtml content of div containing a p with "Hi" is returned as
        // "<div><p>Hi</p></div>".
        for (int depth = 1; depth > 0; ) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
                sb.append('<').append(parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    sb.append(' ').append(parser.getAttributeName(i)).append("=\"").append(parser.getAttributeValue(i).replace("\"", "&quot;")).append('"');
                }
                sb.append('>');
            } else if (event == XmlPullParser.END_TAG && --depth > 0) {
                sb.append("</").append(parser.getName()).append('>');
            } else if (event == XmlPullParser.TEXT) {
                sb.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                // A truncated document fails the whole feed, stored as its error.
                throw new XmlPullParserException("Unexpected end of document");
            }
        }
        return sb.toString();
    }

    /** Milliseconds of an RFC 822 (RSS) or RFC 3339 (Atom) date; now for any other text. */
    static long parseDate(String text) {
        // Fractional seconds are dropped ("10:15:30.123" → "10:15:30"), a final "+05:30" becomes
        // "+0530", and a final "Z" or " UT" becomes "+0000", so the Z patterns can read them.
        String s = text.trim().replaceAll("(\\d\\d:\\d\\d(:\\d\\d)?)\\.\\d+", "$1")
                .replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2").replaceAll("(Z|(?<= )UT)$", "+0000");
        for (String format : DATE_FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(s).getTime();
            } catch (ParseException ignored) {
                // next format
            }
        }
        // Text no format reads is dated now rather than failing the item.
        return System.currentTimeMillis();
    }

    /** Fetches the article page of each queued entry and stores its article as the entry's mobilized text. */
    private void mobilizeEntries() {
        ContentResolver cr = context.getContentResolver();
        // The head of the queue is taken again after each entry, so entries queued during the run
        // are fetched in it too.
        for (Long entryId = nextEntryToMobilize(); entryId != null; entryId = nextEntryToMobilize()) {
            Uri entryUri = ContentUris.withAppendedId(EntryColumns.CONTENT_URI, entryId);
            Cursor cursor = cr.query(entryUri, new String[]{"link"}, null, null, null);
            // An entry deleted since it was queued has no row; its task is just removed.
            String link = cursor.moveToFirst() ? cursor.getString(0) : null;
            cursor.close();
            try {
                if (link != null) {
                    HttpURLConnection connection = open(link);
                    Document page;
                    try (InputStream in = connection.getInputStream()) {
                        // A null charset lets Jsoup detect it from the page; the link serves as
                        // base URI for the absolute image URLs in extractArticle.
                        page = Jsoup.parse(in, null, link);
                    } finally {
                        connection.disconnect();
                    }
                    ContentValues values = new ContentValues();
                    values.put("mobilized", extractArticle(page));
                    cr.update(entryUri, values, null, null);
                    // Favorites are notified too, as the fetched text may belong to a saved entry.
                    FeedDataContentProvider.notifyAllFromEntryUri(entryUri, true);
                }
            } catch (IOException ignored) {
                // The entry keeps its abstract; full text can be asked for again.
            } finally {
                // The task leaves the queue whether the fetch worked or not, so one failing page
                // cannot stall the loop.
                removeMobilizeTask(entryId);
            }
        }
    }

    /** The page's article element, else the element whose paragraphs hold the most text, with absolute image URLs. */
    static String extractArticle(Document page) {
        // Removing boilerplate first keeps its text out of both the scores and the returned HTML.
        page.select("script, style, nav, header, footer, aside, form, iframe, noscript").remove();
        Element best = page.selectFirst("article");
        if (best == null) {
            best = page.body();
            // Keyed by identity, so each parent element is scored on its own. E.g. parent A with
            // paragraphs of 120 and 80 characters scores 200 and beats parent B with one of 150;
            // on a tie the first to reach the score stays.
            Map<Element, Integer> scores = new IdentityHashMap<>();
            // With no paragraph text, nothing beats 0 and the whole body is returned.
            int bestScore = 0;
            for (Element paragraph : page.select("p")) {
                Element parent = paragraph.parent();
                Integer old = scores.get(parent);
                int score = (old == null ? 0 : old) + paragraph.text().length();
                scores.put(parent, score);
                if (score > bestScore) {
                    bestScore = score;
                    best = parent;
                }
            }
        }
        // absUrl resolves against the page's base URI, which mobilizeEntries set to the entry
        // link.
        for (Element img : best.select("img[src]")) {
            img.attr("src", img.absUrl("src"));
        }
        return best.html();
    }

    /** Tells of the new entries of an automatic refresh while the app is not on screen (notification 0). */
    private void notifyNewEntries(int count) {
        // Each notification uses id 0, so it replaces the previous one instead of stacking.
        Constants.NOTIF_MGR = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE exists from API 23 and is required for PendingIntents from API 31; older
        // versions get no flags.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        Constants.NOTIF_MGR.notify(0, new NotificationCompat.Builder(context, "ChannelIdDailyNewsReminder")
                .setSmallIcon(R.drawable.ic_statusbar_rss1)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.new_entries_notification, count))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
