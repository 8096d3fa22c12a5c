package com.brinozo.ui.themes;

import android.app.Application;

import common.font.style.FontStyle;

import com.google.gson.annotations.Expose;

/**
 * Only name, color and size are serialized. A value of 0 for color or size means unset, and the
 * getters replace it with a default.
 */
public class Font {

	@Expose
	private String fontName;
	@Expose
	private int fontColor;
	@Expose
	private float fontSize;
	
	private static final int DEFAULT_SIZE_INDEX = 4;
	/**
	 * Ascending order; the step methods move one index along it. DEFAULT_SIZE_INDEX 4 is 18.
	 */
	private static float[] fontSizeRange = {10f, 12f,14f, 16f, 18f, 20f,
									24f, 28f, 32f, 36f, 42f,
									48f, 60f};
	
	public Font(String fontName) {
		this.fontName = fontName;
	}
	
	private FontFamily getFontIdFromName(String fontName) {
		
		if (fontName != null) {
			FontFamily [] fontList = FontFamily.values();
			for (FontFamily font : fontList) {
				if (font.getName().equals(fontName)) {
					return font;
				}
			}
		}
		
		// A null or unknown name resolves to the default family, so getPath and getTypeface fall
		// back to it.
		return Theme.DEFAULT_FONT_ID;
	}
	
	public static float[] getSizeArray() {
		return fontSizeRange;
	}
	
	/**
	 * A size not in the table counts as the default 18, so 17 steps down to 16. At 10 (index 0)
	 * nothing changes.
	 */
	public void decrementSizeByOne() {
		float currentFontSize = getSize();
		
		int pos = -1;
		for (int i=0; i<getSizeArray().length; i++) {
			if (currentFontSize == getSizeArray()[i]) {
				pos = i;
			}
		}
		/* Fall back to the default size when the current size is not in the range */
		if (pos == -1) {
			pos = DEFAULT_SIZE_INDEX;
		}
		/* Range check */
		if (pos <= 0) {
			// Already at the smallest size
			return;
		}
		// Set size
		setSize(getSizeArray()[pos -1]);
	}
	
	public int getColor() {
		if (fontColor == 0) {
			fontColor = Theme.DEFAULT_FONT_COLOR;
		}
		return fontColor;
	}
	
	public float getDefaultSize() {
		return fontSizeRange[DEFAULT_SIZE_INDEX];
	}
	
	public String getName(){
		return fontName;
	}
	public String getPath() {
		FontFamily font = getFontIdFromName(fontName);
		return font.getPath();
	}
	
	public float getSize() {
		if (fontSize == 0) {
			fontSize = getDefaultSize();
		}
		return fontSize;
	}
	
	public FontStyle getTypeface(Application app) {
		FontFamily font = getFontIdFromName(fontName);
		return font.getTypeface();
	}
	
	/**
	 * A size not in the table counts as index 4, so 17 steps up to 20. At 60, the last index 12,
	 * nothing changes.
	 */
	public void incrementSizeByOne() {
		
		float currentFontSize = getSize();
		
		int pos = -1;
		for (int i=0; i<getSizeArray().length; i++) {
			if (currentFontSize == getSizeArray()[i]) {
				pos = i;
			}
		}
		/* Fall back to the default size when the current size is not in the range */
		if (pos == -1) {
			pos = DEFAULT_SIZE_INDEX;
		}
		/* Range check */
		if (pos + 1 > getSizeArray().length - 1) {
			// Cannot increment more than the max of the array
			return;
		}
		// Set size
		setSize(getSizeArray()[pos + 1]);
	}
	
	public void setColor(int fontColor) {
		this.fontColor = fontColor;
	}
	
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}
	
	public void setSize(float fontSize) {
		this.fontSize = fontSize;
	}
}
