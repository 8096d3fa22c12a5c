package com.brinozo.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brinozo.ui.themes.ThemeManager;

import core.shared.events.EventBus2;

import roboto.maxnewsreader.indianews.R;

/**
 * Base of the app's fragments: a theme presenter for the fragment's view, applied on every start,
 * and the page visibility that a pager reports.
 */
public class BaseFragment extends Fragment implements ThemeManager.ThemeControllerListener {

    protected ThemeManager themePresenter;
    /**
     * The last user-visible hint, as a pager sets it for its pages.
     */
    protected boolean thisFragmentIsVisible;

    /**
     * Asks the host to hide its top and bottom bars.
     */
    public static class HideBarsRequest {
    }

    /**
     * Asks the host to show its top and bottom bars.
     */
    public static class ShowBarsRequest {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themePresenter = new ThemeManager(this);
    }

    /**
     * Applies the theme to the view, and when the view carries a hide_bottom_bar tag, asks the
     * host to hide (TRUE) or show (FALSE) its bars.
     */
    @Override
    public void onStart() {
        super.onStart();
        themePresenter.applyTheme();
        Object hideBars = getView() != null ? getView().getTag(R.string.hide_bottom_bar) : null;
        if (hideBars != null) {
            EventBus2.post(Boolean.TRUE.equals(hideBars) ? new HideBarsRequest() : new ShowBarsRequest());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        thisFragmentIsVisible = isVisibleToUser;
    }

    @Override
    public android.view.View root() {
        return getView();
    }

    @Override
    public AppCompatActivity activity() {
        return (AppCompatActivity) getActivity();
    }
}
