/*
 * A Theme with id THEME_LIST_WITH_IMAGE: a vertical list whose rows carry an image, with its own
 * preview picture.
 */
package com.brinozo.ui.themes;

import roboto.maxnewsreader.indianews.R;

public class ListWithImageTheme extends Theme {

    public ListWithImageTheme() {
        super(ThemeId.THEME_LIST_WITH_IMAGE);
    }

    @Override
    public int getEntryLayoutResId() {
        return R.layout.theme_entries;
    }

    @Override
    public int getEntryRowLayoutResId() {
        return R.layout.entry_row_list_image;
    }

    @Override
    public int getPreviewImageResId() {
        return R.drawable.theme_preview_list_with_images;
    }

    @Override
    public ViewLayoutType getViewLayoutType() {
        // The same layout type as SimpleListTheme; only the row layout and preview image differ.
        return ViewLayoutType.VERTICAL_LIST;
    }
}
