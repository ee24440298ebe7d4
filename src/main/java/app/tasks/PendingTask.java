/*
 * Wraps a play-services Task and rewraps each chained Task in a new PendingTask, so calls can be
 * strung together.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A play-services Task with the two calls the app chains on it.
 */
public final class PendingTask {
    public final Task<Object> task;

    public PendingTask(Task<Object> task) {
        this.task = task;
    }

    /** On success, hands the result to the chain; the task returned ends as the chain's task does. */
    public PendingTask onSuccessTask(TaskChain chain) {
        // The lambda unwraps the chain's PendingTask to the Task that onSuccessTask needs; if this
        // task fails, the chain is never called and the failure carries through.
        return new PendingTask(task.onSuccessTask(result -> chain.chain(result).task));
    }

    public PendingTask addOnCompleteListener(OnCompleteListener<Object> listener) {
        task.addOnCompleteListener(listener);
        // Returns this rather than a new wrapper, since adding a listener leaves the task itself
        // unchanged.
        return this;
    }
}
