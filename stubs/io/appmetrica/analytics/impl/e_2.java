// Stand-in for AppMetrica's obfuscated e: a step that runs the task it holds (a()).
package io.appmetrica.analytics.impl;

public class e_2 {
    private final Runnable task;

    public e_2(Runnable task) {
        this.task = task;
    }

    public void a() {
        task.run();
    }
}
