/*
 * Outcome of one native ad load: the loaded ad, or the failure exception.
 */
package io.brasarel.app.commercial

sealed class AdsNativeAdLoadResult {
    class AdsNativeAdLoadSuccess(val ad: Any) : AdsNativeAdLoadResult()
    class AdsNativeAdLoadFailure(val reason: AdsFailedToLoadAd) : AdsNativeAdLoadResult()
}
