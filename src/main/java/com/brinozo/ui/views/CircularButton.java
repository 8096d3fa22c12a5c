/*
 * Image view drawn as a filled circle inset from its bounds, with an optional ring behind it, an
 * optional bitmap clipped to the circle and an optional plus, minus or cross stroke on top.
 * onSizeChanged computes the geometry and onDraw reads it, so shapes have no size until the first
 * size change. Colours come first from XML attributes, and then the current theme overwrites the
 * stored button and shadow colours and the border colour. A touch listener dims the fill and
 * removes its shadow while pressed, restores both on release, and returns false so normal click
 * handling still runs.
 */
package com.brinozo.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import roboto.maxnewsreader.indianews.R;

import com.brinozo.ui.themes.ThemeManager;

public class CircularButton extends AppCompatImageView
{

	public static final String TAG = CircularButton.class.getSimpleName();

	/**
	 * Fraction of the radius left free around the inner circle, also used as the shadow blur. For
	 * a 100 x 80 view, the radius is 40, innerRadius is 34 and the blur is 6.
	 */
	private static float INSET_RATIO = 0.15f;
	protected int radius;
	protected float centerX, centerY, innerRadius;
	protected Paint fillPaint;
	private int buttonColor = Color.TRANSPARENT;
	private int shadowColor = Color.GRAY;
	private boolean shadowEnabled;
	private String symbolName;
	private boolean hasBorder;
	private int borderWidth;
	private Paint imagePaint, borderPaint;
	private BitmapShader shader;
	private boolean editable = true;
	private View.OnTouchListener touchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Half alpha while pressed; clearing the shadow layer makes the pressed button
				// look flat.
				fillPaint.setAlpha(128);
				fillPaint.clearShadowLayer();
				invalidate();
				return false;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL
					|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
				fillPaint.setAlpha(255);
				// Re-adds the shadow only when shadowEnabled is set; otherwise the fill stays
				// without a shadow after the first press.
				setShadowColor(shadowColor);
				invalidate();
				if (event.getAction() == MotionEvent.ACTION_UP) {
				}
				return false;
			}

			return false;
		}
	};

	public CircularButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Set before init runs; no XML attribute changes this 1 px width.
		borderWidth = 1;
		init(context, attrs);
	}

	private void drawImage(Canvas canvas)
	{
		if (getDrawable() == null) {
			return;
		}
		Bitmap bitmap = null;
		// Only a BitmapDrawable is drawn. The bitmap is rescaled to the whole canvas on
		// every draw, and the shader shows it only inside the inner circle.
		BitmapDrawable bitmapDrawable = getDrawable() instanceof BitmapDrawable ? (BitmapDrawable)getDrawable() : null;

		if (bitmapDrawable != null) {
			bitmap = bitmapDrawable.getBitmap();
		}
		if (bitmap != null) {
			// The aspect ratio is not kept: a 200 x 100 bitmap on a 100 x 100 canvas is squeezed
			// to half its width.
			Bitmap bmp = Bitmap.createScaledBitmap(
					bitmap, canvas.getWidth(), canvas.getHeight(), false);
			shader = new BitmapShader(
					bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			imagePaint.setShader(shader);
			canvas.drawCircle(
					centerX,
					centerY,
					innerRadius,
					imagePaint
			);
		}
	}

	private void drawSymbol(Canvas canvas)
	{
		if (symbolName == null) {
			return;
		}
		Paint symbolPaint = new Paint();
		symbolPaint.setColor(Color.WHITE);
		symbolPaint.setStrokeWidth(10);
		// Equal to half of innerRadius; with innerRadius 34, each stroke runs 17 px either side of
		// the centre.
		float halfLength = innerRadius - 0.5f * innerRadius;

		// valueOf throws IllegalArgumentException unless the XML buttonSymbol string is exactly
		// plus, minus or cross, with matching case.
		ButtonSymbol buttonSymbol = ButtonSymbol.valueOf(symbolName);
		switch (buttonSymbol) {
			case plus:
				canvas.drawLine(
						centerX - halfLength, centerY, centerX + halfLength, centerY, symbolPaint
				);
				canvas.drawLine(
						centerX, centerY - halfLength, centerX, centerY + halfLength, symbolPaint
				);
				break;
			case minus:
				canvas.drawLine(
						centerX - halfLength, centerY, centerX + halfLength, centerY, symbolPaint
				);
				break;
			case cross:
				canvas.drawLine(
						centerX - halfLength, centerY - halfLength, centerX + halfLength, centerY + halfLength,
						symbolPaint
				);
				canvas.drawLine(
						centerX + halfLength, centerY - halfLength, centerX - halfLength, centerY + halfLength,
						symbolPaint
				);
				break;
		}
	}

	private void init(Context context, AttributeSet attrs)
	{
		setClickable(true);
		setScaleType(ScaleType.CENTER_CROP);
		setAdjustViewBounds(true);
		// Software rendering is used because setShadowLayer on non-text drawing is not rendered by
		// hardware acceleration below API 28.
		if (Build.VERSION.SDK_INT
				>= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		// With no attributes, the defaults stay: transparent fill, gray shadow, no symbol, and
		// border and shadow both off.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(
					attrs, R.styleable.CircularButton
			);
			buttonColor = a.getColor(
					R.styleable.CircularButton_buttonColor,
					buttonColor
			);
			shadowColor = a.getColor(
					R.styleable.CircularButton_shadowColor,
					shadowColor
			);
			symbolName = a.getString(
					R.styleable.CircularButton_buttonSymbol);
			hasBorder = a.getBoolean(
					R.styleable.CircularButton_hasBorder,
					false
			);
			shadowEnabled = a.getBoolean(
					R.styleable.CircularButton_shadowEnabled,
					false
			);
			a.recycle();
		}
		setButtonColor(buttonColor);
		setOnTouchListener(touchListener);
		// Must come before the theme's setBorderColor call below, which skips its paint update
		// while borderPaint is still null.
		initPaints();

		// These fields are reassigned after setButtonColor has run, so the fill paint keeps the
		// attribute colour while getButtonColor returns the theme's primary colour.
		ThemeManager themeManager = new ThemeManager();
		buttonColor = themeManager.getCurrentTheme().getColorTheme().getColorPrimary();
		shadowColor = themeManager.getCurrentTheme().getFont().getColor();

		setBorderColor(themeManager.getCurrentTheme().getFont().getColor());
	}

	private void initPaints()
	{
		imagePaint = new Paint();
		imagePaint.setAntiAlias(true);

		borderPaint = new Paint();
		// This resource colour is replaced by the theme's font colour when init continues.
		setBorderColor(getResources().getColor(R.color.circular_button_border));
		borderPaint.setAntiAlias(true);
	}

	public boolean isEditable()
	{
		return editable;
	}

	// Setters and Getters
	public int getButtonColor()
	{
		return buttonColor;
	}

	public int getShadowColor()
	{
		return shadowColor;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The ring is a full disc of radius innerRadius plus borderWidth, drawn first; the fill
		// then covers all of it except an outer band borderWidth px wide.
		if (hasBorder) {
			canvas.drawCircle(
					centerX,
					centerY,
					innerRadius + borderWidth,
					borderPaint
			);
		}
		canvas.drawCircle(
				centerX,
				centerY,
				innerRadius,
				fillPaint
		);

		drawImage(canvas);

		drawSymbol(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// Integer division: a 101 px width gives a centerX of 50.
		centerX = w / 2;
		centerY = h / 2;
		radius = Math.min(w, h) / 2;
		// Reapplied here because the shadow blur depends on radius, which has just been
		// recomputed; the blur reads only radius, so the order relative to innerRadius does not
		// matter.
		setShadowColor(shadowColor);
		innerRadius = radius - radius * INSET_RATIO;
	}

	public void setBorderColor(final int borderColor)
	{
		if (borderPaint != null) {
			borderPaint.setColor(borderColor);
		}
		invalidate();
	}

	public void setBorderWidth(int borderWidth)
	{
		this.borderWidth = borderWidth;
		invalidate();
	}

	public void setButtonColor(int buttonColor)
	{
		this.buttonColor = buttonColor;
		fillPaint.setColor(buttonColor);
		invalidate();
	}

	public void setButtonSymbol(ButtonSymbol buttonSymbol)
	{
		this.symbolName = buttonSymbol.name();
		invalidate();
	}

	/**
	 * Only stored here; within this class, nothing reads it except isEditable.
	 */
	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}

	public void setShadowColor(int shadowColor)
	{
		// When shadows are disabled, the colour is not stored either, so getShadowColor keeps
		// returning the old value.
		if (shadowEnabled) {
			this.shadowColor = shadowColor;
			fillPaint.setShadowLayer(
					radius * INSET_RATIO, 0.0f, 0.0f, shadowColor
			);
			invalidate();
		}
	}

	public enum ButtonSymbol
	{
		plus, minus, cross
	}

}
