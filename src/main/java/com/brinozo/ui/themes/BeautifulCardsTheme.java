/*
 * A Theme with id THEME_BEAUTIFUL_CARDS that shows entries as a vertical list of cards, naming its
 * row layout, preview image and layout type.
 */
package com.brinozo.ui.themes;

import roboto.maxnewsreader.indianews.R;

public class BeautifulCardsTheme extends Theme {

    public BeautifulCardsTheme() {
        super(ThemeId.THEME_BEAUTIFUL_CARDS);
    }

    @Override
    public int getEntryLayoutResId() {
        return R.layout.theme_entries;
    }

    @Override
    public int getEntryRowLayoutResId() {
        // ThemeManager.createEntryView inflates this row for every entry while this theme is
        // current.
        return R.layout.entry_row_beautiful_card;
    }

    @Override
    public int getPreviewImageResId() {
        return R.drawable.theme_preview_beautiful_cards;
    }

    @Override
    public ViewLayoutType getViewLayoutType() {
        return ViewLayoutType.VERTICAL_CARDS_LIST;
    }
}
