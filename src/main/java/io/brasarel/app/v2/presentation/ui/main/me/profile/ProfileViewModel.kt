/*
 * Backs a profile screen by exposing the user's info, a filtered list of their posts, and actions
 * for reacting to posts and comments, deleting comments and translating posts. The filter state
 * lives in three MutableStateFlows, and the date range and post types are read from shared
 * preferences at start and written back there. Whenever refresh, the active channel or any filter
 * emits, the init pipeline clears posts, marks loading and reloads the first page. It then merges
 * that page with the latest reactions, translations and comment counts, and re-merges whenever one
 * of those changes.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import io.kit.base.LOG
import io.brasarel.app.LocaleUtil
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.DateRange
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.UserInfo
import io.brasarel.base.arch.BaseAndroidViewModel
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.core.domain.enums.PostPublishStatus
import io.brasarel.core.domain.enums.PostType
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.data.usecases.comments.DeleteComment
import io.brasarel.sdk.data.usecases.comments.GetCommentsCountFlow
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.entity.CurrentUser
import io.brasarel.sdk.domain.usecases.GetCurrentUser
import io.brasarel.sdk.domain.usecases.posts.GetAllPostsReactionsFlow
import io.brasarel.sdk.domain.usecases.posts.GetAllPostsTranslationsFlow
import io.brasarel.sdk.domain.usecases.posts.LoadUserPosts
import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import io.brasarel.sdk.v2.domain.usecases.user.GetMeFlow
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegisteredFlow
import java.sql.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each `by inject()` dependency is resolved lazily by Koin on first access, which happens during
 * construction for those used in property initializers and init.
 */
class ProfileViewModel(
        application: Application
) : BaseAndroidViewModel<ProfileEvent>(application), KoinComponent {

    private val getMeFlow: GetMeFlow by inject()
    private val getMeBlocking: GetMeBlocking by inject()
    private val isUserRegisteredFlow: IsUserRegisteredFlow by inject()
    private val loadUserPosts: LoadUserPosts by inject()
    private val prefs: PrefsManager by inject()
    private val getCurrentUserUseCase: GetCurrentUser by inject()

    /**
     * Passes null when no range has been saved; how null or unknown strings map to a range is
     * decided by DateRange.findByValue.
     */
    private fun getDefaultDateRange(): DateRange =
            DateRange.findByValue(prefs.prefs.getString("profile.filter.date_range", null))

    /**
     * Stored values that match no PostType rawValue are dropped, so a never-saved set yields an
     * empty list, which the loader call treats as all types.
     */
    private fun getDefaultPostTypes(): List<PostType> =
            prefs.prefs.getStringSet("profile.filter.post_types", emptySet())!!
                    .mapNotNull { r -> PostType.values().firstOrNull { it.rawValue == r } }

    /**
     * core-ktx `edit` applies the change without committing synchronously; this runs on every
     * emission of the load pipeline, not only when the range changes.
     */
    private fun saveDefaultDateRange(range: DateRange) {
        prefs.prefs.edit {
            putString("profile.filter.date_range", range.value)
        }
    }

    private fun saveDefaultPostTypes(values: List<PostType>) {
        prefs.prefs.edit {
            // Stored as a set, so the order of the list and any duplicates are not kept.
            putStringSet("profile.filter.post_types", values.map { it.rawValue }.toSet())
        }
    }


    private val getAllReactionsFlow: GetAllPostsReactionsFlow by inject()
    private val getAllTranslationsFlow: GetAllPostsTranslationsFlow by inject()
    private val commentsCountFlow: GetCommentsCountFlow by inject()
    protected val repo: ContentRepository by inject()
    private val deleteCommentUseCase: DeleteComment by inject()

    /**
     * Returns nothing, so callers cannot wait for or cancel the deletion.
     */
    fun deleteComment(storyId: Long, postId: Long, id: Long) {
        viewModelScope.launch {
            deleteCommentUseCase(storyId = storyId, postId = postId, commentId = id, 0)
        }
    }

    /**
     * Returns the launched Job; a failure is logged and swallowed, so the Job still completes
     * normally when the request fails.
     */
    fun likeComment(storyId: Long, postId: Long, commentId: Long): Job {
        return viewModelScope.launch {
            runCatching {
                repo.postCommentReaction(storyId, postId, commentId)
            }.onFailure { e -> LOG.e("FeedViewModel", "", e) }
        }
    }

    fun postReaction(
            storyId: Long, postId: Long, reaction: ReactionsTable.Reaction
    ): Job {
        return viewModelScope.launch {
            runCatching {
                repo.postReaction(storyId, postId, reaction)
            }.onFailure { e -> LOG.e("FeedViewModel", "", e) }
        }
    }

    /**
     * Uses the language LocaleUtil reports at the moment the coroutine runs.
     */
    fun translate(post: PostTable): Job {
        return viewModelScope.launch {
            runCatching {
                repo.translate(post, LocaleUtil.language)
            }.onFailure { e -> LOG.e("FeedViewModel", "", e) }

        }
    }

    /**
     * Emits only after both the remote user and the registration flag have emitted, then on each
     * change of either; replay 1 gives late collectors the latest UserInfo.
     */
    val user: SharedFlow<UserInfo> =
            getMeFlow(remote = true).userEntityMapper().combine(isUserRegisteredFlow()) { entity, isAuthorized ->
                entity.toUserInfo(application, isAuthorized = isAuthorized)
            }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Filter
    val publishStatusFilter: MutableStateFlow<PostPublishStatus> =
            MutableStateFlow(PostPublishStatus.Published)
    /**
     * Seeded from preferences at construction; any new value both triggers a reload and is saved
     * back.
     */
    val dateRangeFilter: MutableStateFlow<DateRange> = MutableStateFlow(getDefaultDateRange())
    val postTypesFilter: MutableStateFlow<List<PostType>> = MutableStateFlow(getDefaultPostTypes())


    /**
     * Setting a new Date triggers a reload, but StateFlow drops equal values, so two refreshes
     * with the same millisecond timestamp cause only one reload.
     */
    val refresh: MutableStateFlow<Date> = MutableStateFlow(Date(System.currentTimeMillis()))

    // Posts
    val posts: MutableStateFlow<List<FeedSectionDto>> = MutableStateFlow(emptyList())
    /**
     * Loaded.empty is true when the loader returned null or an empty list.
     */
    sealed class PostLoadStatus {
        object Loading : PostLoadStatus()
        object Failed : PostLoadStatus()
        data class Loaded(val empty: Boolean) : PostLoadStatus()
    }
    /**
     * Starts as Loading, before the first channel has emitted.
     */
    val postLoadStatus: MutableStateFlow<PostLoadStatus> = MutableStateFlow(PostLoadStatus.Loading)

    val reactions: SharedFlow<Map<Long, ReactionsTable>> =
            getAllReactionsFlow().reactionsMapper().shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    val translations: SharedFlow<Map<Long, TranslationEntity>> =
            getAllTranslationsFlow().translationsMapper().shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Nulls are skipped and repeats suppressed, so re-selecting the same channel does not reload;
     * with replay 0, only values emitted while a collector is subscribed are delivered.
     */
    val channel: SharedFlow<Channel> = repo.observeActiveChannel().filterNotNull().distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)
    val channelId: SharedFlow<Long> = repo
            .observeActiveChannel()
            .channelIdMapper()
            .filterNotNull()
            .distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)

    /**
     * Stays null until the launch in init completes.
     */
    val currentUser: MutableStateFlow<CurrentUser?> = MutableStateFlow(null)

    init {

        viewModelScope.launch {
            currentUser.value = getCurrentUserUseCase()
        }


        // The current time is captured once, when the view model is created, and passed to
        // eventFilter for the whole lifetime of the stream.
        Brasarel
                .events
                .let { flow ->
                    val now = System.currentTimeMillis()
                    flow
                            .events
                            .filterNotNull()
                            .eventFilter(now)
                            .eventMapper()
                            .eventCollector()
                }
                .onEach { eventHandler(it) }
                .launchIn(viewModelScope)

        // Reruns the load on any change of these five inputs, always from offset 0. For example,
        // clearing postTypesFilter to an empty list saves an empty set and loads every PostType.
        combine(
                refresh,
                channel,
                publishStatusFilter,
                dateRangeFilter,
                postTypesFilter
        ) { _, channel: Channel, status, dateRange, postTypes ->
            saveDefaultDateRange(dateRange)
            saveDefaultPostTypes(postTypes)
            // Posts are cleared and the status reset before loading, so the screen does not show
            // the previous filter's posts while this page loads.
            postLoadStatus.value = PostLoadStatus.Loading
            val me = getMeBlocking()
            // -1 stands in for the user id when getMeBlocking returns null.
            val meId = me?.id ?: -1L

            posts.value = emptyList()
            // Loads a single page of 15 posts; an empty type selection is expanded to all PostType
            // values.
            loadUserPosts(
                    channel.id,
                    meId,
                    offset = 0,
                    limit = 15,
                    publishStatus = status,
                    postTypes = postTypes.ifEmpty { PostType.values().toList() },
                    dateRange = Pair(dateRange.from, dateRange.to)
            ).onSuccess {
                // A null result counts as empty here, and the later `map { it.orEmpty() }` turns
                // it into an empty list for the merge steps.
                postLoadStatus.value = PostLoadStatus.Loaded(it.isNullOrEmpty())
            }.onFailure {
                // Both failure handlers run in order: the status becomes Failed, then the toast is
                // shown.
                postLoadStatus.value = PostLoadStatus.Failed
            }.onFailure {
                showToast(R.string.error_failed_to_load_user_posts)
            }.map { it.orEmpty() }
        }
                .combine(reactions) { result: Result<List<PostEntity>>, reactionsByPost: Map<Long, ReactionsTable>? ->
                    result.mapCatching { list ->
                        list.reactionsCombiner(reactionsByPost ?: emptyMap())
                    }
                }
                .combine(translations) { result: Result<List<PostEntity>>, translationsByPost: Map<Long, TranslationEntity>? ->
                    result.mapCatching { list ->
                        list.translationsCombiner(translationsByPost ?: emptyMap())
                    }
                }
                .combine(commentsCountFlow()) { result: Result<List<PostEntity>>, commentCounts ->
                    result.mapCatching { list ->
                        list.commentsCombiner(commentCounts ?: emptyMap())
                    }
                }
                .postsMapper()
                .onEach { result ->
                    result.onSuccess {
                        // Only successful results reach posts. An exception thrown in a combiner
                        // becomes a failure through mapCatching and leaves posts unchanged. A
                        // later reactions, translations or comment-count emission re-merges the
                        // already loaded page without calling loadUserPosts again.
                        posts.value = it
                    }
                }.launchIn(viewModelScope)
    }
}
