// Stand-in for the Yandex Mobile Ads SDK's native ads (NativeAdLoader, NativeAdLoadListener,
// NativeAdRequestConfiguration, NativeAd, NativeAdViewBinder, NativeAdView, NativeAdException):
// a blank ad unit id fails to load; any other loads at once a placeholder ad naming its ad unit.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequestError

interface NativeAdLoadListener {
    fun onAdLoaded(ad: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class NativeAdRequestConfiguration(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = NativeAdRequestConfiguration(adUnitId)
    }
}

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(config: NativeAdRequestConfiguration) {
        val id = config.adUnitId
        if (id.isBlank()) listener?.onAdFailedToLoad(AdRequestError("blank ad unit id"))
        else listener?.onAdLoaded(NativeAd(id))
    }
}

class NativeAdException(message: String) : Exception(message)

/** A placeholder ad: it needs a title and a call-to-action view. */
open class NativeAd(adUnitId: String) {
    val title = "Ad"
    val body = "Ad unit $adUnitId"

    open fun bindNativeAd(binder: NativeAdViewBinder) {
        val titleView = binder.titleView ?: throw NativeAdException("no title view")
        binder.callToActionView ?: throw NativeAdException("no call-to-action view")
        titleView.text = title
        binder.bodyView?.text = body
    }
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class NativeAdViewBinder(
    val nativeAdView: NativeAdView, val titleView: TextView?, val bodyView: TextView?, val callToActionView: TextView?
) {
    /** Keeps the views the placeholder ad fills; the others are accepted and left alone. */
    class Builder(private val view: NativeAdView) {
        private var title: TextView? = null
        private var body: TextView? = null
        private var cta: TextView? = null

        fun setTitleView(v: TextView?) = apply { title = v }
        fun setBodyView(v: TextView?) = apply { body = v }
        fun setCallToActionView(v: TextView?) = apply { cta = v }
        fun setAgeView(v: TextView?) = this
        fun setDomainView(v: TextView?) = this
        fun setFaviconView(v: ImageView?) = this
        fun setFeedbackView(v: ImageView?) = this
        fun setIconView(v: ImageView?) = this
        fun setMediaView(v: ImageView?) = this
        fun setPriceView(v: TextView?) = this
        fun setRatingView(v: RatingBar?) = this
        fun setReviewCountView(v: TextView?) = this
        fun setSponsoredView(v: TextView?) = this
        fun setWarningView(v: TextView?) = this
        fun build() = NativeAdViewBinder(view, title, body, cta)
    }
}
