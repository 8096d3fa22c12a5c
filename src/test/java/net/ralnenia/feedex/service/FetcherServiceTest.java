/*
 * Runs the feed refresh end to end against a local HTTP server that serves feed files from a
 * temporary folder. Feeds are added through the provider or the catalog screen, and every
 * FetcherService start the app asks for is created and run by hand. The tests then read entries
 * and feeds back from the provider and inspect the home screen's tabs, pager, progress bar and
 * messages. setUp starts the providers, writes the default files and starts the server; tearDown
 * stops the server. Tests that need other content rewrite files after setUp.
 */
package net.ralnenia.feedex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.FeedsCatalogActivity;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FetcherServiceTest {
    /**
     * An RSS 2.0 channel titled "Rss News"; %s takes the item elements.
     */
    private static final String RSS = "<rss version=\"2.0\"><channel><title>Rss News</title>%s</channel></rss>";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HttpServer server;
    private Application app;
    /**
     * Stays null until a test opens the home screen; runFetcher checks the progress bar only when
     * it is set.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.startProviders();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("APP_OPEN_FIRST_TIME", false).commit();
        write("news.rss", String.format(RSS, item("r1") + item("r2")));
        // A1 has an id but no link; A2 has a relative link, no id, and a date one day back.
        write("times.atom", "<feed xmlns=\"http://www.w3.org/2005/Atom\"><title>Atom Times</title><entry><title>A1</title><id>a1</id></entry>"
                + "<entry><title>A2</title><link href=\"/a2.html\"/><updated>" + Instant.now().minus(Duration.ofDays(1)) + "</updated></entry></feed>");
        // Truncated XML, so this feed fails to parse.
        write("bad.xml", "<rss><channel><item><title>x</titl");
        // r1's page has a nav menu next to an article paragraph, so full-text extraction can be
        // checked.
        write("r1.html", "<html><body><nav>menu</nav><article><p>Full story r1</p></article></body></html>");
        // url() reads the port back from the server rather than assuming one.
        server = FeedServer.start(dir.getRoot(), 0);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String item(String id) {
        return "<item><title>Story " + id + "</title><link>/" + id + ".html</link><guid>" + id + "</guid></item>";
    }

    private static String dated(String id, int daysAgo) {
        // pubDate is written as RFC 1123 in UTC, daysAgo days before now, so keep-time tests can
        // put items on either side of the cut-off.
        return "<item><title>Story " + id + "</title><guid>" + id + "</guid><pubDate>"
                + DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).minusDays(daysAgo)) + "</pubDate></item>";
    }

    private void write(String name, String text) throws Exception {
        Files.write(new File(dir.getRoot(), name).toPath(), text.getBytes("UTF-8"));
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    private void addFeed(String name, String file) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("url", url(file));
        app.getContentResolver().insert(FeedColumns.CONTENT_URI, values);
    }

    /** Opens the home screen (refresh on open) and runs the FetcherService starts. */
    private void openHomeAndRunFetcher() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        runFetcher();
    }

    /** Runs each FetcherService start the app made to its end, as Android would; the home screen's bar shows meanwhile. */
    private void runFetcher() throws Exception {
        // Each pass takes the next queued service start, so a start made while an earlier one runs
        // is handled in a later pass.
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            ServiceController<FetcherService> service = Robolectric.buildService(FetcherService.class, start).create();
            // The bar must already show once the service exists and before its command runs.
            if (home != null) assertEquals(View.VISIBLE, home.getProgressBar().getVisibility());
            service.startCommand(0, 1);
            // Waits up to 500 × 20 ms, about 10 s, for the service to call stopSelf, which marks
            // its work as done.
            for (int n = 0; n < 500 && !shadowOf(service.get()).isStoppedBySelf(); n++) Thread.sleep(20);
            service.destroy();
        }
        // When no start is left, the bar must be hidden again.
        if (home != null) assertEquals(View.GONE, home.getProgressBar().getVisibility());
        // Advances the main looper one second at a time, five times, with short real sleeps
        // between, so posted UI updates and results from background threads arrive before the test
        // reads them.
        for (int n = 0; n < 5; n++, Thread.sleep(150)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int count(String where) {
        return rows(EntryColumns.CONTENT_URI, where);
    }

    private int rows(Uri uri, String where) {
        try (Cursor c = app.getContentResolver().query(uri, null, where, null, null)) {
            return c.getCount();
        }
    }

    private View visiblePage() {
        // The pager fragment's children are its pages; the one whose user-visible hint is set is
        // on screen, and null is returned if none is.
        for (Fragment page : home.getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag").getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) return page.getView();
        }
        return null;
    }

    @Test
    public void addedFeedsAreRefreshedAndShownInThePager() throws Exception {
        FeedsCatalogActivity catalog = Robolectric.buildActivity(FeedsCatalogActivity.class).setup().get();
        catalog.insertFeed("News", url("news.rss"));
        // A null name means the feed is expected to take its name from the document, "Atom Times".
        catalog.insertFeed(null, url("times.atom"));
        // Runs the starts the catalog made; the home screen then refreshes again on opening.
        runFetcher();
        openHomeAndRunFetcher();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // Two fixed tabs come first, then one per feed in insert order.
        assertEquals(List.of("Favorites", "All Stories", "News", "Atom Times"), titles);
        // The page on show lists four stories: two from the RSS feed and two from the Atom feed.
        assertEquals(4, ((RecyclerView) visiblePage().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void secondRefreshAddsOnlyNewItems() throws Exception {
        addFeed("News", "news.rss");
        openHomeAndRunFetcher();
        // r3 is new, while r1 and r2 were stored by the first refresh and must not be added again.
        write("news.rss", String.format(RSS, item("r3") + item("r1") + item("r2")));
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_refresh));
        runFetcher();
        assertEquals(3, count(null));
        assertEquals(1, count("guid='r3'"));
    }

    @Test
    public void refreshLeavesOutItemsOlderThanTheKeepTime() throws Exception {
        // The items are 1, 3 and 10 days old.
        write("news.rss", String.format(RSS, dated("d1", 1) + dated("d3", 3) + dated("d10", 10)));
        addFeed("News", "news.rss");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("keeptime", "7").commit();
        openHomeAndRunFetcher();
        // With a keep time of 7 days, d10 is left out at download.
        assertEquals(2, count("guid IN ('d1', 'd3')"));
        assertEquals(0, count("guid='d10'"));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("keeptime", "2").commit();
        // Closing the home screen starts the cleanup; the loop waits up to 5 s for the count to
        // move off 2.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        for (int n = 0; n < 250 && count(null) == 2; n++) Thread.sleep(20);
        openHomeAndRunFetcher();
        // With a keep time of 2, d3 is deleted and the next refresh does not add it back.
        assertEquals(1, count(null));
        assertEquals(1, count("guid='d1'"));
    }

    @Test
    public void failingFeedsKeepTheirErrorWhileOthersRefresh() throws Exception {
        addFeed("Broken", "bad.xml");
        addFeed("Gone", "missing.xml");
        addFeed("Atom", "times.atom");
        openHomeAndRunFetcher();
        // Only the Atom feed's two entries arrive; the broken and missing feeds add nothing.
        assertEquals(2, count(null));
        assertEquals(1, rows(FeedColumns.CONTENT_URI, "name='Broken' AND error LIKE '%XmlPullParserException%'"));
        assertEquals(1, rows(FeedColumns.CONTENT_URI, "name='Gone' AND error LIKE '%HTTP 404%'"));
        // The working feed has no error and a recorded last update.
        assertEquals(1, rows(FeedColumns.CONTENT_URI, "name='Atom' AND error IS NULL AND lastupdate > 0"));
    }

    @Test
    public void withoutNetworkOrWifiTheMessageShowsAndNothingDownloads() throws Exception {
        addFeed("News", "news.rss");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // No active network at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        openHomeAndRunFetcher();
        assertTrue(shows(home.getWindow().getDecorView(), app.getString(R.string.error_device_not_connected_to_internet)));

        // A connected mobile network; with wifi-only refresh turned on, nothing is downloaded.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("refreshwifionly.enabled", true).commit();
        openHomeAndRunFetcher();
        assertTrue(shows(home.getWindow().getDecorView(), app.getString(R.string.info_device_not_on_wifi)));
        // Neither refresh stored any entry.
        assertEquals(0, count(null));
    }

    @Test
    public void fullTextOfACatalogFeedIsStored() throws Exception {
        write("news.rss", String.format(RSS, item("r1")));
        Robolectric.buildActivity(FeedsCatalogActivity.class).setup().get().insertFeed("News", url("news.rss"));
        runFetcher();
        // mobilized holds only the article paragraph from r1.html; the nav menu is left out.
        assertEquals(1, count("mobilized='<p>Full story r1</p>'"));
    }

    private static boolean shows(View view, String text) {
        // Depth-first search for a shown TextView with exactly this text; hidden views and partial
        // matches don't count.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
