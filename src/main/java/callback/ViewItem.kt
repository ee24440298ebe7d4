/*
 * Declares the marker type for items and the single-method callback that receives an item with its
 * view.
 */
package callback

import android.view.View

/** An item shown in a view. */
interface ViewItem

/** Hears of an item with the view that shows it; [deferred] tells that the call was posted. */
fun interface ViewItemCallback {
    fun onViewItem(item: ViewItem, view: View, deferred: Boolean)
}
