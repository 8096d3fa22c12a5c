/*
 * Runs the feeds catalog end to end together with home. It covers the welcome screen leading to
 * the catalog, browsing categories and popular sites, subscribing from a grid row, and searching
 * through a local search service over locally served RSS files. Static helpers open the catalog
 * from home's button, click a grid row by title, run the search dialog and hand the catalog's
 * result to home. Where background threads are involved, they poll with 50 ms sleeps and looper
 * idles for up to 200 rounds. serveFeeds, the tests and stopServers share the two server fields.
 */
package roboto.newsreader.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brinozo.app.RobotoApplication;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import feedsearch.FeedSearchService;
import feedserver.FeedServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import net.ralnenia.feedex.adapter.DrawerAdapter;
import net.ralnenia.feedex.provider.RobotoFeedData;
import net.ralnenia.feedex.service.FetcherService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.FeedsCatalogActivity;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;
import roboto.newsreader.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {
    /**
     * A fresh folder per test holds the RSS files that serveFeeds writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer feeds;
    private HttpServer search;
    /**
     * Set by serveFeeds from the first served feed URL; the tests look it up as Cricket Corner.
     */
    private String cricketUrl;

    @After
    public void stopServers() {
        // Stops with no delay whichever servers were started. A test that stops one itself sets
        // the field to null so it is not stopped again.
        if (feeds != null) feeds.stop(0);
        if (search != null) search.stop(0);
    }

    /** Serves two feeds and a search service over them, which the app is set to ask. */
    private void serveFeeds(Application app) throws Exception {
        File dir = folder.newFolder();
        // Both feeds carry the same single item, and only cricket.xml has a channel link.
        String item = "<item><title>Final over</title><link>http://127.0.0.1/a.html</link><guid>a</guid></item>";
        Files.write(new File(dir, "cricket.xml").toPath(), ("<rss version=\"2.0\"><channel><title>Cricket Corner</title>"
                + "<link>http://127.0.0.1/</link><description>Scores</description>" + item + "</channel></rss>").getBytes());
        Files.write(new File(dir, "weather.xml").toPath(), ("<rss version=\"2.0\"><channel><title>Weather Desk</title>"
                + "<description>Rain</description>" + item + "</channel></rss>").getBytes());
        // Port 0 lets the system pick a free port; the real port is read back from the server.
        feeds = FeedServer.start(dir, 0);
        cricketUrl = FeedServer.feedUrls(feeds, dir).get(0);
        search = FeedSearchService.start(0, FeedServer.feedUrls(feeds, dir));
        // The preference points the app's search at the search server's actual port.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("feedsearch.url", "http://127.0.0.1:" + search.getAddress().getPort() + "/search").commit();
    }

    /** Types the words into the search dialog of the catalog's menu, presses Go and waits for the answer. */
    static AlertDialog search(FeedsCatalogActivity catalog, String words) throws Exception {
        // Opens the search dialog through the catalog's own options item, as a menu tap would.
        catalog.onOptionsItemSelected(shadowOf(catalog).getOptionsMenu().findItem(R.id.menu_search_feeds));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.searchText)).setText(words);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        // While the latest dialog is a showing ProgressDialog, this sleeps and idles 50 ms, at
        // most 200 times, about ten seconds of wall time. Whatever dialog came last is returned:
        // results, a prompt, or the search dialog again.
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Starts home (with the first launch done) and opens the catalog from its button. */
    static FeedsCatalogActivity openCatalog(Application app, HomeActivity home) {
        // Clears earlier starts, so the next started activity is the one the button starts.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.open_catalog_button).performClick();
        idle(1000);
        return Robolectric.buildActivity(FeedsCatalogActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Hands the catalog's result to home as Android does and returns the feed id home opened in the drawer. */
    static long openedOnHome(HomeActivity home, FeedsCatalogActivity catalog, String url) throws Exception {
        ListView drawer = home.findViewById(R.id.my_feeds_list);
        // the drawer reloads its feeds in the background while the user is in the catalog
        for (int i = 0; i < 200 && ((DrawerAdapter) drawer.getAdapter()).getItemPositionFromUrl(url) < 2; i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(catalog.isFinishing());
        // Result code 1 with the catalog's result intent is handed to home. Home should then check
        // the feed's drawer row, whose item id is returned.
        assertEquals(1, shadowOf(catalog).getResultCode());
        shadowOf(home).receiveResult(new Intent(home, FeedsCatalogActivity.class), 1, shadowOf(catalog).getResultIntent());
        idle(3000);
        return drawer.getAdapter().getItemId(drawer.getCheckedItemPosition());
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks the row of the shown grid whose title is given and waits for what the click does. */
    static FeedsCatalogAdapter clickRow(Activity activity, String title) {
        RecyclerView grid = shownGrid(activity.getWindow().getDecorView());
        FeedsCatalogAdapter adapter = (FeedsCatalogAdapter) grid.getAdapter();
        // Linear search by title; a title that is absent runs past the end and throws.
        int position = 0;
        while (!adapter.items.get(position).getTitle().equals(title)) position++;
        // Scrolls first so the row has a view holder to click.
        grid.scrollToPosition(position);
        idle(10);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(1000);
        return adapter;
    }

    static RecyclerView shownGrid(View view) {
        // Depth-first search that returns the first RecyclerView that is shown and has a visible
        // rect, so hidden grids are passed over. Returns null if none is found.
        if (view instanceof RecyclerView && view.isShown() && view.getGlobalVisibleRect(new Rect())) return (RecyclerView) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shownGrid(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void firstLaunchWalksWelcomeCatalogAndBothPagers() {
        Application app = TestSupport.startProviders();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Fragment homePager = home.get().getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag");
        // Home is paused, as it would be with welcome on top.
        home.pause();
        Intent welcome = shadowOf(app).getNextStartedActivity();
        WelcomeActivity byBack = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        // Welcome is built twice from one intent. Back finishes it and starts the catalog, and the
        // first child of its content's first child, clicked below, also finishes it.
        byBack.onBackPressed();
        assertTrue(byBack.isFinishing());
        assertEquals(FeedsCatalogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        WelcomeActivity byNext = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        ViewGroup content = byNext.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(byNext.isFinishing());

        // Builds the catalog that welcome started.
        FeedsCatalogActivity catalog = Robolectric.buildActivity(FeedsCatalogActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        clickRow(catalog, "Sports");
        ViewPager pager = catalog.findViewById(R.id.view_pager);
        assertEquals("Sports", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertEquals("Categories", pager.getAdapter().getPageTitle(0));
        // A category opens a pager whose page 0 is the list, plus one page per configured
        // category.
        assertEquals(RobotoApplication.getConfig().getCategories().size() + 1, pager.getAdapter().getCount());
        catalog.onBackPressed();
        idle(1000);
        clickRow(catalog, "NDTV");
        pager = catalog.findViewById(R.id.view_pager);
        assertEquals("NDTV", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertEquals("Popular Sites", pager.getAdapter().getPageTitle(0));
        assertEquals(RobotoApplication.getConfig().getPopularSites().size() + 1, pager.getAdapter().getCount());
        catalog.onBackPressed();
        idle(1000);
        // Back from a pager removes the pager view; another back finishes the catalog with
        // RESULT_CANCELED.
        assertTrue(catalog.findViewById(R.id.view_pager) == null);
        catalog.onBackPressed();
        assertTrue(catalog.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(catalog).getResultCode());
        // back on home: no theme changed, so the same pager shows with its menu
        home.resume();
        idle(1000);
        // The same fragment instance must still be there, so home did not rebuild its pager.
        assertSame(homePager, home.get().getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag"));
        assertTrue(((Toolbar) home.get().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_settings_main) != null);
    }

    @Test
    public void feedsAddedInTheCatalogShowAsTabsOfANewHomePager() throws Exception {
        Application app = TestSupport.startProviders();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedsCatalogActivity catalog = openCatalog(app, home);
        catalog.insertFeed("Sports", "http://127.0.0.1/sports.xml");
        catalog.insertFeed("Movies", "http://127.0.0.1/movies.xml");
        catalog.onBackPressed();
        // Feeds inserted without subscribing through a row give result code 2, which home is sent
        // with no data.
        assertEquals(2, shadowOf(catalog).getResultCode());
        shadowOf(home).receiveResult(new Intent(home, FeedsCatalogActivity.class), 2, null);
        TabLayout tabs = null;
        // Polls until the home pager has a view with at least four tabs: the two fixed pages plus
        // one per added feed. The fragment or its view may be null while it is being rebuilt.
        for (int i = 0; i < 200 && (tabs == null || tabs.getTabCount() < 4); i++) {
            Thread.sleep(50);
            idle(50);
            Fragment pager = home.getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag");
            tabs = pager == null || pager.getView() == null ? null : pager.getView().findViewById(R.id.tab_layout);
        }
        assertEquals(4, tabs.getTabCount());
        assertTrue(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_settings_main) != null);
    }

    @Test
    public void subscribingStoresRefreshesAndMarksFollowedThenTapOpensItOnHome() throws Exception {
        Application app = TestSupport.startProviders();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedsCatalogActivity catalog = openCatalog(app, home);
        FeedsCatalogAdapter adapter = clickRow(catalog, "NDTV Cricket");
        // The URL stored for that catalog row, used below to find the new feed.
        String url = "http://feeds.feedburner.com/ndtvsports-cricket";
        Cursor feed = app.getContentResolver().query(RobotoFeedData.FeedColumns.CONTENT_URI, new String[]{"_id"}, "url=?", new String[]{url}, null);
        assertTrue(feed.moveToFirst());
        String feedId = feed.getString(0);
        feed.close();
        // Subscribing starts the refresh service with the REFRESH action and the new feed's id as
        // feedid.
        Intent refresh = shadowOf(app).getNextStartedService();
        assertEquals(feedId, refresh.getStringExtra("feedid"));
        assertEquals("net.ralnenia.feedex.REFRESH", refresh.getAction());
        assertTrue(FeedSubscriptionManager.getInstance().getSubscribedFeeds().contains(url));
        RecyclerView grid = shownGrid(catalog.getWindow().getDecorView());
        int position = 0;
        while (!url.equals(adapter.items.get(position).getUrl())) position++;
        // A follow state of 1 and a shown open button mark the row as followed.
        assertEquals(Integer.valueOf(1), adapter.items.get(position).getFollowState());
        assertTrue(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.open_feed_button).isShown());

        // A second click on the followed row makes the catalog finish so that home opens the feed.
        clickRow(catalog, "NDTV Cricket");
        assertEquals(feedId, "" + openedOnHome(home, catalog, url));
    }

    @Test
    public void searchListsServedFeedAndAddingStoresRefreshesAndOpensIt() throws Exception {
        Application app = TestSupport.startProviders();
        serveFeeds(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedsCatalogActivity catalog = openCatalog(app, home);
        AlertDialog results = search(catalog, "cricket");
        // Only cricket.xml matches the word, so the results list has one row.
        assertEquals(1, results.getListView().getCount());
        shadowOf(results).clickOnItem(0);
        idle(100);
        Cursor feed = app.getContentResolver().query(RobotoFeedData.FeedColumns.CONTENT_URI, new String[]{"_id", "name"}, "url=?", new String[]{cricketUrl}, null);
        assertTrue(feed.moveToFirst());
        assertEquals("Cricket Corner", feed.getString(1));
        long feedId = feed.getLong(0);
        feed.close();
        Intent refresh = shadowOf(app).getNextStartedService();
        // The refresh intent is run through FetcherService by hand, with flags 0 and start id 1.
        // Entries are then polled until the feed has one.
        Robolectric.buildService(FetcherService.class, refresh).create().startCommand(0, 1);
        int entries = 0;
        for (int i = 0; i < 200 && entries == 0; i++) {
            Thread.sleep(50);
            idle(50);
            Cursor c = app.getContentResolver().query(RobotoFeedData.EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(feedId), null, null, null, null);
            entries = c.getCount();
            c.close();
        }
        assertEquals(1, entries);

        DialogFragment openNow = (DialogFragment) catalog.getSupportFragmentManager().findFragmentByTag("Open Feed Dialog");
        // The Open Feed dialog's positive button finishes the catalog so that home opens the feed.
        openNow.getView().findViewById(R.id.positive_button).performClick();
        idle(100);
        assertEquals(feedId, openedOnHome(home, catalog, cricketUrl));
    }

    @Test
    public void searchEdgePathsShowWhatTheCodeSays() throws Exception {
        Application app = TestSupport.startProviders();
        serveFeeds(app);
        FeedsCatalogActivity catalog = Robolectric.buildActivity(FeedsCatalogActivity.class).setup().get();
        // empty: the search dialog closes and nothing starts
        AlertDialog dialog = search(catalog, "");
        // The latest dialog is still the search dialog itself, found by its text field.
        assertTrue(dialog.findViewById(R.id.searchText) != null);
        // no result: a prompt whose Yes opens the search again
        dialog = search(catalog, "football");
        assertEquals("Sorry, no results. Try different keywords", shadowOf(dialog).getMessage().toString());
        // Yes on the no-results prompt must bring back a dialog with the search field.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.searchText) != null);
        // already subscribed: the error dialog and no open-now dialog
        ContentValues values = new ContentValues();
        values.put("url", cricketUrl);
        values.put("name", "mine");
        // Storing the served URL first makes picking the result hit the already-in-your-list
        // error.
        app.getContentResolver().insert(RobotoFeedData.FeedColumns.CONTENT_URI, values);
        shadowOf(search(catalog, "cricket")).clickOnItem(0);
        idle(100);
        DialogFragment error = (DialogFragment) catalog.getSupportFragmentManager().findFragmentByTag("Error Dialog");
        assertEquals(catalog.getString(R.string.error_add_feed_site_already_in_your_list),
                ((TextView) error.getView().findViewById(R.id.dialog_message)).getText().toString());
        assertTrue(catalog.getSupportFragmentManager().findFragmentByTag("Open Feed Dialog") == null);
        // failed: the service is gone, a toast tells of the error
        search.stop(0);
        // Cleared so that stopServers does not stop it again. The next search then fails, and the
        // error string shows as a toast.
        search = null;
        search(catalog, "cricket");
        assertEquals(catalog.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }
}
