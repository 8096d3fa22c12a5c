/*
 * A Theme with id THEME_SIMPLE_LIST: a plain vertical list that uses the simple row layout and its
 * own preview picture.
 */
package com.brinozo.ui.themes;

import roboto.maxnewsreader.indianews.R;

public class SimpleListTheme extends Theme {

    public SimpleListTheme() {
        super(ThemeId.THEME_SIMPLE_LIST);
    }

    @Override
    public int getEntryLayoutResId() {
        return R.layout.theme_entries;
    }

    @Override
    public int getEntryRowLayoutResId() {
        // ThemeManager.createEntryView inflates this row for every entry while this theme is
        // current.
        return R.layout.entry_row_simple_list;
    }

    @Override
    public int getPreviewImageResId() {
        return R.drawable.theme_preview_simple_list;
    }

    @Override
    public ViewLayoutType getViewLayoutType() {
        return ViewLayoutType.VERTICAL_LIST;
    }
}
