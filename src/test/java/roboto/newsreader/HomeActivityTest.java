/*
 * Exercises the home screen through its drawer, pagers, full-screen buttons, event bus, back key
 * and menus. The data is five feed rows, two of them groups, plus one stored entry. settle lets
 * loaders, animations and drawing run. choose, pages and shownPage read results through the drawer
 * list and through pager fragments found by tag. HomePagerFragmentTag holds the top-level pages
 * and HomePagerFragment2Tag holds the feeds of one group. Tests that rebuild home must assign the
 * home field, since every helper reads it.
 */
package roboto.newsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import core.shared.events.EventBus2;
import core.shared.events.FullScreenModeEvent;
import core.shared.events.ToggleBarsEvent;

import net.ralnenia.feedex.provider.FeedDataContentProvider;
import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.fragment.EntryPagerFragment;

/** The home screen used as a user would: feeds Alpha, Group (Beta, Gamma) and Other (Delta) stored first. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Application app;
    /**
     * Replaced whenever a test builds a new home; all helpers read this field.
     */
    private HomeActivity home;

    /**
     * Inserts a row at the given URI and returns the id parsed from the row URI the insert gives
     * back. The URL is built from the name, so "Beta" ends in /Beta.xml.
     */
    private long feed(String name, Uri where, Long group) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("url", "http://127.0.0.1/" + name + ".xml");
        // Top-level rows get no groupid; a group's id makes the new feed a member of that group.
        if (group != null) v.put("groupid", group);
        return ContentUris.parseId(app.getContentResolver().insert(where, v));
    }

    @Before
    public void setUp() {
        app = TestSupport.startProviders();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("APP_OPEN_FIRST_TIME", false).commit();
        long alpha = feed("Alpha", FeedColumns.CONTENT_URI, null);
        // A group is a row under the groups URI, and its returned id becomes the groupid of Beta
        // and Gamma.
        long group = feed("Group", FeedColumns.GROUPS_CONTENT_URI, null);
        feed("Beta", FeedColumns.CONTENT_URI, group);
        feed("Gamma", FeedColumns.CONTENT_URI, group);
        // The inner call runs first, so the group Other exists before Delta is stored under it.
        feed("Delta", FeedColumns.CONTENT_URI, feed("Other", FeedColumns.GROUPS_CONTENT_URI, null));
        ContentValues v = new ContentValues();
        v.put("title", "Story");
        v.put("link", "http://127.0.0.1/story.html");
        // This one entry for Alpha is the story that openArticle opens from All Stories.
        app.getContentResolver().insert(EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(alpha), v);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
    }

    /** Lets loaders finish and animations (panel, drawers) run to their end, drawing as Android would. */
    private void settle() {
        // Eight rounds. Each sleeps 40 ms so background threads can progress, idles 300 ms of
        // looper time, then draws the window into a 320 by 470 bitmap so layout and draw passes
        // take place.
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        }
    }

    private List<String> pages(String tag) {
        // Collects every page title of the pager fragment with the given tag. If no fragment has
        // that tag, the call on null throws.
        ViewPager pager = ((EntryPagerFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).getViewPager();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        return titles;
    }

    private String shownPage(String tag) {
        Fragment pager = home.getSupportFragmentManager().findFragmentByTag(tag);
        // The fragment must be visible before its current item's title counts as the shown page.
        assertTrue(pager.isVisible());
        return pages(tag).get(((EntryPagerFragment) pager).getViewPager().getCurrentItem());
    }

    /** Rows: 0 Favorites, 1 All Stories, 2 Alpha, 3 Group, 4 Beta, 5 Gamma, 6 Other, 7 Delta. */
    private void choose(int row) {
        ListView drawer = home.findViewById(R.id.my_feeds_list);
        // Passes the adapter's item id for that row, so the click carries the id the drawer holds
        // for it.
        drawer.performItemClick(drawer.getChildAt(row), row, drawer.getAdapter().getItemId(row));
        settle();
    }

    private SlidingUpPanelLayout panel() {
        return home.findViewById(R.id.sliding_layout);
    }

    private boolean open(int drawer) {
        // True only when the given drawer view is open in the drawer layout.
        return ((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(home.findViewById(drawer));
    }

    private void openArticle() {
        // All Stories is row 1. The page whose user-visible hint is set is the shown one, and its
        // first recycler row is the stored Story.
        choose(1);
        Fragment pager = home.getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag");
        for (Fragment page : pager.getChildFragmentManager().getFragments())
            if (page.getUserVisibleHint()) ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        settle();
        // Opening an article pushes exactly one back-stack entry, which the back test below pops
        // first.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    private String nextStartedUrl() {
        // Returns the data string of the next started activity. If nothing was started, the call
        // throws.
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void homeShowsAPagePerFeedOrGroupWithTheFeedsLeftAndTheFeaturesRight() {
        // Five pages: Beta, Gamma and Delta get no page of their own here, only through their
        // groups.
        assertEquals(List.of("Favorites", "All Stories", "Alpha", "Group", "Other"), pages("HomePagerFragmentTag"));
        assertEquals("All Stories", shownPage("HomePagerFragmentTag"));
        // Eight rows, the same rows listed above choose.
        assertEquals(8, ((ListView) home.findViewById(R.id.my_feeds_list)).getAdapter().getCount());
        shadowOf(home).clickMenuItem(R.id.menu_app_features);
        settle();
        assertTrue(open(R.id.right_drawer));
        home.findViewById(R.id.open_catalog_button).performClick();
        assertEquals(FeedsCatalogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingInTheDrawerOpensThePageAndAGroupedFeedOpensItsGroupsPager() {
        // Row 3 is the group itself, which shows as a page of the home pager.
        choose(3);
        assertEquals("Group", shownPage("HomePagerFragmentTag"));
        // Row 5 is Gamma inside Group. The home pager hides, and the group's pager shows Beta and
        // Gamma with Gamma current.
        choose(5);
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag").isVisible());
        assertEquals(List.of("Beta", "Gamma"), pages("HomePagerFragment2Tag"));
        assertEquals("Gamma", shownPage("HomePagerFragment2Tag"));
        // A top-level feed hides the group's pager and brings back the home pager at Alpha.
        choose(2);
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("HomePagerFragment2Tag").isVisible());
        assertEquals("Alpha", shownPage("HomePagerFragmentTag"));
    }

    @Test
    public void aGroupsPagerWhoseFeedsAreDeletedStaysEmptyAlsoWhenRestored() {
        // Home is rebuilt through a kept controller so that its state can be saved later in this
        // test.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        home = screen.get();
        choose(4);
        ListView drawer = home.findViewById(R.id.my_feeds_list);
        // Rows 4 and 5 carry the feed ids of Beta and Gamma, and both feeds are deleted.
        for (long feed : new long[]{drawer.getAdapter().getItemId(4), drawer.getAdapter().getItemId(5)})
            app.getContentResolver().delete(FeedColumns.CONTENT_URI(feed), null, null);
        FeedDataContentProvider.notifyAllFromEntryUri(FeedColumns.CONTENT_URI, false); // as the feeds editor does
        settle();
        assertEquals(List.of(), pages("HomePagerFragment2Tag"));
        Bundle state = new Bundle();
        // The saved bundle restores a new home, and the group's pager must come back with no
        // pages.
        screen.saveInstanceState(state);
        home = Robolectric.buildActivity(HomeActivity.class).setup(state).get();
        settle();
        assertEquals(List.of(), pages("HomePagerFragment2Tag"));
    }

    @Test
    public void theGroupsPagerMovesWithinItsGroupAndIsRebuiltForAnotherGroup() {
        // Going from Gamma to Beta stays in the same group, so the pager just moves to Beta.
        choose(5);
        choose(4);
        assertEquals("Beta", shownPage("HomePagerFragment2Tag"));
        // Delta belongs to Other, so the pager is rebuilt with Delta alone.
        choose(7);
        assertEquals(List.of("Delta"), pages("HomePagerFragment2Tag"));
        choose(0);
        assertEquals("Favorites", shownPage("HomePagerFragmentTag"));
        // After Favorites, choosing Beta rebuilds Group's pager with both feeds and Beta current.
        choose(4);
        assertEquals(List.of("Beta", "Gamma"), pages("HomePagerFragment2Tag"));
        assertEquals("Beta", shownPage("HomePagerFragment2Tag"));
    }

    @Test
    public void fullScreenAndTheBarsHideShowAndToggle() {
        home.findViewById(R.id.full_screen_button).performClick();
        // The window flags are tested by mask, since other flags may be set as well.
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.GONE, home.findViewById(R.id.bottom_menu_buttons).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.exit_full_screen_button).getVisibility());
        home.findViewById(R.id.exit_full_screen_button).performClick();
        assertEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_menu_buttons).getVisibility());
        // With FullScreenModeEvent(2), the assertions expect both the exit button and the
        // newBottom view to be gone.
        EventBus2.post(new FullScreenModeEvent(2));
        assertEquals(View.GONE, home.findViewById(R.id.exit_full_screen_button).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.newBottom).getVisibility());
        EventBus2.post(new FullScreenModeEvent(0));
        // The first ToggleBarsEvent hides the action bar and panel, and the second shows them
        // again with the panel collapsed. settle lets the panel animation reach its end.
        EventBus2.post(new ToggleBarsEvent());
        settle();
        assertFalse(home.getSupportActionBar().isShowing());
        assertEquals(PanelState.HIDDEN, panel().getPanelState());
        EventBus2.post(new ToggleBarsEvent());
        settle();
        assertTrue(home.getSupportActionBar().isShowing());
        assertEquals(PanelState.COLLAPSED, panel().getPanelState());
    }

    @Test
    public void onlyWithAnArticleOpenDoesFullScreenHideTheActionBar() {
        // Without an article open, full screen leaves the action bar shown. The exit click
        // restores the normal state before the article is opened.
        home.findViewById(R.id.full_screen_button).performClick();
        assertTrue(home.getSupportActionBar().isShowing());
        home.findViewById(R.id.exit_full_screen_button).performClick();
        openArticle();
        home.findViewById(R.id.full_screen_button).performClick();
        assertFalse(home.getSupportActionBar().isShowing());
        home.findViewById(R.id.exit_full_screen_button).performClick();
        assertTrue(home.getSupportActionBar().isShowing());
    }

    @Test
    public void anIntentWithAnUrlOpensIt() {
        // The KEY_OPEN_URL extra on the starting intent leads to a started activity with that URL
        // as data; onNewIntent handles a later URL the same way.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("KEY_OPEN_URL", "https://example.org/a")).setup().get();
        assertEquals("https://example.org/a", nextStartedUrl());
        home.onNewIntent(new Intent().putExtra("KEY_OPEN_URL", "https://example.org/b"));
        assertEquals("https://example.org/b", nextStartedUrl());
    }

    @Test
    public void backClosesThePanelThenTheDrawersThenAsksToExit() {
        openArticle();
        // The first back only pops the article's back-stack entry and shows no exit dialog.
        home.onBackPressed();
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ExitAppDialog"));
        panel().setPanelState(PanelState.EXPANDED);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(home.findViewById(R.id.left_drawer));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(home.findViewById(R.id.right_drawer));
        settle();
        // With the panel expanded and both drawers open, back first collapses the panel and leaves
        // both drawers open.
        home.onBackPressed();
        settle();
        assertEquals(PanelState.COLLAPSED, panel().getPanelState());
        assertTrue(open(R.id.left_drawer) && open(R.id.right_drawer));
        // Later presses close the left drawer, then the right one, and only the press after that
        // adds the exit dialog by tag.
        home.onBackPressed();
        settle();
        assertTrue(!open(R.id.left_drawer) && open(R.id.right_drawer));
        home.onBackPressed();
        settle();
        assertFalse(open(R.id.right_drawer));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ExitAppDialog"));
        home.onBackPressed();
        settle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("ExitAppDialog"));
    }

    @Test
    public void aboutDeveloperPrivacyPolicyAndHelpOpenTheirPages() {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        shadowOf(home).clickMenuItem(R.id.menu_about_developer);
        assertEquals(app.getString(R.string.developer_url), nextStartedUrl());
        shadowOf(home).clickMenuItem(R.id.menu_privacy_policy);
        assertEquals(app.getString(R.string.app_url_privacy_policy), nextStartedUrl());
        shadowOf(home).clickMenuItem(R.id.menu_help_and_feedback);
        // Help is expected at a fixed address, not at a string resource like the two above.
        assertEquals("https://support.example", nextStartedUrl());
    }
}
