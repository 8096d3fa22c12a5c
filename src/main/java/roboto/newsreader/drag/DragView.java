/*
 * A floating overlay that shows a cropped copy of a bitmap in its own sub-panel window and follows
 * a touch point. addToWindow must be called before updatePosition, because it builds the layout
 * params that updatePosition changes. The touch offsets keep the image anchored where it was
 * grabbed. Removing the window detaches the view, which recycles its bitmap, so an instance is not
 * meant to be shown again after removal.
 */
package roboto.newsreader.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class DragView extends View {
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private Bitmap bitmap;
	private int offsetX;
	private int offsetY;
	private Paint paint;

	private float bitmapScale;
	private float scale = 1.0f;

	public DragView(Context context, Bitmap bitmap, int inTouchOffsetX,
			int inTouchOffsetY, int registrationX, int registrationY,
			int width, int height) {
		super(context);
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		Matrix scale = new Matrix();

		// With dim at 0 the scale factor is width/width. For width 80 the matrix is 1.0, so the
		// width-by-height region starting at (registrationX, registrationY) is copied at its
		// original size.
		float dim = 0;
		float width2 = width + dim;

		float sx = width2 / width;
		bitmapScale = sx;
		scale.setScale(sx, sx);
		this.bitmap = Bitmap.createBitmap(bitmap, registrationX, registrationY,
				width, height, scale, true);
		// These offsets are subtracted from every window position, so the grabbed point of the
		// image stays under the finger.
		offsetX = inTouchOffsetX + (int) dim;
		offsetY = inTouchOffsetY + (int) dim;
	}

	void updatePosition(int x, int y) {
		layoutParams.x = x - offsetX;
		layoutParams.y = y - offsetY;
		windowManager.updateViewLayout(this, layoutParams);
	}

	void removeFromWindow() {
		windowManager.removeView(this);
	}

	public void addToWindow(IBinder inWindowToken, int x, int y) {
		layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, x - offsetX,
				y - offsetY, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
				PixelFormat.TRANSLUCENT);
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		layoutParams.token = inWindowToken;
		layoutParams.setTitle("DragView");
		windowManager.addView(this, layoutParams);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The bitmap is released as soon as the view leaves its window, so it cannot be drawn
		// again afterwards.
		bitmap.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		float width;

		width = bitmap.getWidth();

		float scale = this.scale;

		// Below full size the drawing is shrunk toward the image centre. For width 100 and scale
		// 0.8, dx is 10, so both axes shift by 10 before scaling and the 80-pixel image sits
		// inset.
		if (scale < 0.999f) { // allow for some float error
			float dx = (width - width * scale) / 2f;
			canvas.translate(dx, dx);
			canvas.scale(scale, scale);
		}

		canvas.drawBitmap(bitmap, 0, 0, paint);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// The view is exactly as large as the cropped bitmap, and the WRAP_CONTENT window takes
		// that size.
		setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
	}

	public void setPaint(Paint paint) {
		this.paint = paint;

		invalidate();
	}
}
