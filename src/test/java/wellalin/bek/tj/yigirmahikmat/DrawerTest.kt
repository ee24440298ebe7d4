/*
 * Opens MainActivity and taps each row of its navigation drawer, then checks the intent or dialog
 * that follows and that the drawer closed. Item 0 opens the about dialog. Items 1 and 3 open store
 * pages, 2 shares the web store link and 4 opens the day/night chooser. The last test feeds window
 * insets to the navigation view and reads the menu's padding.
 */
package wellalin.bek.tj.yigirmahikmat

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Insets
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The drawer's five items, the day/night dialog and the insets of the navigation view. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
    private val nav = activity.findViewById<NavigationView>(R.id.nav_view)
    /**
     * The web store link that the drawer is expected to open and share.
     */
    private val storeLink = "https://play.google.com/store/apps/details?id=${activity.packageName}"

    /** Taps the row of the drawer's item [index] (the header comes first) and checks that the drawer closed. */
    private fun tap(index: Int) {
        drawer.openDrawer(GravityCompat.START, false)
        (nav.j.menuView as ViewGroup).getChildAt(index + 1).performClick()
        assertFalse(settled(drawer).isDrawerOpen(GravityCompat.START))
    }

    /**
     * Takes the next started intent off the queue, so each call consumes one.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun aboutOpensDialog() {
        tap(0)
        assertTrue(dialogShows(R.string.about_text))
    }

    @Test
    fun storeLinksUseMarketElseWeb() {
        tap(3)
        // Without activity checking, the market link counts as started even though nothing handles
        // it.
        assertEquals("market://dev?id=DEVELOPER_ID", started().dataString)
        // From here only resolvable intents start; only the web link is made resolvable, so item 1
        // ends on storeLink.
        shadowOf(activity.application).checkActivities(true)
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        tap(1)
        assertEquals(storeLink, started().dataString)
    }

    @Test
    fun shareSendsStoreLinkThroughChooser() {
        tap(2)
        // The started intent is the chooser, and the send intent inside it carries type, subject
        // and text.
        val send = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("text/plain", activity.getString(R.string.app_name), storeLink),
            listOf(send.type, send.getStringExtra(Intent.EXTRA_SUBJECT), send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun dayNightShowsStoredModeStoresChoiceAndAppliesItAtStart() {
        val prefs = activity.getSharedPreferences("theme_prefs_key", 0)
        // The stored Light mode must show as the checked radio button.
        prefs.edit().putString("ui_mode", "Light").commit()
        tap(4)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<RadioButton>(R.id.rb_light).isChecked)
        // Choosing dark stores "Dark", applies MODE_NIGHT_YES at once and dismisses the dialog.
        dialog.findViewById<View>(R.id.choice_dark).performClick()
        assertEquals("Dark", prefs.getString("ui_mode", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertFalse(dialog.isShowing)
        prefs.edit().putString("ui_mode", "Light").commit()
        // Running the application's onCreate again reads the stored Light mode and sets
        // MODE_NIGHT_NO.
        activity.application.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun bottomInsetPadsMenu() {
        // The bottom inset of 30 must come out as the menu view's bottom padding.
        nav.dispatchApplyWindowInsets(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 10, 0, 30)).build())
        assertEquals(30, nav.j.menuView.paddingBottom)
    }
}
