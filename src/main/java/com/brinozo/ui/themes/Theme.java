package com.brinozo.ui.themes;

import android.content.Context;
import android.graphics.drawable.Drawable;

import roboto.maxnewsreader.indianews.R;

import com.google.gson.annotations.Expose;
import com.brinozo.app.RobotoApplication;

import java.util.ArrayList;

public abstract class Theme {

	public static final float ALPHA = 0.8f;
	public static final float ALPHA_X = 0.6f;
	public static final float ALPHA_XX = 0.2f;
	
    public static final float MAX_BLUR_RADIUS = 30;
    public static final float MAX_BLUR_SAMPLING = 10;
	
	private static final int DEFAULT_BLUR_FACTOR = 60;
	public static final float DEFAULT_SCREEN_BRIGHTNESS = -1f;
	
	public static final String TAG = "Theme";
	
	public static final ThemeId DEFAULT_THEME_ID = ThemeId.THEME_BEAUTIFUL_CARDS;
	protected static FontFamily DEFAULT_FONT_ID = FontFamily.Roboto_Regular;
	/**
	 * These static defaults read resources through the application context, so this class must
	 * load after RobotoApplication.onCreate.
	 */
	protected static final int DEFAULT_FONT_COLOR = RobotoApplication.getContext().getResources().getColor(R.color.defaultFont);
	protected static final ColorPalette DEFAULT_COLOR_THEME_ID = ColorPalette.CYAN;
	protected static final String DEFAULT_COLOR_THEME = DEFAULT_COLOR_THEME_ID.getColorName();
	
	public static final int DEFAULT_WALL_PAPER = R.drawable.defaultWallpaper;
	
	@Expose
	private int blurFactor;
	@Expose
	private ColorTheme colorTheme;
	@Expose
	private Font font;
	@Expose
	private float screenBrightness;
	@Expose
	private boolean showWallPaper;
	@Expose
	private String wallPaper;
	
	/**
	 *  ThemeId uniquely identifies a theme and can be used as a key
	 *  to store instances in map like datastructure. This field should not 
	 *  been considered to be persisted (@Expose) and saved on disk. 
	 */
	private ThemeId themeId;

	/**
	 * Defaults are applied here. font and colorTheme start as null and are created by their
	 * getters on first access.
	 */
	public Theme(ThemeId themeId) {
		this.themeId = themeId;
		resetToDefault();
	}
	

	
	public static Drawable getDefaultWallPaper(Context context) {
		return context.getResources().getDrawable(DEFAULT_WALL_PAPER);
	}	
	/**
	 * Returns a List of all available color themes.
	 * 
	 * @return List of all available colorthemes
	 */
	public ArrayList<ColorTheme> getColorThemesList() {
		// Builds fresh ColorTheme objects on every call, one per palette in enum order. Each has
		// the default background color and the light style.
		ArrayList<ColorTheme> colorThemesList;
		ColorPalette[] colorPaletteList = ColorPalette.values();
		colorThemesList = new ArrayList<ColorTheme>(colorPaletteList.length);
		for(ColorPalette colorPalette : colorPaletteList) {
			ColorTheme colorTheme = new ColorTheme(colorPalette.getColorName());
			colorThemesList.add(colorTheme);
		}
		return colorThemesList;
	}
	
	
	
	public int getBlurFactor() {
		return blurFactor;
	}
	
	/**
	 * Gets the current color theme, creating the default one if none is set.
	 * 
	 * @return the current color theme
	 */
	public ColorTheme getColorTheme() {
		if (colorTheme == null) {
			colorTheme = getDefaultColorTheme();
		}
		return colorTheme;
	}
	protected ColorTheme getDefaultColorTheme() {
		return new ColorTheme(DEFAULT_COLOR_THEME);
	}
	protected Font getDefaultFont() {
		return new Font(DEFAULT_FONT_ID.getName());
	}
	
	/* Grab the current font configuration */ 
	public Font getFont() {
		if (font == null) {
			font = getDefaultFont();
		}
		return font;
	}
	
	
	/**
	 * Get the custom layout resource id associated with the entry and row depending on the theme
	 * @return Custom view resource id for the current theme
	 */
	public abstract int getEntryLayoutResId();
	
	public abstract int getEntryRowLayoutResId();

	public float getScreenBrightness() {
		return screenBrightness;
	}

	public String getThemeDefaultName() {
		return themeId.getDefaultName();
	}
	
	public ThemeId getThemeId() {
		return themeId;
	}

	/**
	 * Get the preview image resource id associate with the theme.
	 * @return The preview resource id of the given theme.
	 */
	public abstract int getPreviewImageResId();
	
	/**
	 * Gets the viewlayout currently used (selected) by the theme.
	 * 
	 * @return viewLayoutType currently set
	 */
	public abstract ViewLayoutType getViewLayoutType();

	public String getWallPaper() {
		return wallPaper;
	}

	
	/**
	 * Clearing font and colorTheme makes the getters rebuild the defaults. themeId is left
	 * unchanged.
	 */
	public void resetToDefault() {
		screenBrightness = DEFAULT_SCREEN_BRIGHTNESS;
		font = null;
		colorTheme = null;
		showWallPaper = false;
		blurFactor = DEFAULT_BLUR_FACTOR;
		wallPaper = null;
	}
	
	/* Defines the current amount of blur for the wallpaper. */
	public void setBlurFactor(int blurFactor) {
		if (this.blurFactor != blurFactor) {
			this.blurFactor = blurFactor;
		}
	}
	
	public void setColorTheme(ColorTheme colorTheme) {
		this.colorTheme = colorTheme;
	}
	
	public void setFont(Font font) {
		this.font = font;
	}
	
	public void setScreenBrightness(float brightness) {
		
		screenBrightness = brightness;
	}

	/**
	 * Sets flag to indicate if user show the wall paper
	 * @param showWallPaper boolean value which indicates whether to show wallpaper or not
	 */
	public void setShowWallPaper(boolean showWallPaper) {
		this.showWallPaper = showWallPaper;
	}

	public void setWallPaper(String wallPaper) {
		// Only a non-null value equal to the current one returns early; null always overwrites.
		if (wallPaper != null && wallPaper.equals(this.wallPaper)) {
			return;
		}
		this.wallPaper = wallPaper;
	}

	/**
	 * Returns whether the option show wall paper is selected or not
	 * @return boolean value of show wall paper
	 */
	public boolean showWallpaper() {
		return showWallPaper;
	}
}
