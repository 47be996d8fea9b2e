/*
 * Fetches SSO configurations and returns the first, turning any thrown exception, such as from no
 * entries, into a failed Result.
 */
package io.brasarel.auth.oidc

import io.brasarel.auth.oidc.api.OIDCApi
import io.brasarel.auth.oidc.api.OIDCConfiguration

class GetOIDCConfigurationUseCase(
    private val api: OIDCApi
) {
    suspend operator fun invoke(): Result<OIDCConfiguration> {
        return runCatching {
            api.getSsoConfiguration().first()
        }
    }
}
