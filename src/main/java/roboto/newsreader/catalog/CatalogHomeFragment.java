/*
 * Assembles the catalog home grid in three parts: an optional popular-sites section of up to 12
 * site tiles, a categories section of up to 6 category tiles, and then, for every category, a
 * header followed by up to 6 of its feeds in config order. Section headers store the group type's
 * name (FeedParent or Category) as their first field and the visible title as their second.
 */
package roboto.newsreader.catalog;

import common.core.config.CatalogGroup;
import core.feed.model.FeedSource;

import com.brinozo.app.RobotoApplication;

import feeds.SiteSettings;

import java.util.ArrayList;

import roboto.maxnewsreader.indianews.R;

public class CatalogHomeFragment extends CatalogGridFragment {

    @Override
    CatalogItemType getItemType() {
        return CatalogItemType.None;
    }

    ArrayList<CatalogItem> buildItems() {
        ArrayList<CatalogItem> items = new ArrayList<>();
        // Popular News Sites
        if(SiteSettings.getInstance().isPopularSitesEnabled()) {
            items.add(new CatalogEntryItem(CatalogItemType.FeedParent.name(), getString(R.string.catalog_popular_sites_title), CatalogItemType.HeaderTitle, null, null, null));
            int limit = 0;

            ArrayList<CatalogGroup> featured = RobotoApplication.getConfig().getPopularSites();

            for (final CatalogGroup item : featured) {
                items.add(new CatalogEntryItem(item.getName(), item.getName(), CatalogItemType.FeedParent, item.getIconUrl(), null, null));
                // limit is incremented before the test, so the loop stops right after the 12th
                // tile is added.
                if (++limit == 12) break;
            }
        }

        // Popular Categories
        items.add(new CatalogEntryItem(CatalogItemType.Category.name(), getString(R.string.catalog_categories_title), CatalogItemType.HeaderTitle, null, null, null));
        int limit = 0;
        ArrayList<? extends CatalogGroup> categories = RobotoApplication.getConfig().getCategories();
        for(CatalogGroup category : categories) {
            items.add(new CatalogEntryItem(category.getName(), category.getName(), CatalogItemType.Category, null, null, null));
            if(++limit==6) break;
        }

        // Popular Feeds under Categories
        for(CatalogGroup category : categories) {
            // This loop walks all categories, not just the six shown as tiles above.
            items.add(new CatalogEntryItem(CatalogItemType.Category.name(), category.getName(), CatalogItemType.HeaderTitle, null, null, null));
            ArrayList<String> subscribedFeeds = FeedSubscriptionManager.getInstance().getSubscribedFeeds();

            FeedSource[] feeds = RobotoApplication.getConfig().getFeedSources();
            int limit2 = 0;
            for(int i = 0; i < feeds.length; i++) {
                FeedSource item = feeds[i];

                // equals is called on the category's name, so a feed with a null category name
                // simply doesn't match.
                if(category.getName().equals(item.getCategoryName())) {
                    Integer isSubscribed = (subscribedFeeds.contains(item.getFeedUrl())) ? 1 : 0;
                    items.add(new CatalogEntryItem(item.getFeedName(), item.getFeedCatalogDisplayName(), CatalogItemType.FeedItem, item.getFeedIconUrl(), item.getFeedUrl(), isSubscribed));
                    ++limit2;
                }

                // limit2 only grows on a match, so the scan ends right after the sixth matching
                // feed, and unmatched feeds don't count toward the cap.
                if(limit2 == 6) break;

            }
        }

        return items;
    }
}
