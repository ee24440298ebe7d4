/*
 * Any kind other than 4 runs nothing, and a target of the wrong type throws ClassCastException.
 */
package tasks

import jobs.PendingJob

/** Runs the step picked by [kind] on [target]: kind 4 runs a PendingJob's work. */
class SwitchTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        if (kind == 4) (target as PendingJob).work.run()
    }
}
