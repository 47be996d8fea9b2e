/*
 * Calls the deactivate endpoint and reports true only for a 2xx response; any other status or
 * exception gives false.
 */
package io.brasarel.profile.data

import io.brasarel.profile.data.api.ProfileService
import io.brasarel.profile.domain.use_case.DeactivateUserAccount
import kotlinx.coroutines.CancellationException

class DeactivateUserAccountImpl(private val service: ProfileService) : DeactivateUserAccount {
    override suspend fun invoke(): Boolean = try {
        service.deactivateAccount().isSuccessful
    } catch (e: CancellationException) {
        // Rethrown so a cancelled coroutine stops instead of reporting a failed deactivation.
        throw e
    } catch (e: Exception) {
        false
    }
}
