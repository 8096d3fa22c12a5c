/*
 * Hosts the theme-related pages in a pager with no visible tabs. The inherited tab titles decide
 * which page shows the theme previews, the theme settings or the app settings. With the tab strip
 * hidden, AllThemesEvent, ThemeSettingsEvent and AppSettingsEvent switch pages, each scrolling to
 * the page whose title matches its string resource. Events are received only between onResume and
 * onPause.
 */
package roboto.newsreader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import core.shared.events.AllThemesEvent;
import core.shared.events.AppSettingsEvent;
import core.shared.events.EventBus2;
import core.shared.events.ThemeSettingsEvent;

import com.hughes.android.dictionary.R;
import com.brinozo.ui.themes.ThemeSettingsFragment;
import com.brinozo.ui.themes.fragments.TabbedThemesFragment;
import com.brinozo.ui.themes.fragments.ThemesPreviewFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ThemesSectionParentFragment extends TabbedThemesFragment {
    private static final String TAG = ThemesSectionParentFragment.class.getSimpleName();
    SectionsPagerAdapter sectionsAdapter;

    private void setupPager() {
        sectionsAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        // Set up the ViewPager with the sections adapter.
        this.viewPager.setAdapter(sectionsAdapter);
        // The pager opens on the second page, whichever title the inherited tab list puts there.
        this.viewPager.setCurrentItem(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupPager();
        // Hidden after super.onCreateView has created the tab layout; pages are reached through
        // the events below.
        tabLayout.setVisibility(View.GONE);
        return view;
    }

    @Subscribe
    public void onEvent(AllThemesEvent e) {
        ArrayList<String> pagerTitles = getTabTitles();
        // Titles are compared with the localized string, so the page is found by its text. With no
        // match, the pager stays where it is.
        for (int x = 0; x < pagerTitles.size(); x++) {
            if (pagerTitles.get(x).equals(getString(R.string.page_all_themes))) {
                viewPager.setCurrentItem(x, true);
                break;
            }
        }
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

    @Subscribe
    public void onEvent(ThemeSettingsEvent e) {
        ArrayList<String> pagerTitles = getTabTitles();
        for (int x = 0; x < pagerTitles.size(); x++) {
            // Same lookup as above, targeting the theme settings title.
            if (pagerTitles.get(x).equals(getString(R.string.page_theme_settings))) {
                viewPager.setCurrentItem(x, true);
                break;
            }
        }
    }

    @Subscribe
    public void onEvent(AppSettingsEvent e) {
        ArrayList<String> pagerTitles = getTabTitles();
        for (int x = 0; x < pagerTitles.size(); x++) {
            // Same lookup, targeting the app settings title.
            if (pagerTitles.get(x).equals(getString(R.string.page_app_settings))) {
                viewPager.setCurrentItem(x, true);
                break;
            }
        }
    }

    /**
     * A {@link SectionsPagerAdapter} that returns a page for each of the sections of the app.
     */
    public class SectionsPagerAdapter extends TabbedThemesFragment.ThemesPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            if (tabTitles.get(position)
                    .equals(ThemesSectionParentFragment.this.getString(R.string.page_all_themes))) {
                return new ThemesPreviewFragment();
            }
            if (tabTitles.get(position)
                    .equals(ThemesSectionParentFragment.this.getString(R.string.page_theme_settings))) {
                return new ThemeSettingsFragment();
            }
            if (tabTitles.get(position)
                    .equals(ThemesSectionParentFragment.this.getString(R.string.page_app_settings))) {
                return new AppSettingsFragment();
            }

            return null;
        }


        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes it possible to reload the PagerAdapter
            return POSITION_NONE;
        }
    }
}
