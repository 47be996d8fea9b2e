/*
 * Fetches feed and post data through PostsApi and turns the response beans into database table
 * rows. getComposedFeed walks the composed sections in order, maps posts, chats and horizontal
 * story items into rows, and gives each produced section the next position number before bundling
 * everything into a FeedResult. loadUserPosts passes its filters straight to the API, and
 * postsByTag keeps only post sections. The first two capture failures in a Result through
 * runCatching, while postsByTag lets exceptions reach its caller. Chat beans become ChatTable rows
 * through asTable, which drops beans that lack required fields.
 */
package io.brasarel.sdk.data.api.posts

import android.util.Log

import io.brasarel.config.Configuration
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import io.brasarel.sdk.data.api.posts.beans.ComposedItemBean
import io.brasarel.sdk.data.api.posts.beans.ComposedResponse
import io.brasarel.sdk.data.db.tables.ChatTable
import io.brasarel.sdk.data.db.tables.FeedChatCrossRef
import io.brasarel.sdk.data.db.tables.FeedHStoryPostCrossRef
import io.brasarel.sdk.data.db.tables.FeedItemSectionEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.repo.MapperUtil
import io.brasarel.sdk.data.api.Types.Chats
import io.brasarel.sdk.data.api.beans.chat.ChatBean
import java.util.Date

class PostsRemote constructor(
    private val api: PostsApi,
    val config: Configuration
) {

    /**
     * Компоновка ленты
     * @param channelId айди текущего паблика
     * @param offset смещение для пагинации
     * */
    suspend fun getComposedFeed(channelId: Long, offset: Int = 0): Result<FeedResult> = runCatching {
        //Первый подход (стандартный)
            var loadedFeed = api.loadComposedFeed(channelId, offset, null, true)

            // Пустая первая страница: повторяем загрузку до четырёх раз
            if (loadedFeed.data.isEmpty() && offset == 0) {
                // The do-while reloads before checking, and attempt++ < 3 passes for attempt 0, 1
                // and 2. Traced, that gives four reloads after the first call, so at most five
                // calls in total. Each log line reports the size of the previous empty response.
                var attempt = 0
                do {
                    Log.d("getComposedFeed", "loaded feed is ${loadedFeed.data.size} items")
                    loadedFeed = api.loadComposedFeed(channelId, offset, null, true)
                } while (loadedFeed.data.isEmpty() && attempt++ < 3)
            }

            // These lists collect rows from every section of the page, so one FeedResult carries
            // the flattened data of all sections.
            val composedCards: MutableList<FeedItemSectionEntity> = mutableListOf()

            val posts: MutableList<PostTable> = mutableListOf()
            val reactions: MutableList<ReactionsTable> = mutableListOf()

            val chats: MutableList<ChatTable> = mutableListOf()

            val chatsFeedLinks: MutableList<FeedChatCrossRef> = mutableListOf()
            val hStoryItemsLinks: MutableList<FeedHStoryPostCrossRef> = mutableListOf()

            // Positions continue from the pagination offset. With offset 20 and three mapped
            // sections, the sections get positions 20, 21 and 22. A section with null data or an
            // unmappable post gets no position.
            var composedIndex = offset
            loadedFeed.data.forEach { section ->

                when (section) {
                    is ComposedItemBean.PostSection -> {
                        //Добавляем пост
                        MapperUtil.Posts.map(section.data?.item)?.let { twins ->
                            val (post, reaction) = twins
                            // Posts are stamped with the requested channel, whatever channel the
                            // bean carried.
                            post.channel = channelId
                            posts.add(post)
                            reactions.add(reaction)


                            composedCards.add(
                                FeedItemSectionEntity.post(
                                    channelId,
                                    post.id,
                                    composedIndex
                                )
                            )
                            composedIndex++
                        }
                    }

                    is ComposedItemBean.HorizontalChatsSection-> {

                        // A section whose data is null is skipped entirely and produces no card.
                        section.data?.let { dto ->
                            val newChats = dto.chats.mapNotNull { dto -> dto?.asTable() }
                            chats += newChats

                            val newChatsFeedLinks = newChats
                                .map{ chat -> FeedChatCrossRef(channelId, chat.chatId) }

                            chatsFeedLinks += newChatsFeedLinks
                            // The card count comes from the server's count, defaulting to 0, not
                            // from how many chats survived mapping.
                            composedCards.add(
                                FeedItemSectionEntity.chats(
                                    channelId,
                                    dto.count ?: 0,
                                    composedIndex
                                )
                            )
                            composedIndex++
                        }
                    }
                    is ComposedItemBean.HorizontalStorySection -> {
                        section.data?.let { data  ->

                            val pairs = data.items.map { dto ->
                                MapperUtil.Posts.map(dto)
                            }

                            // A missing story id becomes -1. The title is the story name of the
                            // first mapped post that has one, or empty if none does.
                            val storyId = data.storyId ?: -1L
                            val storyName = pairs.firstNotNullOfOrNull { it?.first?.story?.name } ?: ""

                            // Items the mapper returns null for are dropped. The post and reaction
                            // lists are filtered separately from the same pairs.
                            posts += pairs.mapNotNull { pair -> pair?.first?.also { post ->
                               post.channel = channelId
                            }}
                            reactions += pairs.mapNotNull {pair -> pair?.second }

                            // The link index is the position among successfully mapped posts, not
                            // among the raw items. Items [a, unmappable, c] give indices 0 and 1.
                            // Each link uses the post's own story id rather than storyId above.
                            hStoryItemsLinks += pairs
                                .mapNotNull { pair -> pair?.first }
                                .mapIndexed { index, post -> FeedHStoryPostCrossRef(post.story.id, post.id, index) }


                            composedCards += FeedItemSectionEntity.story (
                                channelId, storyId, title = storyName, count = data.count ?: 0, position = composedIndex
                            )
                            composedIndex++
                        }
                    }
                }
            }

            // Only the first page is logged, with its card count and the whole response.
            if (offset == 0) {
                Log.d("PostsRemote", "feed count: ${composedCards.size}, $loadedFeed")
            }

            FeedResult(
                composedCards,
                posts,
                reactions,
                chats,
                chatsFeedLinks,
                hStoryItemsLinks
            )

        }

    /**
     * загрузка постов пользователя через api
     * @param channelId: id приложения
     * @param userId: id пользователя
     * @param offset: смещение для пагинации
     */

    suspend fun loadUserPosts(
        channelId: Long,
        userId: Long,
        limit: Int,
        offset: Int,

        from: String?,
        to: String?,

        filterOnlyUnpublished: Boolean,
        filterOnlyPublished: Boolean,
        filterOnlyScheduled: Boolean,
        filterByCardType: Array<String>
    ): Result<ComposedResponse>  = runCatching {
        // Card types are sent as one bracketed string of quoted names, so a and b become ["a","b"]
        // and an empty array becomes []. Names are inserted without escaping.
        api.loadUserPosts(
            channelId,
            userId,
            limit,
            offset,
            from,
            to,
            filterOnlyUnpublished,
            filterOnlyPublished,
            filterOnlyScheduled,
            filterByCardType.joinToString(prefix = "[", postfix = "]") {"\"$it\"" }
        )
    }

    /**
     * Unlike the two methods above, this one is not wrapped in runCatching, so API or mapping
     * exceptions propagate to the caller.
     */
    suspend fun postsByTag(channel: Long, tagId: Long, limit: Int, offset: Int): List<Pair<PostTable, ReactionsTable>> {
        // Reduces a section to its post bean and returns null for chat, story and null sections so
        // that mapNotNull discards them.
        fun filter(bean: ComposedItemBean?): PostBean? {
            return when (bean) {
                is ComposedItemBean.HorizontalChatsSection -> null
                is ComposedItemBean.HorizontalStorySection -> null
                is ComposedItemBean.PostSection -> bean.data?.item
                null -> null
            }
        }

        // Posts the mapper cannot convert are dropped, and the remaining pairs keep the API order.
        return api.getTagsFeed(channel, tagId, limit, offset)
            .data
            .mapNotNull(::filter)
            .mapNotNull(MapperUtil.Posts::map)
    }

}

//region Chat beans -> tables mapping
private fun ChatBean?.asTable(): ChatTable? {
    // Returns null for a null bean, for a missing chatId, name, created or updated, and for an
    // unrecognised type or accessType. An unrecognised access is not rejected and falls back to
    // None instead.
    val bean = this ?: return null

    val chatId = bean.chatId ?: return null
    val channelId = bean.channelId
    val name = bean.name ?: return null
    val payload = bean.payload
    val type = when (bean.type) {
        Chats.Type.Direct -> ChatTable.Type.Direct
        Chats.Type.Group -> ChatTable.Type.Group
        else -> return null
    }
    val accessType = when (bean.accessType) {
        Chats.AccessType.PublicRead -> ChatTable.AccessType.PublicRead
        Chats.AccessType.PublicWrite -> ChatTable.AccessType.PublicWrite
        Chats.AccessType.Private -> ChatTable.AccessType.Private
        else -> return null
    }
    val access = when (bean.access) {
        Chats.Access.Admin -> ChatTable.Access.Admin
        // Member maps to ReadWrite and Reader maps to Read, so these names differ between the API
        // and the table.
        Chats.Access.Member -> ChatTable.Access.ReadWrite
        Chats.Access.Reader -> ChatTable.Access.Read
        Chats.Access.Banned -> ChatTable.Access.Banned
        else -> ChatTable.Access.None
    }
    val created: Date = bean.created ?: return null
    val updated: Date = bean.updated ?: return null
    // Push delivery defaults to on when the server omits the flag, and the user count defaults to
    // 0.
    val receivePushes = bean.receivePushes ?: true
    val imageUrl = bean.image?.url
    val usersCount = bean.usersCount ?: 0
    val recipientId = bean.recipientId

    // The bean's name becomes the title and its payload becomes the description, while channelId
    // and recipientId pass through unchecked.
    return ChatTable(
        chatId = chatId,
        channelId = channelId,
        title = name,
        description = payload,
        type = type,
        accessType = accessType,
        access = access,
        created = created,
        updated = updated,
        receivePush = receivePushes,
        image = imageUrl,
        userCount = usersCount,
        recipientId = recipientId,
    )
}
//endregion
