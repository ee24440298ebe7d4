// Stand-in for the Yandex Mobile Ads SDK's BannerAdView and BannerAdEventListener: a blank ad unit id
// fails to load; any other loads at once and shows a plain text naming its ad unit.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequestError

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
}

class BannerAdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var listener: BannerAdEventListener? = null

    fun loadAd() {
        removeAllViews()
        if (adUnitId.isBlank()) listener?.onAdFailedToLoad(AdRequestError("blank ad unit id"))
        else {
            addView(TextView(context).apply { text = "Ad: $adUnitId" })
            listener?.onAdLoaded()
        }
    }
}
