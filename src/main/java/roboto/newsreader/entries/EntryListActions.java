package roboto.newsreader.entries;

import android.database.Cursor;

/**
 * What an entry list does with its adapter, whatever the theme's layout type. The adapter of a
 * ThemeListFragment (bindAdapter) is one of these.
 */
public interface EntryListActions {

    void markAllAsRead();

    void changeCursor(Cursor cursor);

    Cursor getCursor();

    void notifyDataSetChanged();
}
