/*
 * Maps a previous task's result to the next task to run.
 */
package app.tasks;

public interface TaskChain {
    PendingTask chain(Object result);
}
