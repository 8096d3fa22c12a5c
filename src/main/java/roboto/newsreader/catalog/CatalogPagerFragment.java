/*
 * Shows one catalog group type as tabs: the first tab lists all groups of that type and each later
 * tab shows the feeds of one group. onCreateView reads the type and selected group from the
 * arguments, takes the group list from config, inserts a synthetic group titled with the catalog
 * heading at index 0, and opens the tab whose name matches the selection. The pager adapter builds
 * a CatalogListFragment for tab 0 and a CatalogFeedFragment for each other tab, passing that tab's
 * name as the selection. The fragment is registered on EventBus2 only between onResume and
 * onPause.
 */
package roboto.newsreader.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import common.core.config.CatalogGroup;
import core.shared.events.EventBus2;
import app.share.TabbedFragment;

import com.brinozo.app.RobotoApplication;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.FeedsCatalogActivity;

public class CatalogPagerFragment extends TabbedFragment {
    private CatalogItemType itemType;
    private ArrayList<CatalogGroup> items;
    /**
     * Index of the tab to open; it stays 0 when no group name matches the selection.
     */
    int selectedIndex = 0;

    public static Fragment newInstance(CatalogItemType itemType, String selected) {
        Fragment fragment = new CatalogPagerFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ITEM_TYPE", itemType.name());
        args.putString("KEY_ITEM_SELECTED", selected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((FeedsCatalogActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);


        Bundle args = getArguments();
        itemType = CatalogItemType.valueOf(args.getString("KEY_ITEM_TYPE"));

        final String selectedGroup = args.getString("KEY_ITEM_SELECTED");
        switch (itemType) {
            case Category:
                items = RobotoApplication.getConfig().getCategories();
                // This entry's name is the categories title string, so tab 0 is labelled with it;
                // getResources is called each time the name is requested.
                items.add(0, new CatalogGroup() {
                    @Override
                    public String getName() { return getResources().getString(R.string.catalog_categories_title); }
                    @Override
                    public String getIconUrl() { return null; }
                });
                break;
            case FeedParent:
                items = RobotoApplication.getConfig().getPopularSites();
                items.add(0, new CatalogGroup() {
                    @Override
                    public String getName() { return getResources().getString(R.string.catalog_popular_sites_title); }
                    @Override
                    public String getIconUrl() { return null; }
                });
                break;
            default:
                // No other type has groups in config: the pager has no tabs.
                items = new ArrayList<CatalogGroup>();
                break;
        }
        // The first match wins. For example, with [title, World, Sports] and the selection Sports,
        // selectedIndex becomes 2.
        int counter = 0;
        for(CatalogGroup item : items) {
            if(item.getName().equals(selectedGroup)) {
                selectedIndex = counter;
                break;
            }
            counter++;
        }

        viewPager.setAdapter(new CatalogPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The pager ends on selectedIndex; because it first moves to tab 1, a selection of 0 is
        // still a real page change.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(selectedIndex);




        return view;
    }

    @Subscribe
    public void onEvent(CatalogEvent event) {
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus2.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus2.register(this);
    }

    class CatalogPagerAdapter extends TabbedAdapter {

        public CatalogPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Tab 0 is the synthetic group, so it gets the full group list. Other tabs pass their
            // group name, which CatalogFeedFragment matches against feed category or parent site
            // names.
            if(position == 0)
                return CatalogListFragment.newInstance(itemType, items.get(position).getName());
            else return CatalogFeedFragment.newInstance(itemType, items.get(position).getName());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getName();
        }
    }
}
