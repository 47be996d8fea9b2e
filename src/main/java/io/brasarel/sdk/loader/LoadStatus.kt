/*
 * Sealed status for a file download: the finished File, progress as count and total, or the
 * Throwable that stopped it.
 */
package io.brasarel.sdk.loader

import java.io.File

sealed class LoadStatus {

    data class Success(
        val result: File
    ) : LoadStatus()

    data class Loading(
        val count: Int,
        val total: Int
    ) : LoadStatus()

    data class Failure(
        val reason: Throwable
    ) : LoadStatus()

}
