/*
 * Loads the current user as soon as the view model is created and posts an authorised or
 * not-authorised splash event.
 */
package io.brasarel.app.ui.auth_2.splash

import androidx.lifecycle.viewModelScope
import io.brasarel.base.arch.BaseViewModel
import io.brasarel.sdk.Brasarel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel<SplashEvent>() {
  init {
    loadUser()
  }

  private fun loadUser(): Job = viewModelScope.launch {
    // A null result from getMe counts as not authorised, and any non-null user counts as
    // authorised.
    if (Brasarel.getMe() == null) postEvent(SplashEvent.NotAuthorised)
    else postEvent(SplashEvent.Authorised)
  }
}
