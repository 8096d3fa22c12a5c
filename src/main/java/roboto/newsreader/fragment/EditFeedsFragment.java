/*
 * Edits the feed list in a mode chosen by argument. The mode sets the row layout, the click or
 * drag handling and the loader's selection. Rows come from a cursor loader over the grouped feeds,
 * and each action reads ids and columns from the adapter's cursor by list position. In reorder
 * mode a drop rewrites the priority of every row. In add-group mode the name bar and checkboxes
 * build a new group; in the remaining mode a tap opens a dialog to rename, readdress or delete.
 * Each stored change goes through the content resolver and then feedsChanged.
 */
package roboto.newsreader.fragment;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import core.shared.events.EventBus2;

import net.ralnenia.feedex.provider.FeedDataContentProvider;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import java.util.ArrayList;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.FeedsEditedEvent;
import roboto.newsreader.drag.DragListView;

/**
 * Edits the subscribed feeds in one of three modes (EXTRA_MODE): 1 edit (rename a feed or group,
 * change a feed's address, delete), 2 reorder (drag the rows), 3 add group (name it and tick its
 * feeds). Every stored change posts a FeedsEditedEvent.
 */
public class EditFeedsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * newInstance stores the mode under this key, and onCreateView reads it back with 1 as the
     * default.
     */
    public static final String EXTRA_MODE = "EXTRA_MODE";

    /**
     * Set in onCreateView before initLoader, because onCreateLoader reads it for its selection.
     */
    private int mode;
    private DragListView listView;
    /**
     * Used only in mode 3, the only mode in which its bar is visible.
     */
    private EditText groupName;
    /**
     * Holds the loader's cursor. The actions below look rows up by list position, which is also
     * the cursor position.
     */
    private SimpleCursorAdapter adapter;

    public static EditFeedsFragment newInstance(int mode) {
        EditFeedsFragment fragment = new EditFeedsFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mode = getArguments().getInt(EXTRA_MODE, 1);
        View view = inflater.inflate(R.layout.fragment_edit_feeds, container, false);
        listView = view.findViewById(R.id.edit_feeds_list);
        groupName = view.findViewById(R.id.group_name);
        view.findViewById(R.id.add_group_bar).setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        // In mode 3 the rows carry checkboxes; in every mode the computed "title" column fills
        // text1.
        adapter = new SimpleCursorAdapter(getActivity(), mode == 3 ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1,
                null, new String[]{"title"}, new int[]{android.R.id.text1}, 0);
        listView.setAdapter(adapter);
        if (mode == 2) {
            // The drag list reports adapter positions, which moveFeed applies to the cursor's row
            // order.
            listView.setDropListener(this::moveFeed);
        } else if (mode == 3) {
            // Multiple choice makes the list keep the tick state that addGroup reads.
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            view.findViewById(R.id.add_group_button).setOnClickListener(v -> addGroup());
        } else {
            // Taken by mode 1 and by any other value not handled above.
            listView.setOnItemClickListener((parent, row, position, id) -> editFeed(position));
        }
        // Calls onCreateLoader now, after mode and adapter are set. initLoader reuses an existing
        // loader with id 0 when there is one.
        LoaderManager.getInstance(this).initLoader(0, null, this);
        return view;
    }

    /** Groups and feeds in drawer order, a group's feeds indented; mode 3 lists the feeds only. */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A feed with a groupid and no name shows four spaces and then its url. editFeed relies on
        // the column order: 0 _id, 2 isgroup, 3 name, 4 url.
        return new CursorLoader(getActivity(), FeedColumns.GROUPED_FEEDS_CONTENT_URI,
                new String[]{"_id", "CASE WHEN groupid IS NULL THEN '' ELSE '    ' END || IFNULL(name, url) AS title", "isgroup", "name", "url"},
                mode == 3 ? "isgroup=0" : null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // swapCursor leaves the old cursor open, because the loader owns and closes its cursors.
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the reference before the loader closes this cursor.
        adapter.swapCursor(null);
    }

    private ContentResolver resolver() {
        // The dialog callbacks call this later; requireActivity throws if the fragment is no
        // longer attached.
        return requireActivity().getContentResolver();
    }

    /** Reloads the lists that show feeds and tells the editing screen. */
    private void feedsChanged() {
        FeedDataContentProvider.notifyAllFromEntryUri(FeedColumns.CONTENT_URI, false);
        EventBus2.post(new FeedsEditedEvent());
    }

    private void editFeed(int position) {
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        // The id in column 0 gives the row's uri, which both Save and Delete use.
        final Uri feedUri = FeedColumns.CONTENT_URI(cursor.getLong(0));
        // A group gets only the name field, and Save writes no url for it.
        final boolean isGroup = cursor.getInt(2) == 1;
        final EditText name = new EditText(getActivity());
        name.setHint(R.string.feed_name);
        // A null name leaves the field empty.
        name.setText(cursor.getString(3));
        final EditText url = new EditText(getActivity());
        url.setHint(R.string.feed_url);
        url.setText(cursor.getString(4));
        LinearLayout fields = new LinearLayout(getActivity());
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(name);
        if (!isGroup) fields.addView(url);
        new AlertDialog.Builder(requireActivity())
                .setTitle(isGroup ? R.string.edit_group : R.string.edit_feed)
                .setView(fields)
                .setPositiveButton(R.string.save, (dialog, which) -> {
                    ContentValues values = new ContentValues();
                    String newName = name.getText().toString().trim();
                    // Without a name the address is shown.
                    if (newName.isEmpty()) values.putNull("name");
                    else values.put("name", newName);
                    if (!isGroup) values.put("url", url.getText().toString().trim());
                    // The update comes first, so the reload that feedsChanged triggers sees the
                    // new values.
                    resolver().update(feedUri, values, null, null);
                    feedsChanged();
                })
                .setNeutralButton(R.string.delete, (dialog, which) -> {
                    resolver().delete(feedUri, null, null);
                    feedsChanged();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Stores the new order as the priorities 1..n of all rows. */
    private void moveFeed(int from, int to) {
        // Reads every row's id in the shown order. Groups and feeds both get priorities, since
        // mode 2 loads all rows.
        Cursor cursor = adapter.getCursor();
        ArrayList<Long> ids = new ArrayList<>();
        // Starting at -1 makes the first moveToNext land on row 0, wherever the cursor was left.
        for (cursor.moveToPosition(-1); cursor.moveToNext(); ) {
            ids.add(cursor.getLong(0));
        }
        // to counts after the removal: ids [a,b,c,d] with from 0 and to 2 become [b,c,a,d], stored
        // as priorities b 1, c 2, a 3, d 4.
        ids.add(to, ids.remove(from));
        for (int i = 0; i < ids.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("priority", i + 1);
            resolver().update(FeedColumns.CONTENT_URI(ids.get(i)), values, null, null);
        }
        // Notifies once, after all n updates.
        feedsChanged();
    }

    /** Stores a group of the given name holding the ticked feeds, then closes the editor. */
    private void addGroup() {
        String name = groupName.getText().toString().trim();
        // A blank name shows an error and stores nothing.
        if (name.isEmpty()) {
            groupName.setError(getString(R.string.group_name_needed));
            return;
        }
        ContentValues group = new ContentValues();
        group.put("name", name);
        ContentValues inGroup = new ContentValues();
        // insert returns the new group's uri; its id becomes the groupid written to each ticked
        // feed.
        inGroup.put("groupid", ContentUris.parseId(resolver().insert(FeedColumns.GROUPS_CONTENT_URI, group)));
        // The array can hold positions that were unticked again, with the value false, so each
        // value is checked.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            // getItemId gives the _id of the row at that position.
            if (checked.valueAt(i)) resolver().update(FeedColumns.CONTENT_URI(adapter.getItemId(checked.keyAt(i))), inGroup, null, null);
        }
        feedsChanged();
        // Leaves the editor once the group is stored.
        requireActivity().onBackPressed();
    }
}
