/*
 * Drains the store's queue under the store's lock. Each entry is split into an operation and a
 * topic and handed to messaging.request, and every TaskSource registered under that exact string
 * is then completed. Waiters are registered apart from the queue, so an entry must both be queued
 * and have been enqueued here for its task to finish.
 */
package app.firebase.core;

import app.tasks.TaskSource;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Performs the queued topic requests through the messaging service and completes their tasks.
 */
public final class TopicSyncer {
    public final TopicQueueStore store = new TopicQueueStore();
    private final FirebaseMessaging messaging;
    /**
     * Keyed by the serialized string, so duplicate requests share one list and all complete
     * together when the first matching entry is performed.
     */
    private final HashMap<String, List<TaskSource>> pending = new HashMap<>();

    public TopicSyncer(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    /** The source is completed once a queued entry equal to the request is performed. */
    public void enqueue(TopicRequest request, TaskSource source) {
        // Only registers the waiter; the entry must also reach store.queue for startSync ever to
        // complete it.
        pending.computeIfAbsent(request.serialized, k -> new ArrayList<>()).add(source);
    }

    /** Performs each queued entry in order, removes it from the queue and completes its sources. */
    public void startSync() {
        synchronized (store) {
            String entry;
            while ((entry = store.queue.peek()) != null) {
                // The limit of 2 splits at the first '!' only, so "S!a!b" gives op "S" and topic
                // "a!b". An entry with no '!' yields one part, and parts[1] then throws.
                String[] parts = entry.split("!", 2);
                messaging.request(parts[0], parts[1]);
                // The entry is polled only after request returns, so an exception leaves it at the
                // head for the next call.
                store.queue.poll();
                // remove means a later identical entry finds no waiters unless more were enqueued.
                List<TaskSource> sources = pending.remove(entry);
                if (sources != null) {
                    for (TaskSource source : sources) source.complete(null);
                }
            }
        }
    }
}
