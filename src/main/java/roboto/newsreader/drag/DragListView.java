/*
 * Lets the user drag list rows to a new place once a drop listener is set. A long press draws the
 * pressed row into a bitmap and shows it as a DragView at the press point. While that view exists,
 * onTouchEvent consumes every event: it moves the view and scrolls near the edges. On release it
 * works out the target row and reports from and to. onTouchEvent stores the touch point on every
 * event, which is how startDrag knows where the press happened.
 */
package roboto.newsreader.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose rows are dragged to a new place after a long press, while a drop listener is
 * set: a DragView (the row's picture) follows the finger, and the drop reports both positions.
 */
public class DragListView extends ListView {

    /**
     * from and to are adapter positions. It is called only on ACTION_UP, and only when the two
     * differ.
     */
    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    /**
     * Non-null exactly while a drag runs; onTouchEvent then handles all events itself.
     */
    private DragView dragView;
    private int dragPosition;
    /**
     * lastX and lastY hold the latest touch point in this view's coordinates. startDrag reads them
     * as the press point, because the long-click callback carries no coordinates.
     */
    private int lastX;
    private int lastY;

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
        // Returning true consumes the long press so no click follows it. A null listener removes
        // the handler, so no new drag can start.
        setOnItemLongClickListener(dropListener == null ? null : (parent, row, position, id) -> {
            startDrag(row, position);
            return true;
        });
    }

    private void startDrag(View row, int position) {
        // The bitmap has the row's current size, and row.draw paints the row's look into it.
        Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        int[] onScreen = new int[2];
        // Adding the list's screen offset puts the start point in screen coordinates, the same
        // space as the getRawX/getRawY values used on moves.
        getLocationOnScreen(onScreen);
        // The third and fourth arguments are the press point inside the row: a press at y 130 on a
        // row whose top is 100 gives 30.
        dragView = new DragView(getContext(), bitmap, lastX - row.getLeft(), lastY - row.getTop(), 0, 0, row.getWidth(), row.getHeight());
        dragView.addToWindow(getWindowToken(), lastX + onScreen[0], lastY + onScreen[1]);
        dragPosition = position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stored before the drag check so startDrag has the point even when no drag runs.
        lastX = (int) event.getX();
        lastY = (int) event.getY();
        if (dragView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            // In a 600 px high list, each move above y 100 scrolls 60 px up and each move below y
            // 500 scrolls 60 px down.
            case MotionEvent.ACTION_MOVE:
                dragView.updatePosition((int) event.getRawX(), (int) event.getRawY());
                // Near the top or bottom edge the list scrolls along.
                if (lastY < getHeight() / 6) smoothScrollBy(-getHeight() / 10, 50);
                else if (lastY > getHeight() * 5 / 6) smoothScrollBy(getHeight() / 10, 50);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared on both up and cancel, so later touches go back to normal list handling.
                dragView.removeFromWindow();
                dragView = null;
                // Off any row, a finger above the list gives the first visible position; a finger
                // anywhere else off a row, such as below the last row, gives the last visible one.
                int to = pointToPosition(lastX, lastY);
                if (to == INVALID_POSITION) to = lastY < 0 ? getFirstVisiblePosition() : getLastVisiblePosition();
                // A cancel ends the drag without a drop, and dropping a row on itself reports
                // nothing.
                if (event.getAction() == MotionEvent.ACTION_UP && to != dragPosition) dropListener.drop(dragPosition, to);
                break;
        }
        return true;
    }
}
