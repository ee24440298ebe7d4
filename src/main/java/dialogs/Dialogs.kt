package dialogs

import android.app.Dialog
import android.content.Context

/** The dialog of the drawer's items; theme 0 takes the context's dialog theme. */
class AppDialog(context: Context, themeResId: Int = 0) : Dialog(context, themeResId)

/** The dialog of the options menu's info item. */
class InfoDialog(context: Context) : Dialog(context)
