/*
 * Wraps one native ad view: inflated into a parent, then bound to an ad.
 */
package io.brasarel.app.commercial

import android.view.View
import android.view.ViewGroup

interface NativeAdHolder {

    val view: View

    fun inflateView(parent: ViewGroup): View
    fun bindAd(ad: Any)
}
