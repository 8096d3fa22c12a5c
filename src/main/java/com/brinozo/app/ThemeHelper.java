package com.brinozo.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brinozo.ui.themes.Theme;
import com.brinozo.ui.themes.ThemeManager;
import com.brinozo.ui.themes.events.ThemeChangedEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Hands a screen the theme changes it missed while paused (off the event bus), such as a
 * wallpaper saved from an activity result: the theme is noted when the listener pauses and
 * compared on onResume.
 */
public class ThemeHelper {

    public interface Listener {
        void onEvent(ThemeChangedEvent event);
    }

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    private final Listener listener;
    private String seenTheme;

    public ThemeHelper(Listener listener) {
        this.listener = listener;
        seenTheme = currentTheme();
        if (listener instanceof LifecycleOwner) {
            ((LifecycleOwner) listener).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    seenTheme = currentTheme();
                }
            });
        }
    }

    public void onResume() {
        String theme = currentTheme();
        if (!theme.equals(seenTheme)) {
            seenTheme = theme;
            listener.onEvent(new ThemeChangedEvent());
        }
    }

    private static String currentTheme() {
        Theme theme = new ThemeManager().getCurrentTheme();
        // The getters fill in their defaults on first read: a default not read yet is no change.
        theme.getColorTheme();
        theme.getFont().getSize();
        theme.getFont().getColor();
        return theme.getThemeId() + GSON.toJson(theme);
    }
}
