package com.brinozo.ui.themes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.share.ArrayIds;
import app.share.Layouts;
import app.share.StringIds;
import app.share.ui.ShareFragment;
import app.share.ui.ShareTabs;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabbedThemesFragment extends ShareFragment {

	private static final String TAG = TabbedThemesFragment.class
			.getSimpleName();

	protected TabLayout tabLayout;
	protected ViewPager viewPager;
	private ThemesPagerAdapter pagerAdapter;

	/**
	 * The tab count and the fragment chosen for each page both come from this string array.
	 */
	protected ArrayList<String> getTabTitles() {
		String[] tabTitles = getResources().getStringArray(ArrayIds.theme_tab_titles);
		return new ArrayList<String>(Arrays.asList(tabTitles));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		view.setClickable(true);

		tabLayout = (TabLayout)view.findViewById(Layouts.tab_layout);
		viewPager = (ViewPager)view.findViewById(Layouts.view_pager);

		// The child fragment manager keeps the page fragments nested under this fragment.
		pagerAdapter = new ThemesPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Tabs are built from the adapter's page titles, so the adapter must be set first.
		tabLayout.setupWithViewPager(viewPager);

		return view;
	}

	public class ThemesPagerAdapter extends SharePagerAdapter
	{
		protected List<String> tabTitles;


		public ThemesPagerAdapter(FragmentManager fm) {
			super(fm);
			// Titles are read once here; getCount, getItem and getPageTitle all use this same
			// list.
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
			// The page is chosen by matching the title against localized strings. A title that
			// matches neither returns null.
			if (tabTitles.get(position).equals(getString(
					StringIds.themes_tab_title))) {
				return new ThemesPreviewFragment();
			} else if (tabTitles.get(position).equals(getString(
					StringIds.share_tab_title))) {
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
