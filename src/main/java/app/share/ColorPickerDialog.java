/*
 * Shows a list of colours as round buttons in a five-column grid, with an optional name under
 * each, and reports a tap through the event bus. All its inputs travel as fragment arguments:
 * newInstance writes them, and both onCreateView and the adapter read them back. The adapter
 * builds every cell from the ColorItem at its position and marks the cell at the stored selected
 * index. The click listener reads getTag() when the tap happens, so a subscriber can tell which
 * picker the event came from.
 */
package app.share;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinozo.ui.base.BaseDialogFragment;
import com.brinozo.ui.views.CircularButton;

import core.shared.events.EventBus2;

import java.util.ArrayList;

/**
 * A grid of colour buttons, opened on the selected one (highlighted). A tap posts a
 * ColorPickedEvent carrying the colour and this dialog's tag, then closes the dialog.
 */
public class ColorPickerDialog extends BaseDialogFragment {

    /**
     * @param showNames whether the colour names are shown under the buttons
     */
    public static ColorPickerDialog newInstance(String title, ArrayList<ColorItem> colorItems, boolean showNames, int selectedIndex) {
        // Settings go into the arguments bundle rather than fields so that they are still there
        // when the fragment is recreated.
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        // BaseDialogFragment reads this key in its onCreateView, so the title appears without
        // further code here.
        args.putString("KEY_DIALOG_TITLE", title);
        args.putSerializable("KEY_COLOR_ITEMS", colorItems);
        args.putBoolean("KEY_SHOW_NAMES", showNames);
        args.putInt("KEY_SELECTED_INDEX", selectedIndex);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is the themed dialog body with its title line; the grid is appended below
        // the title.
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(5);
        // Unchecked cast: this must be the same ArrayList of ColorItem that newInstance stored.
        grid.setAdapter(new ColorsAdapter((ArrayList<ColorItem>) getArguments().getSerializable("KEY_COLOR_ITEMS")));
        // This only scrolls the grid so the selected colour is in view; the highlight itself is
        // drawn in getView.
        grid.setSelection(getArguments().getInt("KEY_SELECTED_INDEX"));
        root.addView(grid);
        return root;
    }

    private class ColorsAdapter extends BaseAdapter {
        private final ArrayList<ColorItem> items;

        ColorsAdapter(ArrayList<ColorItem> items) {
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ColorItem item = items.get(position);
            Context context = parent.getContext();
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            // convertView is ignored, so a new cell is built on every call and the highlight never
            // lingers on a reused view.
            if (position == getArguments().getInt("KEY_SELECTED_INDEX")) {
                cell.setBackgroundColor(0x33000000);
            }
            // 48 dp in pixels, rounded; for example, a density of 2.0 gives 96 px and 1.5 gives 72
            // px.
            int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
            CircularButton button = new CircularButton(context, null);
            button.setButtonColor(item.getColor());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getTag() is the tag the dialog was shown under, or null if it was shown
                    // without one.
                    EventBus2.post(new ColorPickedEvent(item, getTag()));
                    // The dialog is dismissed after posting, so exactly one colour is reported per
                    // opening.
                    dismiss();
                }
            });
            cell.addView(button, new LinearLayout.LayoutParams(size, size));
            // Both conditions must hold; a null name leaves only the button, even when names are
            // on.
            if (getArguments().getBoolean("KEY_SHOW_NAMES") && item.getName() != null) {
                TextView name = new TextView(context);
                name.setText(item.getName());
                cell.addView(name);
            }
            return cell;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }
    }

    /**
     * The picked colour, and the tag of the dialog it was picked in.
     */
    public static class ColorPickedEvent {
        /**
         * Returned as the same object the dialog was given.
         */
        private final ColorItem colorItem;
        private final String tag;

        public ColorPickedEvent(ColorItem colorItem, String tag) {
            this.colorItem = colorItem;
            this.tag = tag;
        }

        public ColorItem getColorItem() {
            return colorItem;
        }

        public String getTag() {
            return tag;
        }
    }
}
