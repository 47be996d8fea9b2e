/*
 * Derives a launch mode from AuthMode.Enterprise's free-access flags and exposes whether sign-up
 * is enabled.
 */
package io.brasarel.app.configs

@Deprecated("")
class LaunchMode {
    enum class Mode { Login, Free, LoginAndFree, FreeWithLogin }

    companion object {
        /**
         * The mode is recomputed on each read. With free access off, the result is Login
         * regardless of freeAccessAtStart.
         */
        val mode: Mode
            get() =
                AuthMode.Enterprise.run {
                    when {
                        freeAccess && freeAccessAtStart -> Mode.FreeWithLogin
                        freeAccess && !freeAccessAtStart -> Mode.LoginAndFree
                        else -> Mode.Login
                    }
                }

        private val signUpEnabled =
            AuthMode.Enterprise.register

        val isSignUpEnabled get() = signUpEnabled
    }
}
