/*
 * Builds UserInfo from a user, its local flag and the missing fields computed with the
 * Application.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import android.app.Application

import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.UserInfo
import io.brasarel.app.v2.presentation.ui.main.me.profile.utils.missingFields

internal class UserInfoMapper(
  private val application: Application
){
  fun map(user: User?, isLocal: Boolean): UserInfo? {
    // A null user yields null instead of a UserInfo.
    return if(user != null)
      UserInfo(user, isLocal, user.missingFields(application))
    else null
  }
}
