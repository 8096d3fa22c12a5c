/*
 * Robolectric tests of the home pager's entry lists, built on EntriesTestBase helpers. Each test
 * seeds feeds and entries, opens HomeActivity, then drives list rows, tabs, toolbar menu items or
 * the drawer. It checks read and favorite flags, shared text, empty-page text or pager position.
 * Changes that land asynchronously are awaited with waitFor rather than a fixed idle. In these
 * tests tab 0 is the favorites page and tab 2 shows the first feed's entries.
 */
package roboto.newsreader.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.ralnenia.feedex.provider.FeedDataContentProvider;
import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;

/** The entry lists of the home pager. */
@RunWith(RobolectricTestRunner.class)
public class EntriesFragmentTest extends EntriesTestBase {
    @Test
    public void scrollingMarksReadTheEntriesScrolledPastAndNoOthers() throws Exception {
        // Twenty entries in one feed give a list long enough to scroll past some rows without
        // reaching the end.
        long[] ids = entries(feed("Alpha"), 20);
        HomeActivity home = home();
        RecyclerView rv = list(home);
        GridLayoutManager lm = (GridLayoutManager) rv.getLayoutManager();
        // Each drag moves 80% of the list height upward, scrolling the list down.
        drag(rv, 0, -0.8f * rv.getHeight());
        drag(rv, 0, -0.8f * rv.getHeight());
        int first = lm.findFirstCompletelyVisibleItemPosition(), last = lm.findLastCompletelyVisibleItemPosition();
        // Dragging back down brings earlier rows back, so some rows that were fully visible at the
        // bottom leave the screen.
        drag(rv, 0, 0.8f * rv.getHeight());
        int lastAfterUp = lm.findLastCompletelyVisibleItemPosition();
        // Guards the scenario: at least two rows were scrolled past, the end was not reached, and
        // scrolling back up moved the last visible row earlier.
        assertTrue(first > 1 && last < 19 && lastAfterUp < last);
        // Marking happens asynchronously, so the test waits until the deepest row that was fully
        // visible is read.
        waitFor(() -> isRead(ids[last]));
        for (int p = 0; p < ids.length; p++)
            assertEquals("position " + p, p < first || (p > lastAfterUp && p <= last), isRead(ids[p]));
    }

    @Test
    public void pagesMovedByAReloadShowTheirOwnEntries() throws Exception {
        long alpha = feed("Alpha");
        entries(alpha, 2);
        entries(feed("Beta"), 1);
        HomeActivity home = home();
        openTab(home, 2);
        ContentValues v = new ContentValues();
        v.put("priority", 99);
        // Raising Alpha's priority reorders the feed tabs once the pager reloads, so tab 2 becomes
        // Beta's.
        cr.update(FeedColumns.CONTENT_URI(alpha), v, null, null);
        FeedDataContentProvider.notifyAllFromEntryUri(FeedColumns.CONTENT_URI, false); // as the feeds editor does
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Waits for the reload: two fixed tabs plus the two feeds, with Beta now at index 2.
        waitFor(() -> tabs.getTabCount() == 4 && "Beta".equals(String.valueOf(tabs.getTabAt(2).getText())));
        openTab(home, 2);
        // The page at tab 2 must show Beta's single entry, not the two entries Alpha had at that
        // position.
        assertEquals(1, page(home).getCursor().getCount());
    }

    @Test
    public void markAllReadMarksOnlyTheShownPage() throws Exception {
        long[] alpha = entries(feed("Alpha"), 3), beta = entries(feed("Beta"), 3);
        HomeActivity home = home();
        openTab(home, 2);
        menu(home, R.id.menu_all_read);
        // Waits for Alpha's last entry, then checks that Alpha's first is also read and Beta's
        // entries are untouched.
        waitFor(() -> isRead(alpha[2]));
        assertTrue(isRead(alpha[0]) && !isRead(beta[0]) && !isRead(beta[2]));
    }

    @Test
    public void bookmarkIconSavesAndRemovesWithASnackbar() throws Exception {
        long[] ids = entries(feed("Alpha"), 2);
        HomeActivity home = home();
        View icon = list(home).getChildAt(0).findViewById(android.R.id.icon);
        icon.performClick();
        // Idles long enough for the snackbar to appear before its text is searched.
        idle(100);
        assertTrue(isFavorite(ids[0]) && shows(home.getWindow().getDecorView(), "Article saved to reading list"));
        icon.performClick();
        idle(100);
        assertTrue(!isFavorite(ids[0]) && shows(home.getWindow().getDecorView(), "Article removed from reading list"));
    }

    @Test
    public void shareIconSharesTheEntry() throws Exception {
        entries(feed("Alpha"), 2);
        HomeActivity home = home();
        list(home).getChildAt(0).findViewById(R.id.share).performClick();
        // The shared text begins with the entry's title, a blank line and its link.
        String text = sharedText(shadowOf(app).getNextStartedActivity());
        assertTrue(text, text.startsWith("Title 1.0\n\nhttp://127.0.0.1/1/0"));
    }

    @Test
    public void favoritesPageSharesAllFavorites() throws Exception {
        long[] ids = entries(feed("Alpha"), 3);
        ContentValues saved = new ContentValues();
        saved.put("favorite", 1);
        // Every entry except the middle one becomes a favorite.
        cr.update(EntryColumns.CONTENT_URI, saved, "_id<>?", new String[]{"" + ids[1]});
        HomeActivity home = home();
        // The share-favorites menu item is hidden on the page shown first.
        assertTrue(!((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_share_starred).isVisible());
        openTab(home, 0);
        menu(home, R.id.menu_share_starred);
        String text = sharedText(shadowOf(app).getNextStartedActivity());
        // Each favorite appears as a title line, a link line and a blank line, in entry order; the
        // unsaved middle entry is left out.
        assertTrue(text, text.startsWith("Title 1.0\nhttp://127.0.0.1/1/0\n\nTitle 1.2\nhttp://127.0.0.1/1/2\n\n"));
    }

    @Test
    public void emptyPagesShowTheirOwnText() throws Exception {
        feed("Alpha");
        HomeActivity home = home();
        View screen = home.getWindow().getDecorView();
        // Each page has its own empty text: the first shown page gives the add-sites tip, tab 0
        // the no-favorites text and tab 2 the no-entries text.
        assertTrue(shows(screen, home.getString(R.string.tip_add_sites)));
        openTab(home, 0);
        assertTrue(shows(screen, home.getString(R.string.no_fav_entries)));
        openTab(home, 2);
        assertTrue(shows(screen, home.getString(R.string.no_entries)));
    }

    @Test
    public void aBookmarkInAListShowsOnTheFavoritesPageAtOnceAndARemovalLeavesIt() throws Exception {
        entries(feed("Alpha"), 2);
        HomeActivity home = home();
        list(home).getChildAt(0).findViewById(android.R.id.icon).performClick();
        openTab(home, 0);
        // The favorites page shows the new bookmark as its only row without any manual reload.
        waitFor(() -> list(home).getChildCount() == 1);
        menu(home, R.id.menu_share_starred);
        String text = sharedText(shadowOf(app).getNextStartedActivity());
        assertTrue(text, text.startsWith("Title 1.0\nhttp://127.0.0.1/1/0\n\n") && !text.contains("Title 1.1"));
        list(home).getChildAt(0).findViewById(android.R.id.icon).performClick();
        // Unbookmarking on the favorites page removes the row from it.
        waitFor(() -> list(home).getChildCount() == 0);
    }

    @Test
    public void aFeedOpenedEarlierDoesNotTakeThePagerBackOnALaterReload() throws Exception {
        entries(feed("Alpha"), 2);
        entries(feed("Beta"), 2);
        HomeActivity home = home();
        ListView drawer = home.findViewById(R.id.my_feeds_list);
        // Drawer row 3 opens the pager at page 3.
        drawer.performItemClick(drawer.getChildAt(3), 3, drawer.getAdapter().getItemId(3));
        ViewPager pager = ((EntryPagerFragment) home.getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag")).getViewPager();
        waitFor(() -> pager.getCurrentItem() == 3);
        openTab(home, 1);
        PagerAdapter pages = pager.getAdapter();
        list(home).getChildAt(0).findViewById(android.R.id.icon).performClick();
        // A bookmark triggers a reload, which shows as a new adapter; the pager must then stay on
        // tab 1 instead of returning to the page the drawer opened.
        waitFor(() -> pager.getAdapter() != pages);
        assertEquals(1, pager.getCurrentItem());
    }
}
