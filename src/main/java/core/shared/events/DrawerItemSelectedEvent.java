/*
 * Marker event without data; subscribers are chosen by its type.
 */
package core.shared.events;

public class DrawerItemSelectedEvent {
}
