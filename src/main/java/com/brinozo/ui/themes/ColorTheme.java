/*
 * Holds a named palette choice, a dark flag and a background color, and turns them into a style
 * resource and its primary, primary dark and accent colors. Only the three @Expose fields are
 * meant for Gson; the resolved colors are computed lazily by wrapping the application context in
 * the chosen style. A static map from color name to ColorPalette is built once and shared by all
 * instances. The default background color is read from RobotoApplication's context when the class
 * loads, so that context must already be set.
 */
package com.brinozo.ui.themes;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import roboto.maxnewsreader.indianews.R;

import com.google.gson.annotations.Expose;
import com.brinozo.app.RobotoApplication;

import java.util.HashMap;

public class ColorTheme {

	@Expose
	private String colorThemeName;
	
	@Expose
	private int backgroundStyleColor;
	
	@Expose
	private boolean isDarkTheme;
	
	/**
	 * Cache of resolved colors, filled by the first color getter and then kept for the life of
	 * this object.
	 */
	private ColorThemeProperties properties;
	
	/* Indicates the default background style color */
	private static final int DEFAULT_BACKGROUND_STYLE_COLOR = RobotoApplication.getContext().getResources()
			.getColor(R.color.defaultBackgroundStyle);

	/**
	 * Shared by every instance and filled only once.
	 */
	private static HashMap<String, ColorPalette> colorThemesMap;
	
	/**
	 * A new theme starts with the default background color and the light variant, since
	 * isDarkTheme defaults to false.
	 */
	public ColorTheme(String colorThemeName) {
		this.colorThemeName = colorThemeName;
		this.backgroundStyleColor = DEFAULT_BACKGROUND_STYLE_COLOR;
	}

	private void createColorThemeIdsMap() {
		if (colorThemesMap != null) {
			return;
		}
		// Sized to the number of palettes; if two palettes share a color name, the later one
		// replaces the earlier entry.
		colorThemesMap = new HashMap<String, ColorPalette>(
				ColorPalette.values().length);

		for (ColorPalette colorThemeId : ColorPalette.values()) {
			String colorThemeName = colorThemeId.getColorName();
			colorThemesMap.put(colorThemeName, colorThemeId);
		}
	}
	
	private void fillThemeProperties() {
		int colorThemeResId = getColorThemeStyleInternal();
		Context context = RobotoApplication.getContext();
		// Wrapping the app context in the style lets its attributes be resolved without an
		// activity.
		ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, colorThemeResId);
		Resources.Theme theme = themeWrapper.getTheme();
		properties = new ColorThemeProperties();
		TypedValue typedvalueattr = new TypedValue();
		// One TypedValue is reused, so each data value is read right after its own resolve.
		theme.resolveAttribute(R.attr.colorPrimary, typedvalueattr, true);
		properties.colorPrimary = typedvalueattr.data;
		theme.resolveAttribute(R.attr.colorPrimaryDark, typedvalueattr, true);
		properties.colorPrimaryDark = typedvalueattr.data;
		theme.resolveAttribute(R.attr.colorAccent, typedvalueattr, true);
		properties.colorAccent =  typedvalueattr.data;
	}
	
	private int getColorThemeStyleInternal() {
		ColorPalette colorPalette = null;
		if (colorThemesMap == null) {
			createColorThemeIdsMap();
		} 
		
		// A name that matches a palette gives its dark style when isDarkTheme is true and its
		// light style otherwise; an unknown name falls through to the default palette's light
		// style whatever the dark flag is.
		colorPalette = colorThemesMap.get(colorThemeName);
		
		if (colorPalette != null) {
			return isDarkTheme ? colorPalette.getDarkStyleResId() : colorPalette.getLightStyleResId();
		}
		
		// If color theme style was not found from the name then return default
		return Theme.DEFAULT_COLOR_THEME_ID.getLightStyleResId();
	}
	
	public int getBackgroundStyleColor() {
		return backgroundStyleColor;
	}

	public int getColorAccent() {
		if (properties == null) {
			fillThemeProperties();
		}
		return properties.colorAccent;
	}
	
	public int getColorPrimary() {
		if (properties == null) {
			fillThemeProperties();
		}
		return properties.colorPrimary;
	}
	
	public int getColorPrimaryDark() {
		if (properties == null) {
			fillThemeProperties();
		}
		return properties.colorPrimaryDark;
	}
	
	public String getColorThemeName() {
		return colorThemeName;
	}
	
	public int getColorThemeStyleResId() {
		return getColorThemeStyleInternal();
	}
	
	public boolean isDarkTheme() {
		return isDarkTheme;
	}
	
	public void setBackgroundStyleColor(int backgroundStyleColor) {
		this.backgroundStyleColor = backgroundStyleColor;
	}
	
	public void setIsDarkTheme(boolean isDarkTheme) {
		this.isDarkTheme = isDarkTheme;
	}
	
	class ColorThemeProperties {
		int colorPrimary;
        int colorPrimaryDark;
        int colorAccent;
	}
}
