/*
 * Gives every dialog the same themed body with its own title line in place of the system title
 * bar. onCreate sets the style and makes a theme presenter that uses this fragment as its screen;
 * onCreateView inflates the body and sets the title. Each onStart then re-applies the current
 * theme to the fragment's view.
 */
package com.brinozo.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.brinozo.ui.themes.ThemeManager;

import roboto.maxnewsreader.indianews.R;

/**
 * Base of the app's dialogs: a themed view group with a title (argument KEY_DIALOG_TITLE or
 * setTitle) that subclasses fill with their content.
 */
public class BaseDialogFragment extends DialogFragment implements ThemeManager.ThemeControllerListener {

    protected ThemeManager themePresenter;
    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No system title bar, so the title line in base_dialog is the only title shown.
        setStyle(STYLE_NO_TITLE, 0);
        themePresenter = new ThemeManager(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_dialog, container, false);
        titleView = view.findViewById(R.id.dialog_title);
        // Missing arguments give a null title, which hides the title line.
        setTitle(getArguments() != null ? getArguments().getString("KEY_DIALOG_TITLE") : null);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so theme changes made while the dialog was hidden are applied when
        // it returns.
        themePresenter.applyTheme();
    }

    /**
     * A null title hides the title line.
     */
    public void setTitle(String title) {
        // titleView exists only after onCreateView, so callers must wait until then to call this.
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public View root() {
        return getView();
    }

    @Override
    public AppCompatActivity activity() {
        // The host activity must be an AppCompatActivity, or this cast fails.
        return (AppCompatActivity) getActivity();
    }
}
