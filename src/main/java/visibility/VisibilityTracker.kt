/*
 * Holds visibility-tracking state: a weak map of visible views, a record pairing the tracker with
 * that map, and a flag for a posted check.
 */
package visibility

import android.view.View
import shared.DataRecord
import java.util.WeakHashMap

/** The views now visible; [listenerRecord]'s entries are its listeners; [scheduled]: a check is posted. */
class VisibilityTracker {
    /**
     * Weak keys let detached views be garbage-collected without any explicit removal.
     */
    val visibleViews = WeakHashMap<View, Any?>()
    val listenerRecord = DataRecord(this, visibleViews)
    var scheduled = false

    /** Told the views now visible each time a posted check runs. */
    fun interface Listener { fun onVisibilityChanged(visibleViews: Map<*, *>) }
}
