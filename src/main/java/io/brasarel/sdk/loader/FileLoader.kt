/*
 * Downloads a URL by running a LoadTask on the IO dispatcher, which hands LoadStatus updates to a
 * suspending callback.
 */
package io.brasarel.sdk.loader

import androidx.annotation.WorkerThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileLoader {

    @WorkerThread
    suspend fun download(
        url: String,
        callback: suspend (LoadStatus) -> Unit
    ) {
        // withContext suspends the caller until execute returns on an IO thread, so download
        // completes only after the task finishes.
        withContext(Dispatchers.IO) {
            LoadTask(
                url = url,
                callback = callback,
            ).execute()
        }
    }

}
