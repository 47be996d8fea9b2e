/*
 * Adapts a name and Bundle into an Analytics Event whose parameters are that Bundle.
 */
package io.brasarel.app.v2.di

import android.os.Bundle
import io.brasarel.app.analytic.core.Event

data class TrackingBridgeEvent(
  val name: String,
  val bundle: Bundle
) : Event(
  event = name
) {
  override fun buildParams(): Bundle {
    return bundle
  }
}
