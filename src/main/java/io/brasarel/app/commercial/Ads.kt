/*
 * Declares the ad operations the app calls: startup, banner and interstitial loading, plus native
 * ad units, holders and suspending loads that report the ad or a failure reason.
 */
package io.brasarel.app.commercial

import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope

interface Ads {

    // core
    fun init(app: Application)
    fun loadStartAd()

    fun setupBannerAd(view: FrameLayout)
    suspend fun loadInterstitialAd()

    // native ads
    fun nativeAdOffset(): Int
    fun nativeAdUnits(count: Int): List<String>
    fun createNativeAdHolder(parent: ViewGroup): NativeAdHolder

    suspend fun loadNativeAd(adUnit: String): AdsNativeAdLoadResult
    suspend fun loadNativeAds(scope: CoroutineScope, adUnits: List<String>): List<Any>
}
