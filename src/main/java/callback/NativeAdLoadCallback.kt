/*
 * Adapts the Yandex NativeAdLoadListener to a Kotlin function, so callers receive the ad without
 * implementing the interface.
 */
package callback

import android.util.Log
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener

/** Hands a loaded native ad to [listener]; a failure is only logged. */
class NativeAdLoadCallback(type: Int, private val listener: (NativeAd) -> Unit) : NativeAdLoadListener {
    override fun onAdLoaded(ad: NativeAd) = listener(ad)

    override fun onAdFailedToLoad(error: AdRequestError) {
        // Nothing reaches the listener on failure, so a caller waiting on it is never told.
        Log.d("NativeAd", "failed to load: ${error.description}")
    }
}
