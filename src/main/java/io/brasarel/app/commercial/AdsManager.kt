/*
 * Single app-wide Ads entry point, delegating every call to one AdsImpl.
 */
package io.brasarel.app.commercial

object AdsManager : Ads by AdsImpl()
