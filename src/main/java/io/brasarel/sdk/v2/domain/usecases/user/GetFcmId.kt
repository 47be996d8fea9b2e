/*
 * Synchronously returns the FCM id from the Firebase repository, wrapping the call in
 * runBlockingLabeled under the label "GetFcmId".
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.base.utils.runBlockingLabeled
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository

class GetFcmId(
    private val firebase: FirebaseRepository
) {

    operator fun invoke(): String {
        return runBlockingLabeled("GetFcmId") {
            firebase.getFcmId()
        }
    }

}
