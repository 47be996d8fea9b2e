/*
 * Placeholder NativeAdHolder whose init block throws IllegalStateException, so constructing it,
 * including through AdsImpl.createNativeAdHolder, throws before any member is reached.
 */
package io.brasarel.app.commercial

import android.view.View
import android.view.ViewGroup

class EmptyNativeAdHolder : NativeAdHolder {
    override lateinit var view: View
        private set

    init {
        error("Not supported in this module")
    }

    override fun inflateView(parent: ViewGroup): View {
        error("Not supported in this module")
    }

    override fun bindAd(ad: Any) {
        error("Not supported in this module")
    }
}
