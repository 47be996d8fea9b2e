/*
 * Runs a post deletion on viewModelScope and brackets the use-case call with events.
 * StartPostDelete is posted first, then FinishPostDelete if the call returns true, or Error if it
 * returns false.
 */
package io.brasarel.app.ui.dialog.delete_post

import androidx.lifecycle.viewModelScope
import io.brasarel.base.arch.BaseViewModel
import io.brasarel.sdk.domain.usecases.posts.DeletePostUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeletePostViewModel : BaseViewModel<DeletePostEvent>(), KoinComponent {
    /**
     * Koin resolves this lazily on first use, which happens inside the launched coroutine.
     */
    private val _deletePost: DeletePostUseCase by inject()

    fun deletePost(storyId: Long, postId: Long): Job = viewModelScope.launch {
        postEvent(DeletePostEvent.StartPostDelete)
        if (_deletePost(storyId, postId)) {
            postEvent(DeletePostEvent.FinishPostDelete)
        } else {
            postEvent(DeletePostEvent.Error)
        }
    }
}
