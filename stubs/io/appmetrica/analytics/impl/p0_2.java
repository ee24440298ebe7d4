// Stand-in for AppMetrica's obfuscated p0: a step that runs the task it holds (q()).
package io.appmetrica.analytics.impl;

public class p0_2 {
    private final Runnable task;

    public p0_2(Runnable task) {
        this.task = task;
    }

    public void q() {
        task.run();
    }
}
