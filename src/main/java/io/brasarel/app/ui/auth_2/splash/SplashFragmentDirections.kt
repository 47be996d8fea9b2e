/*
 * Builds the navigation actions that lead away from the splash screen. The welcome action carries
 * an optional deeplink in its arguments Bundle, and the main action carries no arguments. The
 * global main, auth and link actions are passed on to MainDirections. The private constructor
 * means callers reach these actions only through the companion factories.
 */
package io.brasarel.app.ui.auth_2.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brasarel.app.R
import io.brasarel.app.MainDirections

class SplashFragmentDirections private constructor() {
  private data class SplashToWelcome(
    val deeplink: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.splash_to_welcome

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is written even when deeplink is null, so the destination always finds a
        // "deeplink" entry, possibly null.
        result.putString("deeplink", this.deeplink)
        return result
      }
  }

  companion object {
    fun splashToWelcome(deeplink: String? = null): NavDirections =
        SplashToWelcome(deeplink)

    /**
     * This action has no arguments, so its Bundle is empty.
     */
    fun splashToMain(): NavDirections =
        ActionOnlyNavDirections(R.id.splash_to_main)

    fun globalMain(): NavDirections = MainDirections.globalMain()

    fun openAuthEmail(deeplink: String? = null):
        NavDirections = MainDirections.openAuthEmail(deeplink)

    fun openAuthSocial(deeplink: String? = null):
        NavDirections = MainDirections.openAuthSocial(deeplink)

    fun openAuthSso(deeplink: String? = null): NavDirections =
        MainDirections.openAuthSso(deeplink)

    fun openLink(link: String, title: String): NavDirections =
        MainDirections.openLink(link, title)
  }
}
