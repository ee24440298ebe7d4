/*
 * Coalesces requests to settle: the latest target state is kept, and at most one step runnable is
 * posted while settlingPosted is true.
 */
package settle

import android.view.View
import app.ui.RunnableTask
import com.google.android.material.sidesheet.SideSheetBehavior

/** Keeps a side sheet settling toward [targetState], one step per animation frame of [view]. */
class StateSettlingTracker(val behavior: SideSheetBehavior<*>, private val view: View) {
    var targetState = 0
    var settlingPosted = false
    private val step = RunnableTask(5, this)

    fun continueSettlingToState(state: Int) {
        targetState = state
        // Nothing here clears settlingPosted, so once it is true, further calls only change
        // targetState.
        if (settlingPosted) return
        view.postOnAnimation(step)
        settlingPosted = true
    }
}
