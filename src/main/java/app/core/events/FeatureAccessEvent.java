package app.core.events;

/**
 * Posted when a feature the user asked for becomes available; the article page then shows the
 * dictionary for the selected word.
 */
public class FeatureAccessEvent {
}
