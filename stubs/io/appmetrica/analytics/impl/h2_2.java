// Stand-in for AppMetrica's obfuscated h2: a step that runs the task it holds (static a(h)).
package io.appmetrica.analytics.impl;

public class h2_2 {
    private final Runnable task;

    public h2_2(Runnable task) {
        this.task = task;
    }

    public static void a(h2_2 h) {
        h.task.run();
    }
}
