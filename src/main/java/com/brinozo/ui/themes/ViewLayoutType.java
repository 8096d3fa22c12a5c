package com.brinozo.ui.themes;

/**
 * How a theme lays out the entry list.
 */
public enum ViewLayoutType {
    VERTICAL_LIST,
    VERTICAL_CARDS_LIST,
    VERTICAL_MINI_CARDS_LIST,
    HORIZONTAL_CARDS_GALLERY,
    /**
     * A plain ListView (R.id.list_view) instead of a recycler.
     */
    LIST_VIEW
}
