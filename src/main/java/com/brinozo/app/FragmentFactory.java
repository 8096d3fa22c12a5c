/*
 * Makes placeholder pager pages. Each one carries its zero-based position as an argument and shows
 * that position plus one as text.
 */
package com.brinozo.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** Makes the pages of RobotoPagerActivity's tabs. */
public class FragmentFactory {
    public static Fragment create(int position) {
        Page page = new Page();
        Bundle args = new Bundle();
        // The zero-based tab position.
        args.putInt("position", position);
        page.setArguments(args);
        return page;
    }

    /** A page that shows its tab number (from 1). */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            // Adds one, so position 0 shows "1". The page relies on its arguments, so only pages
            // made by create can show a number.
            view.setText(String.valueOf(getArguments().getInt("position") + 1));
            return view;
        }
    }
}
