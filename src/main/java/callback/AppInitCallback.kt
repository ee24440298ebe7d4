/*
 * Implements the Yandex InitializationListener with a single debug log under the tag MobileAds and
 * no other effect.
 */
package callback

import android.app.Application
import android.util.Log
import com.yandex.mobile.ads.common.InitializationListener

/** Logs that the ads SDK has initialized. */
class AppInitCallback(type: Int, app: Application) : InitializationListener {
    override fun onInitializationCompleted() {
        Log.d("MobileAds", "initialization completed")
    }
}
