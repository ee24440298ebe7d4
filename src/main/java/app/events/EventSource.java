package app.events;

/**
 * What a ChangeListener hears about.
 */
public interface EventSource {
}
