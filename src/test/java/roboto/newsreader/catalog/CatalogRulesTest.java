/*
 * Robolectric tests of the feeds catalog, each building a fresh FeedsCatalogActivity through
 * catalog() and reading the grid that CatalogJobsTest.shownGrid finds in the window. The tests
 * compare the adapter's items field and the grid's span lookup against the feed sources in
 * RobotoApplication's config, so expected lists follow config order. The tab test depends on call
 * order: click a row, read the grid, go back and idle, then click the next row.
 */
package roboto.newsreader.catalog;

import static org.junit.Assert.assertEquals;
import static roboto.newsreader.catalog.CatalogJobsTest.clickRow;
import static roboto.newsreader.catalog.CatalogJobsTest.shownGrid;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.brinozo.app.RobotoApplication;

import core.feed.model.FeedSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.FeedsCatalogActivity;

@RunWith(RobolectricTestRunner.class)
public class CatalogRulesTest {

    /**
     * setup() creates, starts and resumes the activity, so its grid is laid out before the caller
     * looks for it.
     */
    private static FeedsCatalogActivity catalog() {
        return Robolectric.buildActivity(FeedsCatalogActivity.class).setup().get();
    }

    /**
     * Keeps item order, so a reordered list fails the assertEquals comparisons as surely as a
     * missing URL.
     */
    private static List<String> urls(List<CatalogItem> items) {
        List<String> urls = new ArrayList<>();
        for (CatalogItem item : items) urls.add(item.getUrl());
        return urls;
    }

    @Test
    public void homeListsTwelveSitesSixCategoriesAndTheFirstSixFeedsOfEachCategory() {
        ArrayList<CatalogItem> items = ((FeedsCatalogAdapter) shownGrid(catalog().getWindow().getDecorView()).getAdapter()).items;
        int sites = 0, categories = 0;
        for (CatalogItem item : items) {
            // FeedParent rows count as sites and Category rows as categories. Any other type is
            // ignored by both counters.
            if (item.getType() == CatalogItemType.FeedParent) sites++;
            if (item.getType() == CatalogItemType.Category) categories++;
        }
        assertEquals(12, sites);
        assertEquals(6, categories);
        for (int i = 0; i < items.size(); i++) {
            // Only headers whose subtitle is "Category" start a category block. Other headers,
            // such as those above the site or category rows, are skipped.
            if (items.get(i).getType() != CatalogItemType.HeaderTitle || !"Category".equals(items.get(i).getSubtitle())) continue;
            List<String> expected = new ArrayList<>();
            // Builds the expected block from the first six feeds of that category, in config
            // order. A category with fewer feeds expects all of them.
            for (FeedSource feed : RobotoApplication.getConfig().getFeedSources())
                if (feed.getCategoryName().equals(items.get(i).getTitle()) && expected.size() < 6) expected.add(feed.getFeedUrl());
            // Walks forward over consecutive FeedItem rows, so the block ends at the next non-feed
            // row or at the end of the list.
            int end = i + 1;
            while (end < items.size() && items.get(end).getType() == CatalogItemType.FeedItem) end++;
            // Uses the category title as the failure message, which names the category whose block
            // differs.
            assertEquals(items.get(i).getTitle(), expected, urls(items.subList(i + 1, end)));
        }
    }

    @Test
    public void spanSizesFollowTheScreenWidth() {
        // Each row holds a width in dp, the expected span count, and the span of rows that are not
        // header, site or category. For example, at 540dp the grid has 8 columns: a header spans
        // 8, a site 1, a category 2 and a feed 4.
        int[][] widthsAndSpans = {{320, 6, 3}, {540, 8, 4}, {720, 12, 4}};
        for (int[] w : widthsAndSpans) {
            // The qualifier must be set before catalog() builds the activity, so the new activity
            // is laid out at that width.
            RuntimeEnvironment.setQualifiers("w" + w[0] + "dp");
            FeedsCatalogActivity catalog = catalog();
            FeedsCatalogAdapter adapter = (FeedsCatalogAdapter) shownGrid(catalog.getWindow().getDecorView()).getAdapter();
            GridLayoutManager grid = (GridLayoutManager) shownGrid(catalog.getWindow().getDecorView()).getLayoutManager();
            assertEquals(w[1], grid.getSpanCount());
            for (int i = 0; i < adapter.items.size(); i++) {
                CatalogItemType type = adapter.items.get(i).getType();
                int span = type == CatalogItemType.HeaderTitle ? w[1] : type == CatalogItemType.FeedParent ? 1
                        : type == CatalogItemType.Category ? 2 : w[2];
                assertEquals(span, grid.getSpanSizeLookup().getSpanSize(i));
            }
        }
    }

    @Test
    public void groupTabsListEveryFeedOfTheirCategoryOrSite() {
        FeedsCatalogActivity catalog = catalog();
        List<String> sports = new ArrayList<>(), ndtv = new ArrayList<>();
        for (FeedSource feed : RobotoApplication.getConfig().getFeedSources()) {
            if (feed.getCategoryName().equals("Sports")) sports.add(feed.getFeedUrl());
            if (feed.getParentSiteName().equals("NDTV")) ndtv.add(feed.getFeedUrl());
        }
        clickRow(catalog, "Sports");
        assertEquals(sports, urls(((FeedsCatalogAdapter) shownGrid(catalog.getWindow().getDecorView()).getAdapter()).items));
        // Idles for a second after going back so the home grid is showing again before the next
        // row is clicked.
        catalog.onBackPressed();
        CatalogJobsTest.idle(1000);
        clickRow(catalog, "NDTV");
        FeedsCatalogAdapter site = (FeedsCatalogAdapter) shownGrid(catalog.getWindow().getDecorView()).getAdapter();
        assertEquals(ndtv, urls(site.items));
        // a site's tab names its feeds without the site
        TextView first = shownGrid(catalog.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals(site.items.get(0).getSubtitle(), first.getText().toString());
    }

    @Test
    public void aCountryPagerOpensWithoutGroupsToShow() {
        FeedsCatalogActivity catalog = catalog();
        Fragment pager = CatalogPagerFragment.newInstance(CatalogItemType.Country, "India");
        // commitNow makes the fragment's view exist at once, so the pager can be read on the next
        // line without idling.
        catalog.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, pager).commitNow();
        assertEquals(0, ((ViewPager) pager.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}
