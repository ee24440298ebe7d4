/*
 * Helpers for a text field's end icon: one fades a view by alpha, the other mirrors an
 * auto-complete dropdown's state onto a checkable icon.
 */
package endicon

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Checkable

/** Fades the end [icon] in or out. */
class IconDelegate(private val icon: View) {
    fun animateIcon(show: Boolean) {
        // Changes alpha only, so a faded icon keeps its space and can still receive touches.
        icon.animate().alpha(if (show) 1f else 0f)
    }
}

/** The end icon of [autoCompleteView], checked while its popup shows; [popupDirty]: it showed when last seen. */
class DropdownDelegate(val autoCompleteView: AutoCompleteTextView, private val endIcon: Checkable) {
    var popupDirty = false

    fun setEndIconChecked(checked: Boolean) {
        endIcon.isChecked = checked
    }
}
