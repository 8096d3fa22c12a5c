/*
 * Marker event with no fields; its type alone selects subscribers.
 */
package core.shared.events;

public class ShareAppEvent {
}
