/*
 * Events the splash screen reacts to: signed in or not signed in.
 */
package io.brasarel.app.ui.auth_2.splash

sealed class SplashEvent {
    data object Authorised : SplashEvent()
    data object NotAuthorised : SplashEvent()
}
