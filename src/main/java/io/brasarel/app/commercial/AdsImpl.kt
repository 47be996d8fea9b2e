/*
 * Does nothing for each Ads operation, so with this module no ads are loaded or shown.
 */
package io.brasarel.app.commercial

import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope

class AdsImpl : Ads {

    override fun init(app: Application) {}
    override fun loadStartAd() {}

    override fun setupBannerAd(view: FrameLayout) {}
    override suspend fun loadInterstitialAd() {
    }

    /**
     * Returns the largest possible Int offset and no ad units, leaving no native ad to place.
     */
    override fun nativeAdOffset(): Int = Int.MAX_VALUE
    override fun nativeAdUnits(count: Int): List<String> = emptyList()
    override fun createNativeAdHolder(parent: ViewGroup): NativeAdHolder =
        EmptyNativeAdHolder()

    /**
     * Throws IllegalStateException instead of returning a result; loadNativeAds below returns an
     * empty list without calling it.
     */
    override suspend fun loadNativeAd(adUnit: String): AdsNativeAdLoadResult =
        error("Not supported in this module")

    override suspend fun loadNativeAds(scope: CoroutineScope, adUnits: List<String>): List<Any> = emptyList()
}
