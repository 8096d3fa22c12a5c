/*
 * Sets up an app with its content providers started, seeds feeds and entries through the
 * ContentResolver, and gives the entry tests helpers to launch the home screen, find the visible
 * entries page, act on it and read back an entry's read and favourite flags. Loaders and writes
 * finish off the main thread, so the helpers poll a condition while advancing Robolectric's paused
 * main looper rather than expecting results at once. startApp must run before any helper, since
 * they all go through app and cr. The page helpers find fragments by the tag FragmentPagerAdapter
 * gives its children, built from the pager's view id and an item id.
 */
package roboto.newsreader.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;

/** Home with entries stored through the provider, and what a user does there (for the entry tests). */
@Config(qualifiers = "w411dp-h891dp")
public abstract class EntriesTestBase {
    /**
     * Both fields are set again before each test by startApp.
     */
    Application app;
    ContentResolver cr;

    @Before
    public void startApp() {
        app = TestSupport.startProviders();
        cr = app.getContentResolver();
    }

    long feed(String name) {
        ContentValues v = new ContentValues();
        v.put("url", "http://127.0.0.1/" + name + ".xml");
        v.put("name", name);
        return ContentUris.parseId(cr.insert(FeedColumns.CONTENT_URI, v));
    }

    /** Entries come newest first, so entry i of a feed is at position i of its page. */
    long[] entries(long feedId, int count, String... links) {
        long[] ids = new long[count];
        for (int i = 0; i < count; i++) {
            ContentValues v = new ContentValues();
            v.put("title", "Title " + feedId + "." + i);
            v.put("link", i < links.length ? links[i] : "http://127.0.0.1/" + feedId + "/" + i);
            v.put("abstract", "<p>Body " + i + "</p>");
            // Dates fall by 1000 per entry, which puts entry 0 first: for feed 1, entry 0 gets
            // 999999 and entry 1 gets 998999. Subtracting the feed id keeps same-numbered entries
            // of different feeds apart, so entry 0 of feed 2 gets 999998.
            v.put("date", 1_000_000L - 1000L * i - feedId);
            ids[i] = ContentUris.parseId(cr.insert(EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(feedId), v));
        }
        return ids;
    }

    ContentValues row(long id) {
        // Only the two flags are queried, and the helper reads the first row as soon as
        // moveToFirst has run, so it expects the id to exist.
        Cursor c = cr.query(ContentUris.withAppendedId(EntryColumns.CONTENT_URI, id), new String[]{"isread", "favorite"}, null, null, null);
        c.moveToFirst();
        ContentValues v = new ContentValues();
        // A null isread is reported as 0, so an entry never marked counts as unread; favorite is
        // taken as stored.
        v.put("isread", c.isNull(0) ? 0 : c.getInt(0));
        v.put("favorite", c.getInt(1));
        c.close();
        return v;
    }

    boolean isRead(long id) {
        return row(id).getAsInteger("isread") == 1;
    }

    boolean isFavorite(long id) {
        return row(id).getAsInteger("favorite") == 1;
    }

    static void idle(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs every task that
        // falls due in that time, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Loaders and writes run on other threads: let them finish and their results reach the main looper. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds, each 20 ms of real sleep for background threads plus 100 ms of
        // looper time, so about 20 s real and 100 s simulated before giving up.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(100);
        }
        // The condition is checked once more so a wait that runs out fails the test instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }

    HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen counts as ready only when its current page's loader has delivered a
        // cursor.
        waitFor(() -> page(home) != null && page(home).getCursor() != null);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return home;
    }

    static EntriesFragment page(HomeActivity home) {
        EntryPagerFragment pager = (EntryPagerFragment) home.getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag");
        ViewPager vp = pager.getViewPager();
        // The item id comes from the adapter for the current position, matching the tag
        // FragmentPagerAdapter gave the page.
        return (EntriesFragment) pager.getChildFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + ((FragmentPagerAdapter) vp.getAdapter()).getItemId(vp.getCurrentItem()));
    }

    static void openTab(HomeActivity home, int position) throws InterruptedException {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // Selecting the tab changes the pager's page, so the wait is for the new page's cursor.
        waitFor(() -> page(home) != null && page(home).getCursor() != null);
    }

    static RecyclerView list(HomeActivity home) {
        // Works only once the current page has its view.
        return page(home).getView().findViewById(R.id.recycler_view);
    }

    static void menu(HomeActivity home, int id) {
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    static boolean shows(View view, String text) {
        // Depth-first search that matches only a TextView that is shown and whose text equals text
        // exactly.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    static String sharedText(Intent chooser) {
        // The chooser carries the share intent in EXTRA_INTENT; the text read is that inner
        // intent's EXTRA_TEXT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** A slow finger drag by (dx, dy) across the middle of the view, released without a fling. */
    static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // The start is offset by half the drag so the path is centred: with width 400 and dx -280,
        // x starts at 340 and ends at 60.
        float x = view.getWidth() / 2f - dx / 2, y = view.getHeight() / 2f - dy / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves each 300 ms apart, each covering a quarter of the distance, keep the finger
        // slow.
        for (int i = 1; i <= 4; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        // A last move at t+1500 stays on the end point, 300 ms after the previous one reached it,
        // so the release comes after a pause.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Lets the scrolling and settling work posted by the touch events run.
        idle(100);
    }
}
