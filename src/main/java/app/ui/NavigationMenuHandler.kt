package app.ui

import viewinsets.InsetsListener
import viewinsets.ViewInsets
import viewinsets.WindowInsetsWrapper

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

import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.google.android.material.radiobutton.MaterialRadioButton

import dialogs.AppDialog
import graphics.InsetValues
import listeners.DialogActionListener
import menus.MenuCallback
import menus.MenuModel

import wellalin.bek.tj.yigirmahikmat.MainActivity
import wellalin.bek.tj.yigirmahikmat.R

/**
 * Applies window insets to the navigation view and sends menu selections to actions on
 * MainActivity.
 */
class NavigationMenuHandler(val navigationView: NavigationView) : InsetsListener, MenuCallback {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper { return navigationView.run {
        // The Rect is allocated on the first insets and reused afterwards.
        if (c == null) c = Rect()
        c.set(insets.insetLeft(), insets.insetTop(), insets.insetRight(), insets.insetBottom())
        val npv = j
        val set_btm_pdng = false
        val top_inset = insets.insetTop()

        // Top padding is recomputed only when the top inset changes. It gets the inset only for an
        // empty header drawn behind the status bar, and 0 otherwise.
        if (npv.topInset != top_inset) {
            npv.topInset = top_inset
            val i = if (npv.headerLayout.childCount <= 0 && npv.behindStatusBar) npv.topInset else 0
            val menu_view = npv.menuView
            menu_view.setPadding(0, i, 0, menu_view.paddingBottom)
        }

        val menu_view = npv.menuView
        // Bottom padding always follows the current bottom inset.
        menu_view.setPadding(0, menu_view.paddingTop, 0, insets.insetBottom())
        ViewInsets.dispatchApplyWindowInsets(npv.headerLayout, insets)

        val impl = insets.impl

        // With no system window insets, drawing is skipped. set_btm_pdng is always false, so
        // otherwise this depends only on b being null.
        setWillNotDraw(if (impl.systemWindowInsets() == InsetValues.NONE) true else set_btm_pdng || b == null)
        postInvalidateOnAnimation()
        impl.consumeSystemWindowInsets()
    } }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = navigationView.k

        // Handled only when a listener is set, and that listener must be a MainActivity or the
        // cast throws. The drawer is closed and true returned for any item id, matched or not.
        if (listener != null) {
            listener as MainActivity

            when (item.itemId) {
                R.id.nav_about -> sub_item_fb(listener)
                R.id.nav_feedback -> subItemFdbkInPlayStore(listener)
                R.id.nav_share -> subItemShreAppWthFrnds(listener)
                R.id.nav_more_apps -> subItemPlayMoreAppsFromMe(listener)
                R.id.nav_day_night -> sub_item_day_nyt(listener)
            } // when

            listener.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()

            return true
        } // if (listener != null)

        return false
    }

    override fun onMenuModeChange(menu: MenuModel) { }

    //region nav_itm_lstnrs
    private fun subItemPlayMoreAppsFromMe(activity: MainActivity) {
        try {
            // A market: link throws ActivityNotFoundException when no app handles it. The web link
            // below is the fallback and has no guard of its own.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=DEVELOPER_ID")))
        }
        catch (exception: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID")))
        }
    }

    private fun subItemFdbkInPlayStore(activity: MainActivity) {
        val pkg_nme = activity.getPackageName()

        try { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${pkg_nme}"))) }
        catch (exc: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${pkg_nme}")))
        }
    }

    private fun subItemShreAppWthFrnds(activity: MainActivity) {
        val intent = Intent(Intent.ACTION_SEND)
        val pkg_nme = activity.getPackageName()

        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${pkg_nme}")

        val intent_chstr = Intent.createChooser(intent, "Share via")

        activity.startActivity(intent_chstr)
    }

    private fun sub_item_fb(activity: MainActivity) { AppDialog(activity).run {
        setContentView(R.layout.about_dialog)

        show()
    } }

    /**
     * Themed dialog with no title and a transparent window background.
     */
    private fun sub_item_day_nyt(activity: MainActivity) { AppDialog(activity, R.style.DayNightDialog).run {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(R.layout.day_night_dialog)

        // "Dark" or "Light" checks the matching button. A missing or any other value checks the
        // third one.
        activity.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE).getString("ui_mode", "").let {
            when (it) {
                "Dark" -> findViewById<MaterialRadioButton>(R.id.rb_dark)?.setChecked(true)
                "Light" -> findViewById<MaterialRadioButton>(R.id.rb_light)?.setChecked(true)
                else -> findViewById<MaterialRadioButton>(R.id.rb_system)?.setChecked(true)
            }
        }

        // One listener serves all three choices.
        val d_chng_lstnr = DialogActionListener(this, 2, activity)

        findViewById<View>(R.id.choice_system)?.setOnClickListener(d_chng_lstnr)
        findViewById<View>(R.id.choice_dark)?.setOnClickListener(d_chng_lstnr)
        findViewById<View>(R.id.choice_light)?.setOnClickListener(d_chng_lstnr)
        show()
    } }
    //endregion nav_itm_lstnrs
}
