/*
 * A listener for the lifecycle events of an EventSource, with one callback per kind of transition.
 */
package app.events;

public interface ChangeListener {
    void onStart(EventSource source);

    void onEnd(EventSource source);

    void onCancel(EventSource source);

    void onPause(EventSource source);

    void onResume(EventSource source);
}
