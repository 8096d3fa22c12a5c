/*
 * Text view that records four styling flags from its XML attributes and exposes them through
 * getters; nothing in this class applies them to the text.
 */
package com.brinozo.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import roboto.maxnewsreader.indianews.R;

public class CustomTextView extends AppCompatTextView
{
	private boolean capitalized;
	private boolean underlined;
	private String textSizeLevel;
	private boolean autoSized;

	public CustomTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		readAttributes(context, attrs);
	}

	/**
	 * Without attributes, every flag stays false, including autoSized, whose XML default is true;
	 * textSizeLevel is null when the attribute is absent.
	 */
	private void readAttributes(Context context, AttributeSet attrs)
	{
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(
					attrs, R.styleable.CustomTextView
			);

			capitalized = a.getBoolean(
					R.styleable.CustomTextView_capitalized,
					false);
			textSizeLevel = a.getString(R.styleable.CustomTextView_textSizeLevel);
			autoSized = a.getBoolean(
					R.styleable.CustomTextView_autoSized,
					true
			);
			underlined = a.getBoolean(
					R.styleable.CustomTextView_underlined,
					false);

			a.recycle();
		}
	}

	public boolean isUnderlined()
	{
		return underlined;
	}

	public boolean isCapitalized()
	{
		return capitalized;
	}

	public boolean isAutoSized()
	{
		return autoSized;
	}

	public String getTextSizeLevel()
	{
		return textSizeLevel;
	}

}
