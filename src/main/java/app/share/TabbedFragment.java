package app.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinozo.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import roboto.maxnewsreader.indianews.R;

/**
 * Base of the tabbed pages: a tab strip over a pager. Subclasses give the pager an adapter
 * (a TabbedAdapter) and tie the tabs to it.
 */
public class TabbedFragment extends BaseFragment {

    protected ViewPager viewPager;
    protected TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabbed, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        return view;
    }

    /**
     * Keeps its pages in the given fragment manager, tagged android:switcher:pagerId:position;
     * the pages get setUserVisibleHint as they come and go.
     */
    public abstract static class TabbedAdapter extends FragmentPagerAdapter {
        public TabbedAdapter(FragmentManager fm) {
            super(fm);
        }
    }
}
