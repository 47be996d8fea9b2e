/*
 * Synchronously returns the FCM token from the Firebase repository through runBlockingLabeled;
 * unlike GetFcmId, the result may be null.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.base.utils.runBlockingLabeled
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository

class GetFcmToken(
    private val firebase: FirebaseRepository
) {

    operator fun invoke(): String? {
        return runBlockingLabeled("GetFcmToken") {
            firebase.getFcmToken()
        }
    }

}
