/*
 * Starts MainActivity under Robolectric and checks the services it sets up. These are AppMetrica
 * with the app's key, the Yandex mobile ads banner and native ad, and an FCM topic subscription
 * remembered in preferences. The notification permission flow is checked too; it counts refusals
 * in theme_prefs_key. Several tests start the activity twice so the second start shows the effect
 * of the stored state.
 */
package wellalin.bek.tj.yigirmahikmat

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.content.DialogInterface.BUTTON_POSITIVE
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import banner.BannerUtils
import callback.NativeAdLoadCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import core.ZikrItemClickListener
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** Analytics, ads, topic subscription and notification permission at start. */
@RunWith(RobolectricTestRunner::class)
class StartupServicesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val theme = app.getSharedPreferences("theme_prefs_key", 0)
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).isNotEmpty()
    /**
     * Notifications are turned off so the app sees them disabled and starts the permission flow.
     */
    private fun notifyOff() = shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

    @Test
    fun analyticsAndAdsInit() {
        // Cleared so that last() reflects only this start.
        AppMetrica.resumedActivities.clear()
        start()
        assertEquals(app.getString(R.string.app_metrica), AppMetrica.config!!.apiKey)
        assertEquals("MainActivity", AppMetrica.resumedActivities.last())
        assertTrue(logged("MobileAds"))
    }

    @Test
    fun subscribesToTopicOnce() {
        // The second start must subscribe to nothing, because the stored "subscribed" flag is
        // already true.
        val topics = FirebaseMessaging.getInstance().topics
        topics.clear()
        start()
        // Idling lets work posted on the main looper run before the checks.
        ShadowLooper.idleMainLooper()
        assertTrue(app.getSharedPreferences("pref", 0).getBoolean("subscribed", false))
        assertEquals(setOf("qizlar_tarbiyasi"), topics)
        topics.clear()
        start()
        ShadowLooper.idleMainLooper()
        assertTrue(topics.isEmpty())
    }

    @Test
    fun bannerFailedLoadReloadsOnceOnResume() {
        val c = start()
        val a = c.get()
        val box = a.findViewById<ViewGroup>(R.id.banner_view)
        fun unit() = (box.getChildAt(0) as BannerAdView).adUnitId
        assertEquals(a.getString(R.string.adaptiveId), unit())
        // An empty ad unit id makes the load fail, which marks the banner as pending.
        BannerUtils.loadBanner(a, "", box)
        assertTrue(a.barcaBannerPending)
        // The next resume retries once: pending is cleared and a banner with the adaptive id takes
        // its place.
        c.pause().resume()
        assertFalse(a.barcaBannerPending)
        assertEquals(a.getString(R.string.adaptiveId), unit())
        val b = box.getChildAt(0)
        // With nothing pending, a further resume keeps the same banner view.
        c.pause().resume()
        assertSame(b, box.getChildAt(0))
    }

    @Test
    fun nativeAdKeptAndFailedLoadOnlyLogs() {
        val a = start().get()
        assertEquals("Ad unit " + a.getString(R.string.native_id), a.nativeAd!!.body)
        a.nativeAd = null
        // A failed load through NativeAdLoadCallback leaves nativeAd null and only logs.
        NativeAdLoader(a).apply { setNativeAdLoadListener(NativeAdLoadCallback(8, ZikrItemClickListener(a, 0))) }
            .loadAd(NativeAdRequestConfiguration.Builder("").build())
        assertNull(a.nativeAd)
        assertTrue(logged("NativeAd"))
    }

    @Test
    fun permissionAskedThenRefusalCountedAndWaits() {
        notifyOff()
        val a = start().get()
        val r = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), r.requestedPermissions)
        // -1 is PackageManager.PERMISSION_DENIED, and one refusal stores a count of 1.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, intArrayOf(-1))
        assertEquals(1, theme.getInt("notify_not_allowed_count", 0))
        // After that one refusal, a new start makes no request.
        assertNull(shadowOf(start().get()).lastRequestedPermission)
    }

    @Test
    fun rationaleOpensNotificationSettings() {
        notifyOff()
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        // With the count still 0, this start shows no rationale dialog; with the count at 1 the
        // next start does.
        start()
        assertNull(ShadowDialog.getLatestDialog())
        theme.edit().putInt("notify_not_allowed_count", 1).commit()
        val a = start().get()
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(d.findViewById<TextView>(android.R.id.message)!!.text.contains(a.getString(R.string.settings)))
        // The positive button opens the app notification settings for this package.
        d.getButton(BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, i.action)
        assertEquals(a.packageName, i.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
