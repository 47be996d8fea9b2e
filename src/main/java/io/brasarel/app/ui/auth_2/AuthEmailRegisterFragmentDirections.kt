/*
 * Builds the navigation actions that lead out of the email registration screen. Each factory
 * returns a NavDirections that pairs an action id with a Bundle of arguments. Two of the actions
 * are private data classes defined here. The others forward to the global actions in
 * MainDirections. Callers only ever see NavDirections, so the concrete classes stay hidden.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.app.R
import io.brasarel.app.MainDirections

class AuthEmailRegisterFragmentDirections private constructor() {
  private data class AuthEmailRegisterToPassword(
    val userName: String,
    val userEmail: String,
    val deeplink: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.auth_email_register_to_password

    /**
     * A new Bundle is built on every read. Its keys must match the argument names the destination
     * declares. A null deeplink is still written under its key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deeplink", this.deeplink)
        result.putString("userName", this.userName)
        result.putString("userEmail", this.userEmail)
        return result
      }
  }

  private data class AuthEmailRegisterToEmailLogin(
    val deeplink: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.auth_email_register_to_email_login

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deeplink", this.deeplink)
        return result
      }
  }

  companion object {
    fun globalMain(): NavDirections = MainDirections.globalMain()

    fun openAuthEmail(deeplink: String? = null): NavDirections =
        MainDirections.openAuthEmail(deeplink)

    fun openAuthSso(deeplink: String? = null): NavDirections =
        MainDirections.openAuthSso(deeplink)

    /**
     * userName and userEmail are required, and deeplink defaults to null.
     */
    fun authEmailRegisterToPassword(
      userName: String,
      userEmail: String,
      deeplink: String? = null
    ): NavDirections = AuthEmailRegisterToPassword(userName, userEmail, deeplink)

    fun authEmailRegisterToEmailLogin(deeplink: String? = null): NavDirections =
        AuthEmailRegisterToEmailLogin(deeplink)

    fun openAuthSocial(deeplink: String? = null): NavDirections =
        MainDirections.openAuthSocial(deeplink)

    fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
  }
}
