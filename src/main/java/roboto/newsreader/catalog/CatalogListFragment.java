/*
 * Lists every group of one type from the config, either categories or popular sites, as grid tiles
 * with no cap on their number. The type comes from the arguments set by newInstance and is read in
 * buildItems, so getItemType returns null before the grid has built its items. Any type other than
 * FeedParent shows categories.
 */
package roboto.newsreader.catalog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import common.core.config.CatalogGroup;

import com.brinozo.app.RobotoApplication;

import java.util.ArrayList;

public class CatalogListFragment extends CatalogGridFragment {
    private CatalogItemType itemType;

    public static Fragment newInstance(CatalogItemType itemType, String selected) {
        Fragment fragment = new CatalogListFragment();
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
        itemType = CatalogItemType.valueOf(args.getString("KEY_ITEM_TYPE"));
        ArrayList<CatalogItem> items = new ArrayList<>();
        ArrayList<? extends CatalogGroup> groups = null;

        switch (itemType) {
            case Category:
                groups = RobotoApplication.getConfig().getCategories();
                break;
            case FeedParent:
                groups = RobotoApplication.getConfig().getPopularSites();
                break;
            default:
                groups = RobotoApplication.getConfig().getCategories();
                break;
        }

        for(CatalogGroup item : groups) {
            // Tiles get itemType as their type, so in the grid a Category tile takes 2 spans and a
            // FeedParent tile takes 1.
            items.add(new CatalogEntryItem(item.getName(), item.getName(), itemType, item.getIconUrl(), null, null));
        }

        return items;
    }
}
