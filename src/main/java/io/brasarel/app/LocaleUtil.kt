/*
 * Exposes the build-time translation flag and the language code of the default locale.
 */
package io.brasarel.app

import androidx.core.os.LocaleListCompat

object LocaleUtil {
  val enabled: Boolean = BuildConfig.IN_APP_TRANSLATION
  /**
   * Gives an empty string when the default locale list has no first entry.
   */
  val language: String get() = LocaleListCompat.getDefault()[0]?.language.orEmpty()
}
