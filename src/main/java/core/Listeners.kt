/*
 * Small listeners for MainActivity. One persists subscription and notification-refusal state in
 * SharedPreferences. Two handle dialog buttons by dismissing and then either running an action or
 * handing off to MainActivity's reset.
 */
package core

import action.NativeAdAction
import android.app.Dialog
import android.content.SharedPreferences
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import wellalin.bek.tj.yigirmahikmat.MainActivity

/**
 * Records the topic subscription once its task succeeds, and each refusal of the notification
 * permission (time and count).
 */
class PrefsCallback(private val prefs: SharedPreferences) : OnCompleteListener<Any?>, ActivityResultCallback<Boolean> {
    override fun onComplete(task: Task<Any?>) {
        // Only success writes, so a failed task leaves "subscribed" as it was.
        if (task.isSuccessful) prefs.edit().putBoolean("subscribed", true).apply()
    }

    override fun onActivityResult(granted: Boolean) {
        // The count is read and then incremented, so the first refusal stores 1 and the second 2;
        // a grant changes nothing.
        if (!granted) prefs.edit().putLong("notify_not_allowed_time", System.currentTimeMillis())
            .putInt("notify_not_allowed_count", prefs.getInt("notify_not_allowed_count", 0) + 1).apply()
    }
}

/** Closes the dialog, then runs [action]. */
class DialogClickListener(private val dialog: Dialog, private val action: () -> Unit) : View.OnClickListener {
    /** The "later" choice: closes the dialog and leaves the activity. */
    constructor(activity: MainActivity, type: Int, dialog: Dialog) : this(dialog, NativeAdAction(15, activity))

    /**
     * Dismissing first means the action, such as going back, runs with the dialog already closed.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
        action()
    }
}

/** Clears the stored message, closes the dialog and leaves the activity. */
class ExitDialogListener(private val activity: MainActivity, private val dialog: Dialog, prefs: SharedPreferences) :
    View.OnClickListener {
    /**
     * All the work happens in MainActivity.resetTitleAndDismiss, which receives both the activity
     * and this dialog.
     */
    override fun onClick(v: View?) = MainActivity.resetTitleAndDismiss(activity, dialog)
}
