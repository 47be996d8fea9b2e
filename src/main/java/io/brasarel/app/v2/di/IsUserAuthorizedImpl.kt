/*
 * Answers the promotions IsUserAuthorized check by asking the Brasarel SDK whether the user is
 * registered.
 */
package io.brasarel.app.v2.di

import io.brasarel.promotions.domain.interactor.IsUserAuthorized
import io.brasarel.sdk.Brasarel

internal class IsUserAuthorizedImpl : IsUserAuthorized {
  override suspend operator fun invoke(): Boolean {
    return Brasarel.isUserRegistered()
  }
}
