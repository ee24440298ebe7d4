// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: one per process, it keeps the topics this app is
// subscribed to and answers its TopicSyncer's requests; h is a task already resolved to that syncer.
package com.google.firebase.messaging;

import app.firebase.core.TopicSyncer;
import app.tasks.PendingTask;

import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public final Set<String> topics = new LinkedHashSet<>();
    public final PendingTask h = new PendingTask(Tasks.forResult(new TopicSyncer(this)));

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Op "S" subscribes to the topic, "U" unsubscribes. */
    public void request(String op, String topic) {
        if (op.equals("S")) topics.add(topic);
        else topics.remove(topic);
    }
}
