// Stand-in for the Yandex Mobile Ads SDK's MobileAds, InitializationListener and AdRequestError:
// initializing at once calls the listener; a load error carries its description.
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    fun initialize(context: Context, listener: InitializationListener) = listener.onInitializationCompleted()
}

interface InitializationListener {
    fun onInitializationCompleted()
}

class AdRequestError(val description: String)
