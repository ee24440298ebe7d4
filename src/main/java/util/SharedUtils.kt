/*
 * Visits a view tree pre-order, each view before its children, with children taken in index order
 * through nested ViewGroups.
 */
package util

import android.view.View
import android.view.ViewGroup

object SharedUtils {
    /** Hands [view] and every view below it to [visitor]. */
    fun releaseView(visitor: (View) -> Unit, view: View) {
        visitor(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) releaseView(visitor, view.getChildAt(i))
    }
}
