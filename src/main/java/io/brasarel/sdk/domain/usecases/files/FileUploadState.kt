/*
 * Upload states: Progress byte counts while sending, then one Ended result holding the server id
 * or the error.
 */
package io.brasarel.sdk.domain.usecases.files

sealed class FileUploadState {
    sealed class Ended: FileUploadState() {
        data class Finished(val id: Long): Ended()
        data class Failed(val reason: Throwable): Ended()
    }

    data class Progress(val written: Long, val total: Long): FileUploadState()
}
