// Stand-in for AppMetrica's obfuscated m1: e() runs its task; a(steps) runs each step of the array.
package io.appmetrica.analytics.impl;

public class m1_2 {
    private final Runnable task;

    public m1_2(Runnable task) {
        this.task = task;
    }

    public void e() {
        task.run();
    }

    public static void a(Object[] steps) {
        for (Object step : steps) ((m1_2) step).e();
    }
}
