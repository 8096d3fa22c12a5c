/*
 * Builds a tabbed screen whose pages come from a string array resource. The parent class inflates
 * the view, then the pager gets an adapter and the tab strip is bound to that pager. The adapter
 * reads the titles once, when it is constructed. It picks each page's fragment by comparing that
 * page's title with two fixed strings, so titles and page types match only through the string
 * resources.
 */
package com.brinozo.ui.themes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.share.TabbedFragment;
import app.share.ui.ShareTabs;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import roboto.maxnewsreader.indianews.R;

public class TabbedThemesFragment extends TabbedFragment {

	private static final String TAG = TabbedThemesFragment.class
			.getSimpleName();

	protected TabLayout tabLayout;
	protected ViewPager viewPager;
	private ThemesPagerAdapter pagerAdapter;

	/**
	 * Returns a new mutable copy of the title array on each call, and the order of the array sets
	 * the order of the tabs.
	 */
	protected ArrayList<String> getTabTitles() {
		String[] tabTitles = getResources().getStringArray(R.array.theme_tab_titles);
		return new ArrayList<String>(Arrays.asList(tabTitles));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		view.setClickable(true);

		// The view returned by the parent class must contain tab_layout and view_pager, or the
		// later calls on these fields fail.
		tabLayout = view.findViewById(R.id.tab_layout);
		viewPager = view.findViewById(R.id.view_pager);

		// The child fragment manager is used so the page fragments belong to this fragment rather
		// than to its activity.
		pagerAdapter = new ThemesPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Binding after setAdapter lets the tab layout build its tabs from the adapter's count and
		// getPageTitle labels.
		tabLayout.setupWithViewPager(viewPager);

		return view;
	}

	public class ThemesPagerAdapter extends TabbedAdapter
	{
		protected List<String> tabTitles;


		public ThemesPagerAdapter(FragmentManager fm) {
			super(fm);
			tabTitles = getTabTitles();
		}

		@Override
		public int getCount()
		{
			return tabTitles.size();
		}

		@Override
		public Fragment getItem(int position)
		{
			// A title that equals neither string gets no page fragment; for example, a third title
			// in the array leads to null here.
			if (tabTitles.get(position).equals(getString(
					R.string.themes_tab_title))) {
				return new ThemesPreviewFragment();
			} else if (tabTitles.get(position).equals(getString(
					R.string.share_tab_title))) {
				return ShareTabs.create();
			}

			return null;
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			return tabTitles.get(position);
		}
	}

}
