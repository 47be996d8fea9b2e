package io.brasarel.app.v2.presentation.ui.main.me.profile

import android.app.Application
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.UserInfo
import io.brasarel.app.v2.presentation.ui.main.me.profile.utils.missingFields
import io.brasarel.sdk.AppEvent
import io.brasarel.sdk.AppEvents
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.v2.domain.entities.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/*
 * The flow steps of ProfileViewModel, each one built on its operator class in this package.
 */

/** The signed-in user as the app model; a missing user emits nothing. */
fun Flow<UserEntity?>.userEntityMapper(): Flow<User> = UserEntityToUserFlow(this).filterNotNull()

/** The user with registration state and the profile fields still to fill in. */
fun User.toUserInfo(application: Application, isAuthorized: Boolean): UserInfo =
    UserInfo(this, isAuthorized, missingFields(application))

/** Reactions keyed by post id (absent lists and entries are skipped). */
fun Flow<List<ReactionsTable?>?>.reactionsMapper(): Flow<Map<Long, ReactionsTable>> =
    ReactionsByPostIdFlow(map { it.orEmpty().filterNotNull() })

/** Translations keyed by post id (absent lists and entries are skipped). */
fun Flow<List<TranslationEntity?>?>.translationsMapper(): Flow<Map<Long, TranslationEntity>> =
    TranslationsByIdFlow(map { it.orEmpty().filterNotNull() })

/** The id of the active channel (null while there is none). */
fun Flow<Channel?>.channelIdMapper(): Flow<Long?> = ChannelIdFlow(this)

/** App events posted at or after [time]. */
fun Flow<AppEvents.Event>.eventFilter(time: Long): Flow<AppEvents.Event> = TimeFilteredFlow(this, time)

/** The events themselves, without their timestamps. */
fun Flow<AppEvents.Event>.eventMapper(): Flow<AppEvent> = EventPayloadFlow(this)

/** Only the "post published" events. */
fun Flow<AppEvent>.eventCollector(): Flow<Any> = PostPublishedFlow(this)

/** A published post reloads the list. */
internal suspend fun ProfileViewModel.eventHandler(event: Any) {
    if (event is AppEvent.PostPublished) refreshOnEvent(event)
}

/** Posts with their latest reactions (where one is known). */
fun List<PostEntity>.reactionsCombiner(reactions: Map<Long, ReactionsTable>): List<PostEntity> =
    mapReactions(Result.success(this), reactions).getOrThrow()

/** Posts with their translations (where one is known). */
fun List<PostEntity>.translationsCombiner(translations: Map<Long, TranslationEntity>): List<PostEntity> =
    mapTranslations(Result.success(this), translations).getOrThrow()

/** Posts with their latest comment counts (where one is known). */
fun List<PostEntity>.commentsCombiner(comments: Map<Long, Int>): List<PostEntity> =
    mapComments(Result.success(this), comments).getOrThrow()

/** The posts as feed sections, in order. */
fun Flow<Result<List<PostEntity>>>.postsMapper(): Flow<Result<List<FeedSectionDto>>> =
    map { result -> result.map { posts -> posts.mapIndexed { i, post -> PostSectionMapping(i, post) } } }
