/*
 * Builds the grid entries for one catalog group: every configured feed source whose category name,
 * or parent site name for FeedParent, equals the selected group. newInstance stores the group type
 * and name in the arguments. buildItems, which CatalogGridFragment calls while creating its view,
 * reads them back, sets itemType and marks each entry subscribed (1) or not (0) by looking for the
 * feed URL in the subscription list.
 */
package roboto.newsreader.catalog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import core.feed.model.FeedSource;

import com.brinozo.app.RobotoApplication;

import java.util.ArrayList;

public class CatalogFeedFragment extends CatalogGridFragment {
    private CatalogItemType itemType;

    public static Fragment newInstance(CatalogItemType itemType, String selected) {
        Fragment fragment = new CatalogFeedFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ITEM_TYPE", itemType.name());
        args.putString("KEY_ITEM_SELECTED", selected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    CatalogItemType getItemType() {
        return itemType;
    }

    @Override
    ArrayList<CatalogItem> buildItems() {
        Bundle args = getArguments();
        // itemType is only set here, so getItemType returns null until buildItems has run; the
        // base onCreateView calls buildItems before it hands getItemType to the adapter.
        itemType = CatalogItemType.valueOf(args.getString("KEY_ITEM_TYPE"));
        final String selectedGroup = args.getString("KEY_ITEM_SELECTED");
        ArrayList<CatalogItem> items = new ArrayList<>();

        ArrayList<String> subscribedFeeds = FeedSubscriptionManager.getInstance().getSubscribedFeeds();
        FeedSource[] feedSources = RobotoApplication.getConfig().getFeedSources();
        for(int i = 0; i < feedSources.length; i++) {
            FeedSource item = feedSources[i];
            String groupName = null;
            // Types other than Category and FeedParent fall back to category matching. groupName
            // must be non-null for every source, since equals is called on it.
            switch (itemType) {
                case Category:
                    groupName = item.getCategoryName();
                    break;
                case FeedParent:
                    groupName = item.getParentSiteName();
                    break;
                default:
                    groupName = item.getCategoryName();
                    break;
            }
            if(groupName.equals(selectedGroup)) {
                // A feed counts as subscribed when its exact URL string is in the subscribed list.
                Integer isSubscribed = (subscribedFeeds.contains(item.getFeedUrl())) ? 1 : 0;
                items.add(new CatalogEntryItem(item.getFeedName(), item.getFeedCatalogDisplayName(), CatalogItemType.FeedItem, item.getFeedIconUrl(), item.getFeedUrl(), isSubscribed));
            }
        }

        return items;
    }
}
