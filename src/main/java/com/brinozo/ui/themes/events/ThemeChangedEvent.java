package com.brinozo.ui.themes.events;

/**
 * Posted after the current theme or one of its properties changed and was saved.
 */
public class ThemeChangedEvent {
}
