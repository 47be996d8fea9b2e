package io.brasarel.sdk.data.usecases.comments

import io.brasarel.sdk.domain.usecases.files.FileUploadState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Relays upload progress to the publish channel and returns the last Finished state seen, or null
 * if the upload flow ends without one.
 */
internal suspend fun Flow<FileUploadState>.onStatus(scope: ProducerScope<CommentPublishState>): FileUploadState.Ended.Finished? {
    var finishState: FileUploadState.Ended.Finished? = null
    onEach {
        when (it) {
            is FileUploadState.Progress -> scope.send(
                CommentPublishState.Progress(
                    it.written,
                    it.total
                )
            )
            else -> {}
        }
    }.onEach {
        when (it) {
            is FileUploadState.Ended.Failed -> {
                // Sent before cancelling, which stops the producer.
                scope.send(CommentPublishState.Failure(it.reason))
                scope.cancel()
            }
            else -> {}
        }
    }.collect {
        when (it) {
            is FileUploadState.Ended.Finished -> finishState = it
            else -> {}
        }
    }
    return finishState
}
