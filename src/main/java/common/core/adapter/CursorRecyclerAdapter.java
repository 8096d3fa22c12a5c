package common.core.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a cursor, in the manner of CursorAdapter: one item per row, the row
 * id (_id) as stable item id, bindEntry called with the cursor moved to the item's row.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected Context context;
    private Cursor cursor;
    private boolean dataValid;
    private int rowIdColumn = -1;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataValid = false;
            notifyDataSetChanged();
            CursorRecyclerAdapter.this.onInvalidated();
        }
    };

    /**
     * flags as CursorAdapter's; none is acted on here: new rows arrive as new cursors (a loader).
     */
    public CursorRecyclerAdapter(Context context, Cursor c, int flags) {
        this.context = context;
        setHasStableIds(true);
        // Not through swapCursor: a subclass's override would run before its fields are set.
        attach(c);
    }

    public abstract void bindEntry(VH viewHolder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!dataValid || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("no row at position " + position);
        }
        bindEntry(holder, cursor);
    }

    @Override
    public int getItemCount() {
        return dataValid && cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        }
        return RecyclerView.NO_ID;
    }

    public Cursor getCursor() {
        return cursor;
    }

    /** Swaps in the new cursor and closes the old one. */
    public void changeCursor(Cursor cursor) {
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    /** Swaps in the new cursor and returns the old one, not closed; null if it is the same. */
    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return null;
        }
        Cursor old = cursor;
        if (old != null) {
            old.unregisterDataSetObserver(dataSetObserver);
        }
        attach(newCursor);
        notifyDataSetChanged();
        return old;
    }

    private void attach(Cursor newCursor) {
        cursor = newCursor;
        dataValid = newCursor != null;
        rowIdColumn = dataValid ? newCursor.getColumnIndexOrThrow("_id") : -1;
        if (dataValid) {
            newCursor.registerDataSetObserver(dataSetObserver);
        }
    }

    /** Called after the cursor became invalid (closed or deactivated): no items until a new one. */
    protected void onInvalidated() {
    }
}
