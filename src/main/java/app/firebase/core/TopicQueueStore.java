/*
 * Holds a first-in, first-out queue of serialized request strings, and TopicSyncer also uses the
 * store as its lock.
 */
package app.firebase.core;

import java.util.ArrayDeque;

/**
 * The serialized topic requests not yet performed, in order; guarded by this store.
 */
public final class TopicQueueStore {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
}
