package io.brasarel.sdk.v2.domain.usecases

interface FirebaseRepository {

    /**
     * Nullable, while getFcmId always returns a String.
     */
    suspend fun getFcmToken(): String?

    suspend fun clear()

    suspend fun getFcmId(): String

}
