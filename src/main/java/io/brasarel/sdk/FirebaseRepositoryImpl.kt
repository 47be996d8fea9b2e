/*
 * Wraps Firebase installation and messaging calls as suspend functions that yield null instead of
 * failing. awaitOrNull starts a Task and suspends until its success or failure listener fires.
 * clear deletes the installation and then the messaging token, in that order, on the IO
 * dispatcher. The getters return the installation id, or an empty string, and the messaging token.
 */
package io.brasarel.sdk

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirebaseRepositoryImpl : FirebaseRepository {

    /**
     * Any throw from start is swallowed by runCatching, and task failure resumes with null, so
     * callers cannot tell a failure from a null result.
     */
    private suspend fun <T>awaitOrNull(start: () -> Task<T>): T? {
        // Without a Firebase app in the process (a host without Google services) there is no task.
        val task = runCatching(start).getOrNull() ?: return null
        return suspendCoroutine {
            task.addOnSuccessListener { result -> it.resume(result) }
            task.addOnFailureListener { _ -> it.resume(null) }
        }
    }

    override suspend fun clear() = withContext(Dispatchers.IO){
        awaitOrNull { FirebaseInstallations.getInstance().delete() }
        awaitOrNull { FirebaseMessaging.getInstance().deleteToken() }
        Unit
    }

    override suspend fun getFcmId(): String = awaitOrNull { FirebaseInstallations.getInstance().id } ?: ""

    override suspend fun getFcmToken(): String? = awaitOrNull { FirebaseMessaging.getInstance().token }
}
