/*
 * Drives a post's comment screen: it loads the post and its comments, holds the text and
 * attachment being composed, and publishes, edits, replies to, likes and deletes comments through
 * use cases injected by Koin. Comments live in a CommentsStorage exposed as LiveData, while the
 * composer text and attachment are StateFlows combined into a post-enabled flag. Comments load
 * when the user's registration status first emits and again on each later change, and only that
 * first load applies the launch mode's add, reply, focus or edit setup. Publish progress and
 * results pass through handlePostComment into commentInputState, and failures also go into the
 * replayed errors flow.
 */
package io.brasarel.app.v2.presentation.ui.comments

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.CardView
import io.brasarel.app.v2.presentation.ui.comments.models.CommentMedia
import io.brasarel.base.arch.BaseViewModel
import io.brasarel.base.arch.asLiveData
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.entity.Comment
import io.brasarel.sdk.data.usecases.comments.CommentData
import io.brasarel.sdk.data.usecases.comments.CommentPublishState
import io.brasarel.sdk.data.usecases.comments.DeleteComment
import io.brasarel.sdk.data.usecases.comments.GetCommentDraft
import io.brasarel.sdk.data.usecases.comments.LikeComment
import io.brasarel.sdk.data.usecases.comments.LoadComments
import io.brasarel.sdk.data.usecases.comments.PostComment
import io.brasarel.sdk.data.usecases.comments.SaveCommentDraft
import io.brasarel.sdk.data.usecases.comments.UpdateComment
import io.brasarel.sdk.domain.entity.Role
import io.brasarel.sdk.domain.usecases.channel.GetUserChannelsFlow
import io.brasarel.sdk.domain.usecases.posts.LoadPost
import io.brasarel.sdk.printToLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PostCommentsViewModel(
    private val launchMode: PostCommentsLaunchMode
) : BaseViewModel<PostCommentEvent>(), KoinComponent {
    /**
     * Becomes true after the first registration-status emission, so later reloads pass null and do
     * not reapply the launch mode's focus, reply or edit state.
     */
    private var started = false

    private val loadComments by inject<LoadComments>()
    private val postComment by inject<PostComment>()
    private val updateComment by inject<UpdateComment>()
    private val deleteComment by inject<DeleteComment>()
    private val likeComment by inject<LikeComment>()
    private val getCommentDraft by inject<GetCommentDraft>()
    private val saveCommentDraft by inject<SaveCommentDraft>()
    private val getChannels by inject<GetUserChannelsFlow>()
    private val loadPost by inject<LoadPost>()

    /**
     * Single source for the comment list: loads, likes, publishes, edits and deletes all write
     * into it, and comments reads from it.
     */
    private val _comments = CommentsStorage()
    val userState = Brasarel.userState.asStateFlow().filterNotNull()

    private val _commentInputState =
        MutableLiveData<CommentInputState>(CommentInputState.Disabled)
    val commentInputState = _commentInputState.asLiveData()

    private var _comment = MutableStateFlow("")
    private val _attachment = MutableStateFlow<CommentMedia?>(null)

    val comment = _comment.asStateFlow()
    val attachment = _attachment.asStateFlow()

    /**
     * True when the text has non-whitespace characters or an attachment is set; "  " with no
     * attachment gives false, and "  " with an image gives true. Each value is logged.
     */
    private val isPostEnabled = combine(_comment, _attachment) { comment, attachment ->
        comment.isNotBlank() || attachment != null
    }.onEach { it.printToLog("isPostEnabled") }

    val comments = _comments.liveData()
    /**
     * With replay = 1, a collector that subscribes after an error was emitted still receives the
     * latest one.
     */
    private val _errors = MutableSharedFlow<UIError>(replay = 1)

    /**
     * Recomputed on every user-state emission: the user id falls back to -1 when there is no
     * current user, and admin is true only if the active channel appears in the first emitted
     * channel list with the Admin role.
     */
    val permissions = userState.map {
        val user = Brasarel.getMe()
        val userId = user?.id ?: -1L
        val channelId = Brasarel.activeChannel
        val role = getChannels().firstOrNull()
            ?.find { it.id == channelId }?.role

        UserPermissions(userId, role == Role.Admin)
    }.distinctUntilChanged().asLiveData()

    val errors = _errors.asSharedFlow()

    val post = MutableStateFlow<PostEntity?>(null)

    init {
        userState
            .map { it.isRegistered }
            .distinctUntilChanged()
            .onEach {
                // The first pass applies the constructor's launch mode, and later passes (such as
                // after signing in or out) only refresh the list.
                if (started) {
                    loadComments(null)
                } else {
                    loadComments(launchMode)
                }

                started = true
            }
            .launchIn(viewModelScope)

        // The post loads independently of the comments, and an analytics card view is tracked only
        // when its content is a Thread.
        viewModelScope.launch {
            val loadedPost = loadPost(launchMode.storyId, launchMode.postId)
            post.value = loadedPost
            if (loadedPost?.post?.content is PostTableContent.Thread) {
                Analytics.trackEvent(CardView(loadedPost.post))
            }
        }
    }

    fun like(comment: Comment) {
        viewModelScope.launch {
            // Storage is updated only after the server answers, using the returned like count and
            // liked flag; a failure is only printed, so the list is left unchanged.
            likeComment(comment.storyId, comment.itemId, comment.id)
                .onSuccess { (likes, liked) ->
                    _comments.updateById(comment.id) {
                        it.copy(likes = likes.toInt(), liked = liked)
                    }
                }
                .onFailure { e ->
                    e.printStackTrace()
                }
        }
    }

    fun saveDraft(comment: String) {
        // Drafts are keyed by post id alone, so the same draft is shared by new comments, replies
        // and edits on that post.
        saveCommentDraft(launchMode.postId, comment)
    }

    fun getDraft(): String {
        return getCommentDraft(launchMode.postId)
    }

    private fun handlePostComment(state: CommentPublishState, error: String) {
        when (state) {
            is CommentPublishState.Progress -> {
                // The percentage comes from bytes written over total; for example, 512 of 2048
                // gives 25.
                _commentInputState.value = CommentInputState.Publishing(
                    progress = (state.written * 100.0 / state.total).toInt()
                )

                // Returning while in Progress keeps the composer text and attachment until a final
                // state arrives.
                return
            }

            is CommentPublishState.OnPosted -> {
                _comments.add(state.comment)
                setComment("")
                removeMedia()

                _commentInputState.value = CommentInputState.Published
            }

            is CommentPublishState.OnUpdated -> {
                // An update result without a comment leaves the list unchanged, but the composer
                // is still cleared and marked published.
                state.comment?.let { updated -> _comments.updateById(updated.id) { updated } }
                setComment("")
                removeMedia()

                _commentInputState.value = CommentInputState.Published
            }

            is CommentPublishState.Failure -> {
                // On failure the text and attachment are kept so the user can retry, and the
                // caller-supplied message becomes the UI error.
                _commentInputState.value = CommentInputState.Failure(state.reason)

                _errors.tryEmit(UIError(error))

                return
            }
        }
    }

    /**
     * With a null commentId it posts a top-level comment; with an id and edit set it updates that
     * comment; with an id and edit false it posts a reply whose parent is that id.
     */
    fun postComment(
        commentId: Long?, edit: Boolean
    ) = viewModelScope.launch {
        // The stored comment is looked up even for replies and new comments, and it travels in
        // CommentData in every branch.
        val editComment = _comments.getById(commentId)
        // Maps the composer media to the upload attachment kinds: remote media keep their server
        // id and uri, while local media carry the uri plus width and height.
        val attachment = this@PostCommentsViewModel.attachment.value.let {
            when (it) {
                is CommentMedia.RemoteImage -> {
                    CommentData.Attachment.RemoteImage(it.id, it.uri)
                }

                is CommentMedia.RemoteVideo -> {
                    CommentData.Attachment.RemoteVideo(it.id, it.uri)
                }

                is CommentMedia.LocalImage -> {
                    CommentData.Attachment.LocalImage(it.uri, it.width, it.height)
                }

                is CommentMedia.LocalVideo -> {
                    CommentData.Attachment.LocalVideo(it.uri, it.width, it.height)
                }

                null -> null
            }
        }
        // The text is read from the composer flow at this moment, so edits typed later do not
        // affect this request.
        val commentData = CommentData(editComment, comment.value, attachment)

        if (commentId != null && edit) {
            // Each branch launches its result flow as a separate coroutine, so this launched job
            // ends once that flow is started.
            updateComment(launchMode.storyId, launchMode.postId, commentId, commentData)
                .onEach { handlePostComment(it, "Failed to update comment") }
                .launchIn(viewModelScope)
        } else if (commentId != null) {
            postComment.invoke(
                storyId = launchMode.storyId,
                postId = launchMode.postId,
                parentId = commentId,
                data = commentData
            )
                .onEach { handlePostComment(it, "Failed to reply to comment") }
                .launchIn(viewModelScope)
        } else {
            postComment.invoke(
                storyId = launchMode.storyId,
                postId = launchMode.postId,
                parentId = null,
                data = commentData
            )
                .onEach { handlePostComment(it, "Failed to send comment") }
                .launchIn(viewModelScope)
        }
    }

    fun editComment(commentId: Long) {
        // Storage returns null when the id is unknown, in which case nothing in the composer
        // changes.
        val comment = _comments.edit(commentId) ?: return

        // A video is represented by its thumbnail address, and a missing url or thumb becomes an
        // empty string.
        val commentAttachment = when (val it = comment.attachment) {
            is Comment.Attachment.Image -> CommentMedia.RemoteImage(it.id, it.url ?: "")
            is Comment.Attachment.Video -> CommentMedia.RemoteVideo(it.id, it.thumb ?: "")
            null -> null
        }

        // When the edited comment has no attachment, any media already in the composer is kept
        // rather than cleared.
        _attachment.value = commentAttachment ?: _attachment.value
    }

    fun replyComment(commentId: Long) {
        _comments.reply(commentId)
    }

    fun dropEditMode() {
        // Re-sets storage with its current list, using the same call as a plain load.
        _comments.set(_comments.list())
    }

    // Comments are always loaded for the view model's own post; the argument only decides the initial focus.
    private suspend fun loadComments(launchMode: PostCommentsLaunchMode?) {
        // Comments always come from this view model's own post; on failure an error is emitted and
        // the current list is left as it was.
        loadComments.invoke(this.launchMode.storyId, this.launchMode.postId).fold(
            onSuccess = {
                when (launchMode) {
                    is PostCommentsLaunchMode.AddComment -> {
                        _comments.setWithAdd(it)
                    }

                    is PostCommentsLaunchMode.AddReply -> {
                        _comments.setWithReply(it, launchMode.commentId)
                    }

                    is PostCommentsLaunchMode.Comment -> {
                        _comments.setWithFocus(it, launchMode.commentId)
                    }

                    is PostCommentsLaunchMode.Edit -> {
                        _comments.setWithEdit(it, launchMode.commentId)
                    }

                    is PostCommentsLaunchMode.None -> {
                        _comments.set(it)
                    }

                    // Null is passed on reloads after the registration status changes.
                    null -> {
                        _comments.set(it)
                    }
                }
            },
            onFailure = {
                it.printStackTrace()
                _errors.tryEmit(UIError("Failed to load comments"))
            }
        )
    }

    fun delete(comment: Comment) {
        viewModelScope.launch {
            // Only direct children already in the loaded list are counted; for example, two
            // replies whose parentId matches give 2.
            val numOfReplies = _comments.list().count { it.parentId == comment.id }
            val delete = deleteComment(
                storyId = comment.storyId,
                postId = comment.itemId,
                commentId = comment.id,
                repliesCount = numOfReplies
            )

            // The comment leaves local storage only after the server reports success.
            if (delete.isSuccess) {
                _comments.delete(comment.id)
            }

            delete.exceptionOrNull()?.let {
                // The UI error is emitted inside the log message's string template, so the log
                // line records the Boolean result of tryEmit along with the exception.
                Log.d(
                    "PostComments", "error: ${_errors.tryEmit(
                        io.brasarel.app.v2.presentation.ui.comments.PostCommentsViewModel.UIError(
                            message = "Failed to delete comment, reason: ${
                                it.message
                            }"
                        )
                    )}",
                    it
                )
            }
        }
    }

    fun addMedia(uri: Uri) {
        // The MIME type comes from the content resolver, and an unknown type becomes an empty
        // string; for example, "image/png" selects a local image.
        val type: String = getContext().contentResolver.getType(uri) ?: ""
        when {
            type.startsWith("image/") -> {
                _attachment.value = CommentMedia.localImage(getContext(), uri)
            }

            type.startsWith("video/") -> {
                _attachment.value = CommentMedia.localVideo(getContext(), uri)
            }

            else -> {
                // Unsupported types remove any attachment already chosen instead of keeping it.
                _attachment.value = null
            }
        }
    }

    fun setComment(text: String) {
        _comment.value = text
    }

    /**
     * Returns the same cold combined flow, so each collector runs its own combine and log.
     */
    fun isPostEnabled() = isPostEnabled

    fun removeMedia() {
        _attachment.value = null
    }

    /**
     * The Context is resolved lazily from Koin on first use, which happens in addMedia.
     */
    private val context by inject<Context>()

    @JvmName("contextOrApp")
    private fun getContext(): Context = context

    /**
     * States of the composer input, starting as Disabled; handlePostComment moves it through
     * Publishing to Published or Failure.
     */
    sealed class CommentInputState {
        data object Disabled : CommentInputState()
        data object Enabled : CommentInputState()
        /**
         * The progress defaults to -1, but handlePostComment always passes a computed percentage.
         */
        data class Publishing(val progress: Int = -1) : CommentInputState()
        data object Published : CommentInputState()
        data class Failure(val reason: Throwable) : CommentInputState()
    }

    /**
     * Error shown to the user, with an optional action; each error emitted in this view model sets
     * only the message.
     */
    data class UIError(
        val message: String, val action: (() -> Unit)? = null
    )
}
