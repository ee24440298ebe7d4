/*
 * A thin wrapper that forwards each Runnable straight to the executor, so ordering depends wholly
 * on that executor.
 */
package queue

import java.util.concurrent.Executor

/** Hands tasks to [executor], which runs them in the order submitted (e.g. a single-thread executor). */
class TaskQueue(private val executor: Executor) {
    fun submit(task: Runnable) = executor.execute(task)
}
