/*
 * Tests drive the home screen set up by EntriesTestBase, tap a list row to open the article pager,
 * then check the HTML the article's WebView was given, what the toolbar menu and the page's script
 * bridge do, and what ends up in the provider. Robolectric's WebView shadow records the last
 * loaded HTML and the registered JavaScript interfaces, so tests read those instead of a rendered
 * page. open waits until the article fragment has built its text-to-speech text, which the tests
 * take as the sign that the article is ready. Several tests expect the first feed to get id 1,
 * which gives titles such as "Title 1.1".
 */
package roboto.newsreader.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.brinozo.ui.themes.Theme;
import com.brinozo.ui.themes.ThemeManager;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.service.DownloadFeedsJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.shared.utils.ColorUtil;
import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;

/** The article pager opened by tapping an entry of a home list. */
@RunWith(RobolectricTestRunner.class)
public class EntryFragmentTest extends EntriesTestBase {

    static ViewPager articles(HomeActivity home) {
        Fragment pager = home.getSupportFragmentManager().findFragmentByTag("DetailedEntriesFragmentTag");
        // Returns null until the detail fragment exists and has a view, so waitFor can poll it
        // safely.
        return pager == null || pager.getView() == null ? null : pager.getView().findViewById(R.id.pager);
    }

    static EntryFragment article(HomeActivity home) {
        ViewPager vp = articles(home);
        Fragment pager = home.getSupportFragmentManager().findFragmentByTag("DetailedEntriesFragmentTag");
        // Unlike page, the position itself is used as the item id in the tag.
        return vp == null ? null : (EntryFragment) pager.getChildFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + vp.getCurrentItem());
    }

    static EntryFragment open(HomeActivity home, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be on screen.
        list(home).findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> article(home) != null && article(home).getTtsText() != null);
        return article(home);
    }

    static String html(EntryFragment article) {
        // Reads the data string of the WebView's last loadDataWithBaseURL call.
        return shadowOf((WebView) article.getView().findViewById(R.id.entryWebView)).getLastLoadDataWithBaseURL().data;
    }

    /** What the page's buttons call through the "injectedJSObject" interface. */
    static void js(EntryFragment article, String method) throws Exception {
        Object bridge = shadowOf((WebView) article.getView().findViewById(R.id.entryWebView)).getJavascriptInterface("injectedJSObject");
        // getMethod finds public methods with no parameters only; setAccessible allows the call
        // even when the bridge's class is not public.
        Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        m.invoke(bridge);
        // Lets work posted by the bridge method run.
        idle(100);
    }

    static MenuItem item(HomeActivity home, int id) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    @Test
    public void tappedEntryShowsInTheThemeColourAndFontAndIsMarkedRead() throws Exception {
        long[] ids = entries(feed("Alpha"), 2);
        HomeActivity home = home();
        // Position 1 holds entry 1, since entries are listed newest first.
        String html = html(open(home, 1));
        Theme theme = new ThemeManager().getCurrentTheme();
        assertTrue(html.contains("text='" + ColorUtil.toHex(theme.getFont().getColor()) + "'"));
        assertTrue(html.contains("src: url('file:///android_asset/" + theme.getFont().getPath() + "')"));
        assertTrue(html.contains(">Title 1.1</a>") && html.contains("<p>Body 1</p>"));
        // The read flag is written off the main thread; only the opened entry turns read, entry 0
        // stays unread.
        waitFor(() -> isRead(ids[1]));
        assertTrue(!isRead(ids[0]));
    }

    @Test
    public void theFeedsScriptsAreLeftOutOfTheArticleAndItsTextKept() throws Exception {
        entries(feed("Alpha"), 1);
        ContentValues v = new ContentValues();
        v.put("abstract", "<blockquote>Quoted</blockquote><script src=\"http://127.0.0.1/widgets.js\"></script>");
        // With no selection the update changes every entry, and only one exists here.
        cr.update(EntryColumns.CONTENT_URI, v, null, null);
        String html = html(open(home(), 0));
        // "</div>" right after the quote shows the quote kept as the last content and the script
        // gone.
        assertTrue(html.contains("<blockquote>Quoted</blockquote></div>"));
        assertTrue(!html.contains("widgets.js"));
    }

    @Test
    public void withDownloadImagesOffTheListShowsPlaceholdersAndTheArticleNoImages() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port; every request is counted and answered 404
        // with no body (-1).
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        images.start();
        String image = "http://127.0.0.1:" + images.getAddress().getPort() + "/i.png";
        entries(feed("Alpha"), 1);
        ContentValues v = new ContentValues();
        v.put("imageurl", image);
        v.put("abstract", "<p>Body</p><img src=\"" + image + "\">");
        cr.update(EntryColumns.CONTENT_URI, v, null, null);
        // commit writes at once, so the setting is in place before the home screen starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("refresh.download_images", false).commit();
        HomeActivity home = home();
        ImageView row = list(home).getChildAt(0).findViewById(R.id.main_image);
        EntryFragment article = open(home, 0);
        // The server stops before the checks; zero requests means neither the row nor the article
        // fetched the image.
        images.stop(0);
        assertTrue(html(article).contains("<p>Body</p></div>"));
        // The WebView is set to block network images, and the row shows a plain colour drawable in
        // place of the image.
        assertTrue(((WebView) article.getView().findViewById(R.id.entryWebView)).getSettings().getBlockNetworkImage());
        assertTrue(row.getDrawable() instanceof ColorDrawable);
        assertEquals(0, requests.get());
    }

    @Test
    public void starAndUnstar() throws Exception {
        long[] ids = entries(feed("Alpha"), 1);
        HomeActivity home = home();
        open(home, 0);
        // menu_star toggles: the first call stars the entry and retitles the item "unstar", the
        // second undoes both.
        menu(home, R.id.menu_star);
        assertTrue(isFavorite(ids[0]));
        assertEquals(home.getString(R.string.menu_unstar), item(home, R.id.menu_star).getTitle());
        menu(home, R.id.menu_star);
        assertTrue(!isFavorite(ids[0]));
        assertEquals(home.getString(R.string.menu_star), item(home, R.id.menu_star).getTitle());
    }

    @Test
    public void markUnread() throws Exception {
        long[] ids = entries(feed("Alpha"), 1);
        HomeActivity home = home();
        open(home, 0);
        // Opening marks the entry read in the background, so the test waits for that before asking
        // for unread.
        waitFor(() -> isRead(ids[0]));
        menu(home, R.id.menu_mark_as_unread);
        waitFor(() -> !isRead(ids[0]));
    }

    @Test
    public void linkCopiedAndShared() throws Exception {
        entries(feed("Alpha"), 1);
        HomeActivity home = home();
        open(home, 0);
        menu(home, R.id.menu_copy_clipboard);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the generated one of feed 1's entry 0.
        assertEquals("http://127.0.0.1/1/0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        menu(home, R.id.menu_share);
        // Sharing starts a chooser whose text begins with the title, a blank line, then the link.
        assertTrue(sharedText(shadowOf(app).getNextStartedActivity()).startsWith("Title 1.0\n\nhttp://127.0.0.1/1/0"));
    }

    @Test
    public void enclosureOpensInItsPlayer() throws Exception {
        entries(feed("Alpha"), 1);
        ContentValues v = new ContentValues();
        // The enclosure string holds fields split by "[@]": the URL, the MIME type and a third
        // field; the view intent uses the first two.
        v.put("enclosure", "http://127.0.0.1/a.mp3[@]audio/mpeg[@]1000");
        cr.update(EntryColumns.CONTENT_URI, v, null, null);
        HomeActivity home = home();
        EntryFragment article = open(home, 0);
        assertTrue(html(article).contains("injectedJSObject.onClickEnclosure()"));
        // Calls what the page's enclosure button calls.
        js(article, "onClickEnclosure");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/a.mp3", view.getDataString());
        assertEquals("audio/mpeg", view.getType());
    }

    @Test
    public void fullTextAskedForStartsItsDownload() throws Exception {
        long[] ids = entries(feed("Alpha"), 1);
        HomeActivity home = home();
        js(open(home, 0), "onClickFullText");
        Intent service = shadowOf(app).getNextStartedService();
        // Asking for the full text starts the download service with this action and registers a
        // task for the entry; visibility 0 is View.VISIBLE, so the activity bar shows.
        assertEquals("net.ralnenia.feedex.MOBILIZE_FEEDS", service.getAction());
        assertTrue(DownloadFeedsJob.getMobilizingTaskId(ids[0]) != -1);
        assertEquals(0, home.findViewById(R.id.activity_bar).getVisibility());
    }

    @Test
    public void swipeShowsTheNextEntryAndMarksItRead() throws Exception {
        long[] ids = entries(feed("Alpha"), 3);
        HomeActivity home = home();
        open(home, 0);
        ViewPager vp = articles(home);
        // Dragging left by 70% of the width moves the pager to the next article.
        drag(vp, -0.7f * vp.getWidth(), 0);
        assertEquals(1, vp.getCurrentItem());
        for (int frame = 0; frame < 2; frame++) {
            // Two rounds of one second each for the settling to end.
            idle(1000);
            vp.computeScroll(); // the frames Robolectric does not draw end the pager's settling
        }
        waitFor(() -> isRead(ids[1]));
        // The article shown is now entry 1 and it is read, while entry 2, never shown, stays
        // unread.
        assertTrue(html(article(home)).contains(">Title 1.1</a>") && !isRead(ids[2]));
    }

    @Test
    public void youtubeEntryOpensOutsideTheApp() throws Exception {
        // Only entry 0 exists, and it gets this link.
        entries(feed("Alpha"), 1, "https://www.youtube.com/watch?v=abc");
        HomeActivity home = home();
        // The row is clicked directly, and 300 ms of looper time lets its handler run.
        list(home).getChildAt(0).performClick();
        idle(300);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals("https://www.youtube.com/watch?v=abc", view.getDataString());
        // No article pager is left once the entry has gone to another app.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("DetailedEntriesFragmentTag") == null);
    }
}
