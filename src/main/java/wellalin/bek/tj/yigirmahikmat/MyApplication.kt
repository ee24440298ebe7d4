/*
 * Sets up app-wide services when the process starts: it activates analytics with activity
 * auto-tracking, applies the stored night mode and initialises the ad SDK.
 */
package wellalin.bek.tj.yigirmahikmat

import action.NativeAdAction
import callback.AppInitCallback

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import com.yandex.mobile.ads.common.MobileAds

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

class MyApplication : Application() {

     companion object {
         const val defaultMode = 0
     }
    override fun onCreate() {
        super.onCreate()

        val apiKey = resources.getString(R.string.app_metrica)
        val config = AppMetricaConfig.newConfigBuilder(apiKey).build()
        AppMetrica.activate(applicationContext, config)
        AppMetrica.enableActivityAutoTracking(this)

        val prefsNightMode = getSharedPreferences("theme_prefs_key", 0)
        val settingsTxt = prefsNightMode.getString("ui_mode", "") ?: ""
        // Any value other than these four names, including the empty default, leaves the night
        // mode unchanged.
        when (settingsTxt) {
            "System" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            "Dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "Light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
             "Auto-battery" -> AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
        }

        MobileAds.initialize(this, AppInitCallback(8, this))
    }

    /**
     * Built by the NativeAdAction initializer the first time x is read, then cached for later
     * reads.
     */
    val x by lazy(NativeAdAction(16, this))
}
