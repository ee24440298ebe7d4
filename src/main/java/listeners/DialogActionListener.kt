/*
 * Maps the view id of the clicked choice to a night-mode name and an AppCompat mode, persists the
 * name, and applies the mode.
 */
package listeners

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import wellalin.bek.tj.yigirmahikmat.R

/** A tap on a choice of the day/night dialog stores and applies its mode, then closes [dialog]. */
class DialogActionListener(private val dialog: Dialog, type: Int, private val context: Context) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Any other id returns early, so no preference write, dismiss or mode change happens.
        val (name, mode) = when (v.id) {
            R.id.choice_dark -> "Dark" to AppCompatDelegate.MODE_NIGHT_YES
            R.id.choice_light -> "Light" to AppCompatDelegate.MODE_NIGHT_NO
            R.id.choice_system -> "System" to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> return
        }
        // The stored string is the name, not the mode int, so whatever reads ui_mode must map it
        // back to a mode.
        context.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE).edit().putString("ui_mode", name).apply()
        dialog.dismiss()
        // Applied after the dismiss, because setDefaultNightMode may recreate running activities.
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
