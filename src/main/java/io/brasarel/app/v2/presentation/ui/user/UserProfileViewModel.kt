/*
 * Backs a user profile screen: it loads one user by the constructor id, works out how complete
 * that profile is, and lists that user's posts in the active channel. The user result, the active
 * channel, reactions and translations are each shared eagerly with a replay of one, so a late
 * collector gets the latest value at once. Changing the refresh stamp, the channel or any of the
 * three filters reloads the first page of posts and saves the date and type filters to
 * preferences. The loaded page is then joined with reactions, translations, comment counts and
 * local comment likes before it reaches posts.
 */
package io.brasarel.app.v2.presentation.ui.user

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import io.kit.base.LOG
import io.brasarel.app.LocaleUtil
import io.brasarel.app.R
import io.brasarel.app.configs.Config
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileViewModel
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.DateRange
import io.brasarel.base.arch.BaseAndroidViewModel
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.core.domain.enums.PostPublishStatus
import io.brasarel.core.domain.enums.PostType
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.data.usecases.comments.DeleteComment
import io.brasarel.sdk.data.usecases.comments.GetCommentsCountFlow
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.usecases.posts.GetAllPostsReactionsFlow
import io.brasarel.sdk.domain.usecases.posts.GetAllPostsTranslationsFlow
import io.brasarel.sdk.domain.usecases.posts.LoadUserPosts
import io.brasarel.sdk.v2.domain.DataResult
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.usecases.chat.CreateP2PChatUseCase
import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import io.brasarel.sdk.v2.domain.usecases.users.GetUserByIdFlow
import java.sql.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The constructor id is the profile's user id; it is passed to the user lookup, the post load and
 * the P2P chat call.
 */
class UserProfileViewModel(val id: Long, application: Application) : BaseAndroidViewModel<Unit>(application), KoinComponent {

    protected val repo by inject<ContentRepository>()

    private val getUser by inject<GetUserByIdFlow>()
    private val getMe by inject<GetMeBlocking>()

    private val createP2pChat by inject<CreateP2PChatUseCase>()

    private val prefs by inject<PrefsManager>()

    private val loadUserPosts by inject<LoadUserPosts>()

    private val deleteComments by inject<DeleteComment>()

    private val getAllReactions by inject<GetAllPostsReactionsFlow>()
    private val getAllTranslations by inject<GetAllPostsTranslationsFlow>()

    private val getCommentsCountFlow by inject<GetCommentsCountFlow>()

    /**
     * When nothing is stored, null goes to DateRange.findByValue, and that function alone decides
     * the range used.
     */
    private fun getDefaultDateRange(): DateRange {
        val value = prefs.prefs
            .getString("profile.filter.date_range", null)
        return DateRange.findByValue(value)
    }

    /**
     * Stored strings are matched against each PostType's rawValue, and unknown strings are
     * dropped; an empty result becomes every PostType at load time, so an empty list means no type
     * filter.
     */
    private fun getDefaultPostTypes(): List<PostType> {
        return prefs.prefs
            .getStringSet("profile.filter.post_types", emptySet())!!
            .mapNotNull { PostType.values().find { type -> type.rawValue == it } }
    }

    /**
     * Called on every reload, so the last chosen range is what the next instance of this view
     * model starts with.
     */
    private fun saveDefaultDateRange(dateRange: DateRange) {
        prefs.prefs.edit {
            putString("profile.filter.date_range", dateRange.value)
        }
    }

    /**
     * Stored as a set, so order and repeats are not kept.
     */
    private fun saveDefaultPostTypes(postTypes: List<PostType>) {
        prefs.prefs.edit {
            putStringSet("profile.filter.post_types", postTypes.map { it.rawValue }.toSet())
        }
    }

    /**
     * Runs on the IO dispatcher and returns whatever the use case returns, for the channel that is
     * active at call time.
     */
    suspend fun createP2PChat() = withContext(Dispatchers.IO) {
        createP2pChat(Brasarel.activeChannel, id)
    }

    /**
     * Assigned in init because it is built from the getUser flow and the isMe check.
     */
    val user: SharedFlow<DataResult<io.brasarel.app.v2.entities.User>>

    /**
     * Each of these filters is an input of the post-load combine, so setting a different value
     * starts a new load.
     */
    val publishStatusFilter = MutableStateFlow(PostPublishStatus.Published)

    val dateRangeFilter = MutableStateFlow(getDefaultDateRange())

    val postTypesFilter = MutableStateFlow(getDefaultPostTypes())

    /**
     * Set to Loading at the start of every reload, then to Loaded or Failed once loadUserPosts
     * returns.
     */
    val postLoadStatus = MutableStateFlow<ProfileViewModel.PostLoadStatus>(ProfileViewModel.PostLoadStatus.Loading)

    /**
     * Setting a new Date forces a reload, but MutableStateFlow skips values equal to the current
     * one, so a Date with the same millisecond emits nothing.
     */
    val refresh = MutableStateFlow(Date(System.currentTimeMillis()))

    /**
     * Emptied at the start of every reload and set again only when the mapped result is a success.
     */
    val posts = MutableStateFlow(emptyList<FeedSectionDto>())

    /**
     * Null channels are dropped and a repeat of the same channel is ignored, so only a real
     * channel change reloads posts.
     */
    val channel: SharedFlow<Channel> = repo.observeActiveChannel()
        .filterNotNull()
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Null rows are dropped; if two rows share a postId, associateBy keeps the later one.
     */
    val reactions: SharedFlow<Map<Long, ReactionsTable>> = getAllReactions.invoke()
        .map { list -> list.orEmpty().filterNotNull().associateBy { it.postId } }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Keyed by the translation id, which the translation applier uses to find each post's entry.
     */
    val translations: SharedFlow<Map<Long, TranslationEntity>> = getAllTranslations.invoke()
        .map { list -> list.orEmpty().filterNotNull().associateBy { it.id } }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * The Boolean turns the warning on, and the String is the formatted percentage text.
     */
    val missingFields: LiveData<Pair<Boolean, String>>
    /**
     * Comment reactions kept locally, keyed by comment id, and laid over each section; a change
     * here is seen only on the next emission of the post pipeline, and every reload clears it.
     */
    private val commentLikes = mutableMapOf<Long, Pair<Int, Boolean>>()

    init {
        // Each result is mapped without changing whether it is Local or Remote; getMe runs again
        // for every emission to set isMe.
        val flow: Flow<DataResult<UserEntity>> = getUser.invoke(id, true)
        user = flow
            .map { result -> result.mapData { entity -> entity.toUser().copy(isMe = getMe()?.id == id) } }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

        missingFields = UserFromDataResultFlow(user)
            .map { user ->
                val all = userFieldsCount
                // A null user counts as nothing filled in, which gives 0% and keeps the warning
                // on.
                val completed = user?.let { getCompletedFields(it) } ?: 0
                // Integer division against at least 1 (the avatar), so it never divides by zero. With
                // 10 of 13 filled, 10 * 100 / 13 = 76; only all counted fields give 100 and clear the warning.
                val completePercentage = completed * 100 / all
                (completePercentage < 100) to application.getString(
                    R.string.meta_missing_required_fields_percentage,
                    completePercentage
                )
            }
            .asLiveData()

        // react to new subscriptions of the shown user
        // Left as a comment: the build has no web-socket events (io.brasarel.sdk.data.ws.WsServerEvent),
        // no ContentRepository.updateUser and no subscriber count on User / UserEntity to update.
        /*
        Brasarel.events.subscribe<WsServerEvent.SubscriptionCreatedEvent>(viewModelScope) { event ->
            if (event.channelId == this@UserProfileViewModel.id && event.userId == getMe().id) {
                // This waits for the first replayed result. A failed result gives null, and then
                // nothing is updated.
                val current = user.first().getOrNull()
                if (current != null) {
                    // The copy is written to the repository rather than to the flow, so the shown
                    // count updates only if the user flow re-emits from that store.
                    repo.updateUser(
                        current.copy(
                            subscribers = current.subscribers + 1,
                            isSubscribed = true
                        )
                    )
                }
            }
        }
        */

        combine(refresh, channel, publishStatusFilter, dateRangeFilter, postTypesFilter) { _, channel, status, dateRange, postTypes ->
            saveDefaultDateRange(dateRange)
            // Both filters are written on every emission, including ones caused only by a refresh
            // or a channel change.
            saveDefaultPostTypes(postTypes)

            // Resetting before the load keeps the screen from showing the old page while the new
            // one is loading.
            postLoadStatus.value = ProfileViewModel.PostLoadStatus.Loading
            posts.value = emptyList()

            // Likes from the previous load are cleared so they are not laid over freshly loaded
            // comments.
            commentLikes.clear()

            // Only the first page of 15 posts is requested; the range passes on as a from/to pair.
            loadUserPosts(
                channelId = channel.id,
                userId = id,
                offset = 0,
                limit = 15,
                publishStatus = status,
                postTypes = if (postTypes.isNotEmpty()) postTypes else PostType.values().toList(),
                dateRange = dateRange.from to dateRange.to
            ).also {
                // Loaded carries whether the page is empty: a success holding null or an empty
                // list gives Loaded(true).
                when {
                    it.isSuccess -> {
                        postLoadStatus.value = ProfileViewModel.PostLoadStatus.Loaded(it.getOrThrow().isNullOrEmpty())
                    }
                    it.isFailure -> {
                        postLoadStatus.value = ProfileViewModel.PostLoadStatus.Failed
                    }
                }
                // The toast is kept apart from the status update; only a failed load shows it.
                if (it.isFailure) {
                    showToast(R.string.error_failed_to_load_user_posts)
                }
            }
        }
            .combine(reactions) { result, reactions -> result to reactions }
            .combine(translations) { (result, reactions), translations -> Triple(result, reactions, translations) }
            .combine(getCommentsCountFlow()) { content, commentsCount -> content to commentsCount }
            .map { (content, commentsCount) ->
                val (result, reactions, translations) = content
                // The page is combined with reactions, translations and comment counts, so a
                // change in any of them runs this mapping again on the same page without another
                // load. Each post gets reactions, then translations, then comment counts, and is
                // wrapped with its index in the page, counting from 0.
                result.map { entities ->
                    entities.orEmpty().mapIndexed { index, post ->
                        PostSectionMapper(
                            index,
                            CommentCountApplier(commentsCount)(TranslationApplier(translations)(ReactionsApplier(reactions)(post)))
                        )
                    }
                }
            }
            .map { result ->
                result.map { sections -> sections.map { it.updateCommentReactions(commentLikes) } }
            }
            .onEach {
                // A failed result leaves posts as the empty list set at the start of the reload;
                // the next step logs the error.
                if (it.isSuccess) {
                    posts.value = it.getOrThrow()
                }
            }
            .onEach { result ->
                result.exceptionOrNull()?.let { LOG.e("FeedViewModel", "", it) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Here id is the comment id, which hides the class id. Unlike the other actions, no
     * runCatching wraps this call.
     */
    fun deleteComment(storyId: Long, postId: Long, id: Long) {
        viewModelScope.launch {
            deleteComments.invoke(storyId, postId, id, 0)
        }
    }

    /**
     * Each entry is true, false or null; takeIf gives null when a field is not editable, and only
     * true is counted. For example, a set avatar plus a filled bio with Bio editable gives 2,
     * while a blank bio gives false and counts for nothing. Location counts when any of its four
     * parts is not blank.
     */
    fun getCompletedFields(u: io.brasarel.app.v2.entities.User) = listOf(
        u.avatar?.isNotEmpty(),
        u.links.facebook?.isNotBlank()?.takeIf { Config.Profile.Facebook.editable },
        u.links.instagram?.isNotBlank()?.takeIf { Config.Profile.Instagram.editable },
        u.links.youtube?.isNotBlank()?.takeIf { Config.Profile.Youtube.editable },
        u.links.tiktok?.isNotBlank()?.takeIf { Config.Profile.Tiktok.editable },
        u.links.twitter?.isNotBlank()?.takeIf { Config.Profile.Twitter.editable },
        u.links.snapchat?.isNotBlank()?.takeIf { Config.Profile.Snapchat.editable },
        u.links.linkedin?.isNotBlank()?.takeIf { Config.Profile.LinkedIn.editable },
        u.phone?.isNotBlank()?.takeIf { Config.Profile.Phone.editable },
        u.bio?.isNotBlank()?.takeIf { Config.Profile.Bio.editable },
        u.position?.isNotBlank()?.takeIf { Config.Profile.Position.editable },
        u.department?.isNotBlank()?.takeIf { Config.Profile.Department.editable },
        listOf(u.location.city, u.location.country, u.location.state, u.location.text)
            .any { !it.isNullOrBlank() }.takeIf { Config.Profile.Location.editable },
    ).count { it == true }

    /**
     * On success, the returned pair is stored under the comment id and is shown with the next
     * pipeline emission; failures are only logged. The Job is returned to the caller.
     */
    fun likeComment(storyId: Long, postId: Long, commentId: Long) =
        viewModelScope.launch {
            runCatching {
                repo.postCommentReaction(
                    storyId = storyId,
                    postId = postId,
                    commentId = commentId
                )
            }.onSuccess {
                commentLikes[commentId] = it
            }.onFailure {
                LOG.e("FeedViewModel", "", it)
            }
        }

    /**
     * No local state changes here, so the new reaction shows only if the reactions flow emits
     * again; failures are only logged.
     */
    fun postReaction(storyId: Long, postId: Long, reaction: ReactionsTable.Reaction) = viewModelScope.launch {
        runCatching {
            repo.postReaction(
                storyId = storyId,
                postId = postId,
                reaction = reaction
            )
        }.onFailure {
            LOG.e("FeedViewModel", "", it)
        }
    }

    /**
     * Uses the current LocaleUtil.language as the target language, and failures are only logged.
     */
    fun translate(post: PostTable) = viewModelScope.launch {
        runCatching {
            repo.translate(
                post = post,
                language = LocaleUtil.language
            )
        }.onFailure {
            LOG.e("FeedViewModel", "", it)
        }
    }

    /**
     * Only editable fields are counted, so this is at most 13; the extra 1 matches the avatar
     * entry in getCompletedFields, which has no config flag.
     */
    val userFieldsCount: Int
        get() = listOf(
            Config.Profile.Facebook.editable,
            Config.Profile.Instagram.editable,
            Config.Profile.Youtube.editable,
            Config.Profile.Tiktok.editable,
            Config.Profile.Twitter.editable,
            Config.Profile.Snapchat.editable,
            Config.Profile.LinkedIn.editable,
            Config.Profile.Phone.editable,
            Config.Profile.Bio.editable,
            Config.Profile.Position.editable,
            Config.Profile.Department.editable,
            Config.Profile.Location.editable,
        ).count { it } + 1
}

/** The same result (Local or Remote) with its data mapped. */
private fun <T, R> DataResult<T>.mapData(block: (T) -> R): DataResult<R> = when (this) {
    is DataResult.Local -> DataResult.Local(block(data))
    is DataResult.Remote -> DataResult.Remote(block(data))
}
