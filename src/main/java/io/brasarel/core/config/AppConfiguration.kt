/*
 * Exposes the app's authentication mode through an interface whose companion reads from the
 * instance passed to setup. setup must run before the first read of AppConfiguration.authMode,
 * because reading an uninitialized lateinit field throws. AuthOptions is a sealed hierarchy of
 * four modes that share the free-access and registration flags.
 */
package io.brasarel.core.config

interface AppConfiguration {
    /**
     * The companion object implements the interface by delegating to the instance passed to setup,
     * so callers can use AppConfiguration.authMode directly.
     */
    companion object : AppConfiguration {

        private lateinit var config: AppConfiguration

        /**
         * A later call replaces the stored instance, and every subsequent authMode read reflects
         * it.
         */
        fun setup(config: AppConfiguration) {
            this.config = config
        }

        override val authMode: AuthOptions get() = config.authMode
    }

    val authMode: AuthOptions
    sealed class AuthOptions {

            abstract val hasFreeAccess: Boolean
            abstract val canRegister: Boolean

            /**
             * These checks look only at the subclass, so the flag values never affect their
             * result.
             */
            fun isEnterprise(): Boolean {
                return this is Enterprise
            }

            fun isFree(): Boolean {
                return this is Free
            }

            fun isRegular(): Boolean {
                return this is Regular
            }

            fun isSSO(): Boolean {
                return this is SSO
            }

            data class Free(override val hasFreeAccess: Boolean, override val canRegister: Boolean) : AuthOptions()

            /**
             * Only Enterprise carries a launch mode and a sign-up mode besides the shared flags.
             */
            data class Enterprise(
                    override val hasFreeAccess: Boolean,
                    override val canRegister: Boolean,
                    val launchMode: LaunchMode,
                    val signUpMode: SignUpMode
            ) : AuthOptions() {
                enum class LaunchMode {
                    LoginOnly,
                    LoginAndFree,
                    FreeAndLogin,
                }

                enum class SignUpMode {
                    Email,
                    Url,
                    None,
                }
            }

            data class SSO(override val hasFreeAccess: Boolean, override val canRegister: Boolean) : AuthOptions()
            data class Regular(override val hasFreeAccess: Boolean, override val canRegister: Boolean) : AuthOptions()
    }
}
