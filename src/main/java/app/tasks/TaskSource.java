/*
 * Pairs a TaskCompletionSource with a PendingTask over that source's task, so complete resolves
 * the task that callers chained on.
 */
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A PendingTask that complete(result) ends with success.
 */
public final class TaskSource {
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    public final PendingTask task = new PendingTask(source.getTask());

    public void complete(Object result) {
        // setResult throws if the task is already complete, so complete may be called only once.
        source.setResult(result);
    }
}
