/*
 * Keeps the list of selectable themes and the current one, and persists them through Gson to a
 * private preferences file named ThemesModel. Each theme is stored as JSON under its ThemeId name,
 * and the model itself under KEY_MODEL, where only the exposed currentThemeId is written.
 * initialise must run before getInstance returns anything. loadModel must run before the theme
 * list or property updates are used, since it builds both currentTheme and allThemes.
 */
package com.brinozo.ui.themes;

import android.content.Context;
import android.content.SharedPreferences;

import core.shared.events.EventBus2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.brinozo.ui.themes.events.ThemeChangedEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class ThemesModel {
	
	
	private static ThemesModel instance;
	private static final String KEY_MODEL = "ThemesModel";
	public static final String TAG = KEY_MODEL;
	@Expose
	private ThemeId currentThemeId;
	private LinkedHashMap<ThemeId, Theme> allThemes;
	private SharedPreferences sharedPreferencesInstance;
	private Gson gson;
	private Theme currentTheme;
	private ThemesModel(Context context) {
		sharedPreferencesInstance = context.getSharedPreferences(KEY_MODEL,
				Context.MODE_PRIVATE);
		// Only @Expose fields are serialised, for the model and for each theme alike.
		gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
	}
	
	public static ThemesModel getInstance() {
		return instance;
	}
	
	public static void initialise(Context context) {
		if (instance == null) {
			instance = new ThemesModel(context);
		}
	}
	
	/**
	 *  Fill the allThemes list with all non deprecated themes loaded from prefs.
	 */
	private void loadAllThemes() {
		allThemes = new LinkedHashMap<ThemeId, Theme>();
		// ThemeId values are walked in declaration order, and the LinkedHashMap keeps that order
		// for the preview list.
		for (ThemeId themeId : ThemeId.values()) {
			if (themeId.isDeprecated()) {
				continue;
			}
			Theme theme = loadTheme(themeId);
			allThemes.put(themeId, theme);
		}
	}
	
	/**
	 *  Load theme first from preference else create the needed default entry.
	 */
	private Theme loadTheme(ThemeId themeId) {
		try {
			if (themeId != null && !themeId.isDeprecated()) {
				String json = sharedPreferencesInstance.getString(themeId.name(), null);
				if (json != null) {
					// Stored JSON is parsed into the concrete class for that id; a parse error is
					// printed and falls through to a fresh default theme.
					return gson.fromJson(json, ThemeFactory.getThemeType(themeId));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ThemeFactory.createTheme(themeId);
	}
	
	/** 
	 * Save the model on disk 
	 */
	private void saveModel() {

		if (currentTheme != null) {
			// The current id is copied from the theme before serialising, so the saved model
			// points at it.
			instance.currentThemeId = currentTheme.getThemeId();
		}
		SharedPreferences.Editor editor = sharedPreferencesInstance.edit();
		editor.putString(KEY_MODEL, gson.toJson(instance));
		editor.apply();
	}
	
	/**
	 *  Save the theme individually, keyed by its theme id.
	 */
	private void saveTheme(Theme theme) {

		if (theme == null) {
			return;
		}
		SharedPreferences.Editor editor = sharedPreferencesInstance.edit();
		String json = gson.toJson(theme);
		// The key is the enum constant name, the same one loadTheme reads.
		editor.putString(theme.getThemeId().name(),json);
		editor.apply();
		
	}

	public ArrayList<Theme> getAllThemesForUserPreview() {
		return new ArrayList<Theme>(allThemes.values());
	}
	
	public Theme getCurrentTheme() {
		return currentTheme;
	}
	public void loadModel() {
		String json = sharedPreferencesInstance.getString(KEY_MODEL, null);
		if (json != null) {
			
			ThemesModel model = gson.fromJson(json, ThemesModel.class);
			/*
			 *  Check if this id is deprecated.
			 *  Just set this to Default.
			 */
			currentThemeId = model.currentThemeId;
			// A stored id that is now deprecated is replaced by the default theme.
			if (currentThemeId.isDeprecated()) {
				currentThemeId = Theme.DEFAULT_THEME_ID;
			}
			currentTheme = loadTheme(currentThemeId);
			
		} else {
			currentThemeId = Theme.DEFAULT_THEME_ID;
			currentTheme = loadTheme(currentThemeId);
		}
		// allThemes is loaded separately, so its entry for the current id is a distinct object
		// until onThemePropertyChanged replaces it.
		loadAllThemes();
		
	}
	
	public void onNewThemeSelected(Theme theme) {
		// Only the model is saved here; the theme's own settings are written by
		// onThemePropertyChanged.
		currentTheme = theme;
		saveModel();
	}
	
	public void onThemePropertyChanged() {
		// Replacing the map entry keeps the preview list in step with the edited current theme
		// before it is saved and listeners are told.
		allThemes.put(currentThemeId, currentTheme);
		saveTheme(currentTheme);
		EventBus2.post(new ThemeChangedEvent());
	}
}
