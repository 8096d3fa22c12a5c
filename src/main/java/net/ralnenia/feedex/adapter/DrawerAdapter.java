package net.ralnenia.feedex.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.core.util.ImageLoader;

import roboto.maxnewsreader.indianews.R;

/**
 * The left drawer's rows: Favorites and All stories, then one row per row of the grouped feeds
 * cursor of MyFeedsListFragment (0 _id, 1 url, 2 name, 3 isgroup, 4 groupid, 5 faviconurl,
 * 6 lastupdate, 7 error, 8 unread of the feed, 9 unread of all, 10 favorites).
 */
public class DrawerAdapter extends BaseAdapter {

    private final Context context;
    private Cursor cursor;

    public DrawerAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    /** Moves the cursor to the row of a list position below the two fixed rows. */
    private boolean moveTo(int position) {
        return cursor != null && position >= 2 && cursor.moveToPosition(position - 2);
    }

    @Override
    public int getCount() {
        return cursor == null ? 2 : cursor.getCount() + 2;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    /** The feed or group id of a row; -1 for the fixed rows. */
    @Override
    public long getItemId(int position) {
        return moveTo(position) ? cursor.getLong(0) : -1;
    }

    public boolean isItemAGroup(int position) {
        return moveTo(position) && cursor.getInt(3) == 1;
    }

    /** The feed's name, or its url when it has none. */
    public String getItemName(int position) {
        if (position == 0) return context.getString(R.string.favorites);
        if (!moveTo(position)) return context.getString(R.string.all_stories);
        return cursor.isNull(2) ? cursor.getString(1) : cursor.getString(2);
    }

    /** The position of the feed with this url; All stories (1) when no feed has it. */
    public int getItemPositionFromUrl(String url) {
        for (int position = 2; moveTo(position); position++) {
            if (url != null && url.equals(cursor.getString(1))) return position;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        TextView name = view.findViewById(android.R.id.text1);
        TextView count = view.findViewById(android.R.id.text2);
        ImageView icon = view.findViewById(R.id.drawer_icon);
        name.setText(getItemName(position));
        icon.setImageDrawable(null);
        int unread = 0;
        boolean group = false;
        if (cursor != null && cursor.moveToFirst() && position < 2) {
            unread = cursor.getInt(position == 0 ? 10 : 9);
        } else if (moveTo(position)) {
            group = cursor.getInt(3) == 1;
            unread = group ? 0 : cursor.getInt(8);
            ImageLoader.load(cursor.getString(5), icon);
        }
        name.setTypeface(null, group ? Typeface.BOLD : Typeface.NORMAL);
        // A feed inside a group is indented under it.
        view.setPaddingRelative(moveTo(position) && !cursor.isNull(4) && !group ? view.getPaddingEnd() * 3 : view.getPaddingEnd(),
                view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        count.setText(unread > 0 ? String.valueOf(unread) : "");
        return view;
    }
}
