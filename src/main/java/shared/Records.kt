/*
 * Two holders: a pair with a growable list of entries, and an intent paired with a completion
 * source that ignores repeated results.
 */
package shared

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** Two values kept together, with the [entries] added to them later. */
class DataRecord(val first: Any?, val second: Any?) {
    val entries = ArrayList<Any?>()
}

/** An [intent] being handled; [completion] finishes the work it waits on. */
class TimedIntent(val intent: Intent) {
    val completion = Completion()

    class Completion : TaskCompletionSource<Void?>() {
        /** Sets the result unless one is set already. */
        fun complete(result: Void?) {
            // Unlike setResult, a second call does not throw, and the boolean that trySetResult
            // returns is discarded.
            trySetResult(result)
        }
    }
}
