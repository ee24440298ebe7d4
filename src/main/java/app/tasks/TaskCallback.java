/*
 * Redeclares then without a throws clause, so implementations, lambdas included, cannot throw
 * checked exceptions.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * A play-services Continuation that throws nothing.
 */
public interface TaskCallback extends Continuation<Object, Object> {
    @Override
    Object then(Task<Object> task);
}
