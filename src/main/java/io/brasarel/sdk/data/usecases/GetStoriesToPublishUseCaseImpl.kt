/*
 * Lists story targets for publishing. It fetches all channels remotely, can keep only the active
 * channel, and then flattens every remaining channel's stories into one list of targets.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.editor.domain.GetStoriesToPublishUseCase
import io.brasarel.editor.domain.UploadPostTarget
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.api.channels.ChannelsRemote
import io.brasarel.sdk.domain.entity.Channel

class GetStoriesToPublishUseCaseImpl(
    private val remote: ChannelsRemote
) : GetStoriesToPublishUseCase {

    override suspend fun invoke(onlyActiveChannel: Boolean): List<UploadPostTarget.Story> {
        //if active channel
        val channelFilter: (List<Channel>) -> List<Channel> = { all ->
            val activeChannel = Brasarel.activeChannel
            if (onlyActiveChannel) {
                // A channel is kept only if its id equals the active channel, so an unset or
                // unknown active channel leaves an empty list.
                all.filter { channel -> channel.id == activeChannel }
            } else {
                all
            }
        }
        return remote.getChannels()
            .map(channelFilter)
            .map { channels ->
                channels.map { channel ->
                    channel.stories.map { story ->
                        UploadPostTarget.Story(story.id, story.title, story.published)
                    }
                }
            }
            .map { it.flatten() }
            .getOrElse { emptyList() }
    }
}
