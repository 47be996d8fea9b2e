/*
 * Reads the in-app review settings from build-time configuration, parsing the session count string
 * as an integer.
 */
package io.brasarel.app

import io.brasarel.config.Configuration

internal object InAppReview : Configuration.InAppReview {
  override val x_sessions: Int = BuildConfig.IAR_X_SESSIONS.toInt()
  override val isEnabled: Boolean = BuildConfig.IAR_ENAMBLED
}
