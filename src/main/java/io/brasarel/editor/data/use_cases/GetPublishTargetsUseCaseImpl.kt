/*
 * Builds the list of publish targets: each channel the user can reach, its stories they may write
 * to and, on request, its writable chats. invoke returns a cold flow that emits twice: first
 * channels with stories only, then, once chats are loaded concurrently, the full list.
 * storiesWithAccess runs for every channel on both emissions, so each channel's story tags are
 * fetched twice per collection. A failed tag request only drops the tags, while a failure in
 * getChannels or getChats ends the flow with that exception.
 */
package io.brasarel.editor.data.use_cases

import io.brasarel.editor.api.Block
import io.brasarel.editor.data.api.TargetChannelBean
import io.brasarel.editor.data.api.TargetChatsBean
import io.brasarel.editor.data.api.TargetStoryBean
import io.brasarel.editor.data.api.UploadPostApi
import io.brasarel.editor.domain.GetPublishTargetsUseCase
import io.brasarel.editor.domain.models.TargetChannel
import io.brasarel.editor.domain.models.TargetChat
import io.brasarel.editor.domain.models.TargetStory
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPublishTargetsUseCaseImpl(private val api: UploadPostApi) :
    GetPublishTargetsUseCase {

    /**
     * Returns the channel's non-read-only stories that the user's role allows, each with its tags
     * attached.
     */
    private suspend fun storiesWithAccess(channel: TargetChannelBean): List<TargetStory> {
        // Maps story id to its tags, all converted to External tags. If the request throws, the
        // map is empty, so stories still appear without tags. A repeated story id keeps its last
        // entry.
        val storiesTags = kotlin.runCatching { api.getChannelStoryTags(channel.channelId) }
            .map { tags -> tags.associate { item -> item.storyId to item.tags } }
            .map { tags ->
                tags.mapValues { (_, value) ->
                    value.map { tag ->
                        Block.Tags.Tag(
                            id = tag.id,
                            name = tag.name,
                            type = Block.Tags.Tag.Type.External,
                        )
                    }
                }
            }
            .getOrDefault(emptyMap())

        val filteredStories =
            channel
                .stories
                .filter {
                    // Every role excludes read-only stories. Only the two limited roles also check
                    // access flags.
                    when (channel.role) {
                        TargetChannelBean.Role.StaffAccess -> !it.readOnly
                        TargetChannelBean.Role.Admin -> !it.readOnly
                        TargetChannelBean.Role.Editor -> !it.readOnly
                        // Either flag is enough. For example, allowAccessToEditorLimited false
                        // with allowAccessToReader true keeps the story.
                        TargetChannelBean.Role.EditorLimited -> !it.readOnly && (it.allowAccessToEditorLimited || it.allowAccessToReader)
                        TargetChannelBean.Role.Reader -> !it.readOnly && it.allowAccessToReader
                    }
                }

        // A story missing from the tag map gets an empty tag list. published is true only for
        // status Published.
        return filteredStories
            .map { story ->
                TargetStory(
                    id = story.storyId,
                    channelId = channel.channelId,
                    title = story.title,
                    published = story.status == TargetStoryBean.Status.Published,
                    tags = storiesTags[story.storyId].orEmpty(),
                )
            }
    }

    /**
     * A null channelId keeps all channels, otherwise only the matching one. When chats is false,
     * no chat request is made and the second emission has no chats.
     */
    override fun invoke(
        channelId: Long?,
        chats: Boolean,
        unpublished: Boolean,
        readOnly: Boolean,
    ): Flow<List<TargetChannel>> =
        flow {
            // If this throws, the flow fails before emitting anything.
            val channels =
                api.getChannels(unpublished, readOnly)

            // use only filtered channels
            val filteredChannels =
                channels
                    .filter { channel -> channelId == null || channel.channelId == channelId }

            // first emit channels loaded without chats
            emit(
                filteredChannels
                    .map { channel ->
                        TargetChannel(
                            id = channel.channelId,
                            title = channel.name,
                            stories =
                                storiesWithAccess(channel),
                            directChats = emptyList(),
                            groupChats = emptyList(),
                        )
                    }
                    .filter { it.stories.isNotEmpty() },
            )

            // load chats in parallel
            val channelChats =
                if (chats) {
                    // Waits for every getChats call. If one fails, the others are cancelled and
                    // the exception propagates, so the second emission never happens.
                    coroutineScope {
                        filteredChannels.map { channel ->
                            async {
                                // The channel id is the map key. A repeated id keeps the last chat
                                // list.
                                channel.channelId to api.getChats(channel.channelId).chats
                            }
                        }.awaitAll().toMap()
                    }
                } else {
                    // No chats are requested, so every channel gets empty chat lists below.
                    emptyMap()
                }

            // emit full channels info (channels with chats)
            emit(
                filteredChannels
                    .map { channel ->
                        val chats = channelChats[channel.channelId].orEmpty()
                        // Stories are rebuilt here, which repeats the tag request. Chats are split
                        // by type, and only chats with write access are kept. Chats of any other
                        // type are dropped.
                        TargetChannel(
                            id = channel.channelId,
                            title = channel.name,
                            stories =
                                storiesWithAccess(channel),
                            directChats =
                                chats
                                    .filter { it.type == TargetChatsBean.Chat.Type.Direct }
                                    .filter { it.access.write }
                                    .map { chat ->
                                        TargetChat(
                                            id = chat.chatId,
                                            channelId = channel.channelId,
                                            title = chat.name,
                                            isDirect = true,
                                        )
                                    },

                            groupChats =
                                chats
                                    .filter { it.type == TargetChatsBean.Chat.Type.Group }
                                    .filter { it.access.write }
                                    .map { chat ->
                                        TargetChat(
                                            id = chat.chatId,
                                            channelId = channel.channelId,
                                            title = chat.name,
                                            isDirect = false,
                                        )
                                    },
                        )
                    }
                    .filter { it.stories.isNotEmpty() || it.chats.isNotEmpty() },
            )
        }
}
