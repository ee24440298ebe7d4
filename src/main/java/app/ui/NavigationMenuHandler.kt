/*
 * Handles window insets and menu selections for a NavigationView. As an inset listener, it copies
 * the system window insets into the view, sets the menu's top and bottom padding, and passes the
 * insets on to the header layout. It then consumes the insets. As a menu callback, it casts the
 * view's listener to MainActivity and sends the chosen item id to one of five private actions:
 * Play Store links, a share chooser, or one of two dialogs. It then closes the drawer and reports
 * the item as handled.
 */
package app.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.Window

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.google.android.material.radiobutton.MaterialRadioButton

import listeners.DialogActionListener

import wellalin.bek.tj.yigirmahikmat.MainActivity
import wellalin.bek.tj.yigirmahikmat.R

/**
 * Both callbacks act on navigationView's internal state. The view passed to onApplyWindowInsets
 * and the menu passed to onMenuItemSelected are not used, so this handler must be registered on
 * the same view it wraps.
 */
class NavigationMenuHandler(val navigationView: NavigationView) : OnApplyWindowInsetsListener, MenuBuilder.Callback {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat { return navigationView.run {
        // The Rect is created on first use and then refilled with all four system window insets on
        // every pass.
        if (c == null) c = Rect()
        c.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
        val presenter = j
        val topInset = insets.systemWindowInsetTop

        // Top padding is recomputed only when the top inset changes. It takes the inset only when
        // the header has no children and behindStatusBar is set. For example, an empty header with
        // a 24px inset gives 24px of padding, while a header with one child gives 0.
        if (presenter.topInset != topInset) {
            presenter.topInset = topInset
            val topPadding = if (presenter.headerLayout.childCount <= 0 && presenter.behindStatusBar) presenter.topInset else 0
            val menuView = presenter.menuView
            menuView.setPadding(0, topPadding, 0, menuView.paddingBottom)
        }

        val menuView = presenter.menuView
        // Bottom padding is reapplied on every call, so the menu ends above the bottom system
        // inset. The top padding set above is kept.
        menuView.setPadding(0, menuView.paddingTop, 0, insets.systemWindowInsetBottom)
        // The header gets the full, unconsumed insets and applies them itself.
        ViewCompat.dispatchApplyWindowInsets(presenter.headerLayout, insets)

        // With no system window insets, drawing is skipped; otherwise it depends only on b being null.
        setWillNotDraw(if (insets.systemWindowInsets == Insets.NONE) true else b == null)
        // A redraw is requested because the will-not-draw flag may have just changed.
        postInvalidateOnAnimation()
        // This consumed result is what run returns, so it becomes the method's return value.
        insets.consumeSystemWindowInsets()
    } }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // A non-null listener must be a MainActivity, because any other type makes the cast below
        // throw ClassCastException.
        val listener = navigationView.k

        if (listener != null) {
            listener as MainActivity

            // Ids not listed here do nothing, but the drawer still closes and true is still
            // returned.
            when (item.itemId) {
                R.id.nav_about -> showAboutDialog(listener)
                R.id.nav_feedback -> giveFeedbackInPlayStore(listener)
                R.id.nav_share -> shareAppWithFriends(listener)
                R.id.nav_more_apps -> showMoreAppsFromMe(listener)
                R.id.nav_day_night -> showDayNightDialog(listener)
            } // when

            // The activity's layout must contain a DrawerLayout with this id; otherwise the call
            // on the missing view throws.
            listener.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()

            return true
        } // if (listener != null)

        return false
    }

    /**
     * The callback interface requires this method, and mode changes need no handling here.
     */
    override fun onMenuModeChange(menu: MenuBuilder) { }

    //region nav_itm_lstnrs
    private fun showMoreAppsFromMe(activity: MainActivity) {
        // The market scheme opens an installed store app. If no app handles it, an
        // ActivityNotFoundException switches to the web address.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=DEVELOPER_ID")))
        }
        catch (exception: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID")))
        }
    }

    private fun giveFeedbackInPlayStore(activity: MainActivity) {
        // The app's own package name selects its listing, both for the store app and for the web
        // fallback.
        val packageName = activity.getPackageName()

        try { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}"))) }
        catch (exc: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")))
        }
    }

    private fun shareAppWithFriends(activity: MainActivity) {
        val intent = Intent(Intent.ACTION_SEND)
        val packageName = activity.getPackageName()

        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${packageName}")

        // Wrapping the intent in a chooser shows the app picker every time instead of using a
        // remembered default.
        val chooser = Intent.createChooser(intent, "Share via")

        activity.startActivity(chooser)
    }

    /**
     * The dialog shows the layout as it is, and none of its views are wired here.
     */
    private fun showAboutDialog(activity: MainActivity) { Dialog(activity).run {
        setContentView(R.layout.about_dialog)

        show()
    } }

    private fun showDayNightDialog(activity: MainActivity) { Dialog(activity, R.style.DayNightDialog).run {
        // A window feature must be requested before content is added, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout's own background show through.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(R.layout.day_night_dialog)

        // A saved "Dark" or "Light" value checks the matching radio button. Any other value,
        // including a missing key, checks the system option.
        activity.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE).getString("ui_mode", "").let {
            when (it) {
                "Dark" -> findViewById<MaterialRadioButton>(R.id.rb_dark)?.setChecked(true)
                "Light" -> findViewById<MaterialRadioButton>(R.id.rb_light)?.setChecked(true)
                else -> findViewById<MaterialRadioButton>(R.id.rb_system)?.setChecked(true)
            }
        }

        // One listener instance serves all three choice rows and receives this dialog and the
        // activity.
        val choiceListener = DialogActionListener(this, 2, activity)

        findViewById<View>(R.id.choice_system)?.setOnClickListener(choiceListener)
        findViewById<View>(R.id.choice_dark)?.setOnClickListener(choiceListener)
        findViewById<View>(R.id.choice_light)?.setOnClickListener(choiceListener)
        // The dialog is shown only after the saved choice is checked and every listener is
        // attached.
        show()
    } }
    //endregion nav_itm_lstnrs
}
