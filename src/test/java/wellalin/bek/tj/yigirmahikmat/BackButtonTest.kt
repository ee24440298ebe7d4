/*
 * Drives MainActivity's back button and options menu under Robolectric. Back first closes an open
 * drawer. Otherwise a message stored in the "app" preferences decides the dialog, then a loaded
 * native ad, and with neither the activity just finishes. DrawerTest also uses the two top-level
 * helpers: settled finishes the drawer's slide and dialogShows looks for a string in the latest
 * dialog.
 */
package wellalin.bek.tj.yigirmahikmat

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Lets the drawer's slide animation run to its end (it advances as the drawer is drawn). */
fun settled(drawer: DrawerLayout) = drawer.apply {
    // Advancing the clock first puts the drawer's scroller at its end, so one computeScroll
    // completes the slide; the last idle runs whatever that posts.
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    computeScroll()
    ShadowLooper.idleMainLooper()
}

/** Whether the latest dialog shows the string [id] (as one shown view). */
fun dialogShows(id: Int) = ArrayList<View>().also {
    // single() fails the test unless exactly one view matches the text.
    ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it,
        RuntimeEnvironment.getApplication().getString(id), View.FIND_VIEWS_WITH_TEXT)
}.single().isShown

/** The back button's order of outcomes and the options menu's dialog. */
@RunWith(RobolectricTestRunner::class)
class BackButtonTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences("app", Context.MODE_PRIVATE)

    /**
     * Presses back and returns the latest dialog, which is null in tests where none has been
     * shown.
     */
    private fun backDialog() = activity.onBackPressed().let { ShadowDialog.getLatestDialog() }

    /**
     * commit writes synchronously, so the next back press already sees the message.
     */
    private fun storeMessage() = prefs.edit().putString("title", "T").putString("message", "M").putString("bottom_title", "B").commit()

    @Test
    fun openDrawerOnlyCloses() {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        storeMessage()
        // While the drawer is open the stored message is ignored and back only closes the drawer.
        assertNull(backDialog())
        assertFalse(settled(drawer).isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun storedMessageDialogExitClearsTitleAndLeaves() {
        storeMessage()
        val dialog = backDialog()
        assertEquals(listOf("T", "M", "B"), listOf(R.id.title_red, R.id.msg_red, R.id.bottom_title).map { dialog.findViewById<TextView>(it).text.toString() })
        dialog.findViewById<View>(R.id.img_exit).performClick()
        // Exit stores an empty title, while Later in the next test keeps "T"; both dismiss the
        // dialog and finish.
        assertEquals("", prefs.getString("title", null))
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storedMessageDialogLaterKeepsTitleAndLeaves() {
        storeMessage()
        val dialog = backDialog()
        dialog.findViewById<View>(R.id.cancel).performClick()
        assertEquals("T", prefs.getString("title", null))
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadedAdDialogCancelStaysMessageLeaves() {
        val dialog = backDialog()
        // With no stored message, the native ad loaded at start fills the dialog.
        assertEquals("Ad", dialog.findViewById<TextView>(R.id.title).text.toString())
        dialog.findViewById<View>(R.id.cancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        // Cancel only dismissed the dialog; on a second back press, tapping the message finishes
        // the activity.
        val again = backDialog()
        again.findViewById<View>(R.id.tv_message).performClick()
        assertFalse(again.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adBindingFailureOnlyLogs() {
        // If binding throws, back shows no dialog and the activity stays.
        activity.nativeAd = object : NativeAd("id") {
            override fun bindNativeAd(binder: NativeAdViewBinder) = throw NativeAdException("no view")
        }
        assertNull(backDialog())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withNothingStoredBackLeaves() {
        // With neither an ad nor a stored message, back finishes directly.
        activity.nativeAd = null
        assertNull(backDialog())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun favoriteOpensInfoDialog() {
        // The favourite menu item opens a dialog showing info_text.
        shadowOf(activity).clickMenuItem(R.id.action_favorite)
        assertTrue(dialogShows(R.string.info_text))
    }
}
