/*
 * Binds feed entries from a Cursor into card rows and writes read and saved state changes back
 * through the content provider. Column indexes are looked up by name each time the cursor is
 * replaced. Four id vectors hold the user's read and saved changes since that replacement, so a
 * rebound row shows its new state before the cursor reloads, and every replacement clears them.
 * Writes target entryUri with the entry id appended and send change notifications only when a row
 * was updated. Row clicks reach the EntryClickListener from setItemClickListener after a short
 * delay.
 */
package roboto.newsreader.entries;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import common.core.adapter.CursorRecyclerAdapter;
import core.shared.feedback.ClickFeedback;
import app.share.UiHandler;
import core.shared.utils.ColorUtil;
import common.core.util.DateFormatter;
import common.core.util.ImageLoader;
import common.core.util.Placeholders;

import com.google.android.material.snackbar.Snackbar;
import com.brinozo.app.RobotoApplication;
import com.brinozo.ui.themes.ThemeManager;

import java.util.Date;
import java.util.Vector;

import net.ralnenia.feedex.provider.FeedDataContentProvider;
import net.ralnenia.feedex.provider.RobotoFeedData;
import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.ShareUtils;
import roboto.newsreader.userstats.UserStats;

public class EntryAdapter
        extends CursorRecyclerAdapter<EntryAdapter.EntryViewHolder>
        implements EntryListActions {

    /**
     * Also gates the favicon and feed name columns: they are looked up and shown only when this is
     * true.
     */
    private final boolean showFeedInfo;
    private final Uri entryUri;
    /**
     * Column indexes come from Cursor.getColumnIndex, so -1 marks a missing column;
     * faviconUrlColumn and nameColumn are only looked up when showFeedInfo is true.
     */
    private int isReadColumn;
    private int isReadHeadlineColumn;
    private int titleColumn;
    private int linkColumn;
    private int dateColumn;
    private int imageUrlColumn;
    private int faviconUrlColumn;
    private int favoriteColumn;
    private int idColumn;
    private int nameColumn;



    private EntryClickListener itemClickListener;
    private static final String TAG = EntryAdapter.class.getSimpleName();

    /**
     * Per-entry read overrides since the last cursor change; bindEntry checks them before it looks
     * at the isread column.
     */
    private final Vector<Long> readIds = new Vector<Long>();
    private final Vector<Long> unreadIds = new Vector<Long>();

    /**
     * Saved and unsaved overrides from bookmark clicks, so a toggled row keeps its new state when
     * it is rebound before the cursor reloads. unfavoritedIds takes priority.
     */
    private final Vector<Long> favoritedIds = new Vector<Long>();
    private final Vector<Long> unfavoritedIds = new Vector<Long>();

    private final ThemeManager themeManager;

    private UserStats userStats;

    public EntryAdapter(Context context, Uri entryUri, Cursor c, boolean showFeedInfo) {
        super(context, c, 0);
        this.entryUri = entryUri;
        this.showFeedInfo = showFeedInfo;
        // The initial cursor may be null; the indexes then keep their default 0 until a cursor
        // arrives.
        updateColumnIndexes(c);

        themeManager = new ThemeManager(context);
        themeManager.setListStyle(true);

        userStats = new UserStats();
    }

    /**
     * Every cursor change clears all four override vectors, so afterwards read and saved state
     * come only from the new cursor's columns.
     */
    private void updateColumnIndexes(Cursor c) {
        readIds.clear();
        unreadIds.clear();
        favoritedIds.clear();
        unfavoritedIds.clear();

        if (null != c) {
            titleColumn = c.getColumnIndex("title");
            dateColumn = c.getColumnIndex("date");
            isReadColumn = c.getColumnIndex("isread");
            isReadHeadlineColumn = c.getColumnIndex("isreadheadline");
            favoriteColumn = c.getColumnIndex("favorite");
            idColumn = c.getColumnIndex("_id");
            linkColumn = c.getColumnIndex("link");

            if (showFeedInfo) {
                faviconUrlColumn = c.getColumnIndex("faviconurl");
                nameColumn = c.getColumnIndex("name");
            }

            imageUrlColumn = c.getColumnIndex("imageurl");
        }
    }

    /**
     * Clears the local read overrides and, on a new thread, marks as read every entry under
     * entryUri whose isread is null or 0. Change notifications go out only when at least one row
     * was updated.
     */
    @Override
    public void markAllAsRead() {
        readIds.clear();
        unreadIds.clear();

        new Thread() {
            @Override
            public void run() {
                ContentResolver cr = RobotoApplication.getContext().getContentResolver();
                int updated = cr.update(entryUri, RobotoFeedData.getReadContentValues(),
                        "(isread IS NULL OR isread=0)", null);
                if (updated > 0) {
                    // The entries URI is notified explicitly only when entryUri does not already
                    // start with it.
                    if (!entryUri.toString().startsWith(EntryColumns.CONTENT_URI.toString())) {
                        cr.notifyChange(EntryColumns.CONTENT_URI, null);
                    }
                    cr.notifyChange(FeedColumns.CONTENT_URI, null);
                    cr.notifyChange(FeedColumns.GROUPS_CONTENT_URI, null);
                    cr.notifyChange(FeedColumns.GROUPED_FEEDS_CONTENT_URI, null);
                    cr.notifyChange(EntryColumns.FAVORITES_CONTENT_URI, null);
                }
            }
        }.start();
    }

    @Override
    public void changeCursor(Cursor cursor) {
        updateColumnIndexes(cursor);
        super.changeCursor(cursor);
    }
    /**
     * On invalidation the overrides are cleared, and the column indexes are left as they were.
     */
    @Override
    protected void onInvalidated() {
        updateColumnIndexes(null);
    }
    @Override
    public Cursor swapCursor(Cursor newCursor) {
        updateColumnIndexes(newCursor);
        return super.swapCursor(newCursor);
    }

    public void markAsRead(final long entryId) {
        // A repeated call for the same id returns here, so each entry is written at most once
        // until a cursor change clears the overrides.
        if (readIds.contains(entryId)) {
            return;
        }

        // Adding to readIds first lets a rebind dim the title before the provider write finishes.
        readIds.add(Long.valueOf(entryId));
        unreadIds.remove(Long.valueOf(entryId));

        // Updates only the entry at entryUri with the id appended, and notifies related URIs
        // through the provider only when a row changed.
        new Thread() {
            @Override
            public void run() {
                ContentResolver cr = RobotoApplication.getContext().getContentResolver();
                Uri entryItem = ContentUris.withAppendedId(entryUri, entryId);
                if (cr.update(entryItem, RobotoFeedData.getReadContentValues(), null, null) > 0) {
                    FeedDataContentProvider.notifyAllFromEntryUri(entryItem, false);
                }
            }
        }.start();

    }

    @Override
    public void bindEntry(EntryViewHolder viewHolder, Cursor cursor) {
        final long id = cursor.getLong(idColumn);
        final String title = cursor.getString(titleColumn);
        ImageView iv = viewHolder.mainImage;

        // mainImage is optional in the row layout; without it no image is loaded.
        if(iv != null) {
            ImageLoader.loadWithPlaceholder(cursor.getString(imageUrlColumn), iv, Placeholders.forTitle(title, id));
        }

        TextView titleTextView = viewHolder.titleText;
        titleTextView.setText(title);

        TextView dateTextView = viewHolder.subtitleText;
        ImageView icon = viewHolder.iconImage;
        ImageView favIcon = viewHolder.favIcon;
        final String articleLink = cursor.getString(linkColumn);
        // The link is the view's plain tag and the id goes under key_entry_id. The card click
        // listener passes this view on, so the receiver can read both.
        viewHolder.itemView.setTag(articleLink);
        viewHolder.itemView.setTag(R.string.key_entry_id, id);

        // An unsave override wins. Otherwise the entry counts as saved when the cursor's favorite
        // column is 1 or there is a save override. For example, favorite=1 in the cursor with the
        // id in unfavoritedIds shows as unsaved.
        boolean favorite = ((unfavoritedIds.contains(id)) ? false : (cursor.getInt(favoriteColumn) == 1) || (favoritedIds.contains(id)));

        viewHolder.shareButton.setOnClickListener(view -> ShareUtils.shareArticle(title, articleLink));

        icon.setImageResource((favorite) ? R.drawable.ic_baseline_turned_in_black_24 : R.drawable.ic_baseline_turned_in_not_black_24);
        // The tag string is the toggle's current state and is read back on each click, so repeated
        // taps alternate without needing a rebind.
        icon.setTag((favorite) ? "true" : "false");
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSaved is true when this click saves, that is, when the tag was anything other
                // than "true".
                boolean isSaved = !"true".equals(view.getTag());
                if(isSaved) {
                    view.setTag("true");
                    icon.setImageResource(R.drawable.ic_baseline_turned_in_black_24);
                    favoritedIds.add(id);
                    // id is a long, so remove resolves to remove(Object) with a boxed Long, not to
                    // remove(int index).
                    unfavoritedIds.remove(id);
                    userStats.onArticleSaved();
                    showSnackbar(true, icon);
                } else {
                    view.setTag("false");
                    icon.setImageResource(R.drawable.ic_baseline_turned_in_not_black_24);
                    unfavoritedIds.add(id);
                    favoritedIds.remove(id);
                    userStats.onArticleRemoved();
                    showSnackbar(false, icon);
                }

                ContentValues values = new ContentValues();
                values.put("favorite", (isSaved) ? 1 : 0);
                ContentResolver cr = RobotoApplication.getContext().getContentResolver();
                Uri entryItem = ContentUris.withAppendedId(entryUri, id);
                // This write runs inside the click handler on the calling thread, unlike
                // markAsRead, and the notification follows only if a row changed.
                if (cr.update(entryItem, values, null, null) > 0) {
                    FeedDataContentProvider.notifyAllFromEntryUri(entryItem, true);
                }
            }
        });

        // The date column is read as epoch milliseconds.
        final Date date = new Date(cursor.getLong(dateColumn));

        if(showFeedInfo) {
            if (faviconUrlColumn > -1) {
                final String favUrl = cursor.getString(faviconUrlColumn);
                // The favicon loads only when the column exists and the favIcon view is present
                // and visible.
                if (favIcon != null && favIcon.getVisibility() == View.VISIBLE) {
                    ImageLoader.load(favUrl, favIcon);
                }
            }
        }

        // With feed info and a non-null name, the subtitle is the formatted date, a comma and the
        // feed name; in every other case it is the date alone.
        if(showFeedInfo) {
            if (nameColumn > -1) {
                final String name = cursor.getString(nameColumn);
                if(name != null)
                    dateTextView.setText(DateFormatter.format(context, date.getTime()) + ", " + name);
                else dateTextView.setText(DateFormatter.format(context, date.getTime()));
            } else {
                dateTextView.setText(DateFormatter.format(context, date.getTime()));
            }
        } else dateTextView.setText(DateFormatter.format(context, date.getTime()));

        // Card rows get the theme background colour directly; other row views get it at 80% alpha.
        themeManager.applyTheme(viewHolder.itemView);
        if (viewHolder.itemView instanceof CardView) {
            ((CardView) viewHolder.itemView).setCardBackgroundColor(themeManager.getCurrentTheme().getColorTheme().getBackgroundStyleColor());
        } else
            viewHolder.itemView.setBackgroundColor(ColorUtil.withAlpha(themeManager.getCurrentTheme().getColorTheme().getBackgroundStyleColor(), 0.8f));

        // Dimming halves the alpha of whatever colour the title has at this point.
        final int currentTextColor = titleTextView.getCurrentTextColor();
        // Full colour is kept when the id is forced unread, or when isread is null and the id is
        // not in readIds. Otherwise the title is dimmed to half alpha.
        if (unreadIds.contains(id) || (cursor.isNull(isReadColumn) && !readIds.contains(id))) {
            // unread entries keep the normal text colour
        } else {
            titleTextView.setTextColor(ColorUtil.withAlpha(currentTextColor, 0.5f));
        }
    }

    private void showSnackbar(boolean isSaved, View view) {
        String message = "";
        if(isSaved)
            message = "Article saved to reading list";
        else message = "Article removed from reading list";
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row views come from ThemeManager and all of them share cardClickListener.
        View view = new ThemeManager().createEntryView(parent);
        view.setClickable(true);
        EntryViewHolder viewHolderInstance = new EntryViewHolder(view);
        view.setOnClickListener(cardClickListener);
        return viewHolderInstance;
    }

    private View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            ClickFeedback.perform(view);
            // The touch feedback runs first, and the listener is called 200 ms later with the
            // clicked row. itemClickListener must be set before any click, since it is used
            // without a null check.
            new UiHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    itemClickListener.onItemClick(view);
                }
            }, 200);
        }
    };

    /**
     * bindEntry checks mainImage and favIcon for null but uses titleText, subtitleText, iconImage
     * and shareButton directly, so the row layout must contain those four views.
     */
    public static class EntryViewHolder extends RecyclerView.ViewHolder {

        public ImageView mainImage;
        public TextView titleText;

        public TextView subtitleText;

        public ImageView iconImage;
        public ImageView favIcon;
        public ImageView shareButton;

        public EntryViewHolder(final View itemView) {
            super(itemView);
            mainImage = (ImageView) itemView.findViewById(R.id.main_image);
            titleText = (TextView) itemView.findViewById(android.R.id.text1);
            subtitleText = (TextView) itemView.findViewById(android.R.id.text2);
            iconImage = (ImageView) itemView.findViewById(android.R.id.icon);
            favIcon = (ImageView) itemView.findViewById(R.id.favIcon);
            shareButton = (ImageView) itemView.findViewById(R.id.share);
        }
    }

    public void setItemClickListener(EntryClickListener listener) {
        itemClickListener = listener;
    }

    public interface EntryClickListener {
        public void onItemClick(View v);
    }

}
