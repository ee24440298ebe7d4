/*
 * Creates a Yandex banner ad in a container, starts its load, and flags failures on MainActivity.
 */
package banner

import android.view.ViewGroup
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import wellalin.bek.tj.yigirmahikmat.MainActivity

object BannerUtils {
    /** Puts a new banner into [container] and loads it; a failed load leaves a reload pending. */
    fun loadBanner(activity: MainActivity, adUnitId: String, container: ViewGroup) {
        val banner = BannerAdView(activity)
        banner.adUnitId = adUnitId
        banner.listener = object : BannerAdEventListener {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(error: AdRequestError) {
                // Only sets the flag; acting on barcaBannerPending is left to the activity.
                activity.barcaBannerPending = true
            }
        }
        // Clearing first means repeated calls replace the old banner instead of stacking a new one
        // beside it.
        container.removeAllViews()
        container.addView(banner)
        // The load starts after the view is attached and its listener set, so a quick failure is
        // still seen.
        banner.loadAd()
    }
}
