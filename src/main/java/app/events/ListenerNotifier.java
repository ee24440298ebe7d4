/*
 * Delivers one event from a source to a given ChangeListener.
 */
package app.events;

public interface ListenerNotifier {
    void dispatch(ChangeListener listener, EventSource source);
}
