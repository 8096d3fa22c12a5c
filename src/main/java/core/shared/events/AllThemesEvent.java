/*
 * Marker event with no fields; subscribers match on its type alone.
 */
package core.shared.events;

public class AllThemesEvent {
}
