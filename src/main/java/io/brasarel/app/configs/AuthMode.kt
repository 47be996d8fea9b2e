/*
 * Groups sign-in settings for each authentication mode as singleton subclasses of a sealed class,
 * mostly read from BuildConfig flags. Enterprise picks a SingUp variant, Regular exposes social
 * sign-in switches, and Free and SSO carry little or nothing.
 */
package io.brasarel.app.configs

import io.brasarel.app.BuildConfig

sealed class AuthMode {

    object Enterprise : AuthMode() {

        sealed class SingUp {
            object None : SingUp()
            object Url : SingUp() {
                const val url = "https://app.example/start"
            }
            object Email : SingUp() {
                const val email = ""
                const val subject = ""
                const val body = ""
            }
        }

        const val login = "demo_public@app.example"
        const val pass = "PASSWORD_PLACEHOLDER"
        /**
         * Email wins when both AUTH_BY_EMAIL and AUTH_BY_URL are true. signUp and register are
         * fixed once, when the object is initialised.
         */
        val signUp =
            when {
                BuildConfig.AUTH_BY_EMAIL -> SingUp.Email
                BuildConfig.AUTH_BY_URL -> SingUp.Url
                else -> SingUp.None
            }
        val register = BuildConfig.AUTH_BY_URL || BuildConfig.AUTH_BY_EMAIL
        /**
         * These are read through getters on each access, unlike signUp and register, which are
         * stored values.
         */
        val freeAccess: Boolean get() = BuildConfig.AUTH_FREE_ENABLED
        val freeAccessAtStart: Boolean get() = BuildConfig.AUTH_FREE_AT_START
    }

    object Regular : AuthMode() {
        const val login = "demo_public@app.example"
        const val pass = "PASSWORD_PLACEHOLDER"
        val googleSignIn: Boolean = BuildConfig.AUTH_GOOGLE
        val facebookSignIn: Boolean = BuildConfig.AUTH_FACEBOOK
        val freeAccess: Boolean get() = BuildConfig.AUTH_FREE_ENABLED
        val freeAccessAtStart: Boolean get() = BuildConfig.AUTH_FREE_AT_START
    }

    object Free : AuthMode() {
        const val login = "demo_public@app.example"
        const val pass = "PASSWORD_PLACEHOLDER"
    }

    object SSO : AuthMode()

}
