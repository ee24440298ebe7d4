/*
 * Joins an operation and a topic into one queue-entry string.
 */
package app.firebase.core;

public final class TopicRequest {
    /** op + "!" + topic, as kept in the queue. */
    public final String serialized;

    public TopicRequest(String op, String topic) {
        serialized = op + "!" + topic;
    }
}
