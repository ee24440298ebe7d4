/*
 * A click listener that only dismisses the given dialog, ignoring which view was clicked.
 */
package listener

import android.app.Dialog
import android.view.View

/** Closes the dialog. */
class DialogCloseListener(type: Int, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
