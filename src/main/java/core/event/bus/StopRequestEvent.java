package core.event.bus;

/** Asks the speak fragment to stop speaking. */
public class StopRequestEvent {
}
