/*
 * Passes an FCM token and its id straight to UserRepository.updateFcmToken, unchecked.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.sdk.v2.domain.repos.UserRepository

class UpdateFcmToken(private val repository: UserRepository) {

    suspend operator fun invoke(fcmToken: String, fcmId: String) {
        repository.updateFcmToken(fcmToken, fcmId)
    }
}
