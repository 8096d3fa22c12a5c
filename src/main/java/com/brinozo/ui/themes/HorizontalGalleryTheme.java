/*
 * A Theme with id THEME_HORIZONTAL_GALLERY that lays entries out as a sideways gallery of cards,
 * giving its own row layout and preview image.
 */
package com.brinozo.ui.themes;

import roboto.maxnewsreader.indianews.R;

public class HorizontalGalleryTheme extends Theme {

    public HorizontalGalleryTheme() {
        super(ThemeId.THEME_HORIZONTAL_GALLERY);
    }

    @Override
    public int getEntryLayoutResId() {
        // Uses the same container as the vertical themes; only the layout type changes the
        // direction.
        return R.layout.theme_entries;
    }

    @Override
    public int getEntryRowLayoutResId() {
        return R.layout.entry_row_gallery_card;
    }

    @Override
    public int getPreviewImageResId() {
        return R.drawable.theme_preview_gallery;
    }

    @Override
    public ViewLayoutType getViewLayoutType() {
        return ViewLayoutType.HORIZONTAL_CARDS_GALLERY;
    }
}
