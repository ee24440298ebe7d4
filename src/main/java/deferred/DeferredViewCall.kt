package deferred

import android.view.View
import callback.ViewItem
import callback.ViewItemCallback

/** A call of [callback] for [item] in [view], kept to be run later. */
class DeferredViewCall(val callback: ViewItemCallback?, val item: ViewItem, val view: View)
