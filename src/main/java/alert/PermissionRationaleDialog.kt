/*
 * Configures an AlertDialog builder supplied by the caller with a message and two buttons, leaving
 * the creation and showing of the dialog to that caller.
 */
package alert

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import wellalin.bek.tj.yigirmahikmat.R

/** Fills the builder: [text], a button to this app's notification settings, and cancel. */
class PermissionRationaleDialog(private val text: String, type: Int, private val activity: Activity) :
    (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        // The settings button starts ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE set
        // to this activity's package, so the system screen opens for this app; cancel only
        // dismisses.
        builder.setMessage(text)
            .setPositiveButton(R.string.settings) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                )
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
    }
}
