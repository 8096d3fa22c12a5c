/*
 * A Theme with id THEME_MINI_CARDS that shows entries as a vertical list of small cards, with its
 * own row layout and preview image.
 */
package com.brinozo.ui.themes;

import roboto.maxnewsreader.indianews.R;

public class MiniCardsTheme extends Theme {

    public MiniCardsTheme() {
        super(ThemeId.THEME_MINI_CARDS);
    }

    @Override
    public int getEntryLayoutResId() {
        return R.layout.theme_entries;
    }

    @Override
    public int getEntryRowLayoutResId() {
        return R.layout.entry_row_mini_card;
    }

    @Override
    public int getPreviewImageResId() {
        return R.drawable.theme_preview_mini_cards;
    }

    @Override
    public ViewLayoutType getViewLayoutType() {
        // Its own layout type, separate from the full-size cards of VERTICAL_CARDS_LIST.
        return ViewLayoutType.VERTICAL_MINI_CARDS_LIST;
    }
}
