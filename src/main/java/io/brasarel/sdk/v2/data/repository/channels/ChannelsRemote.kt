/*
 * Fetches channels from the channels API and converts each result into a domain channel entity,
 * keeping the API's order.
 */
package io.brasarel.sdk.v2.data.repository.channels

import io.brasarel.sdk.v2.data.api.channels.ChannelsApi
import io.brasarel.sdk.v2.data.util.toChannelEntity
import io.brasarel.sdk.v2.domain.entities.ChannelEntity

internal class ChannelsRemote(
    private val api: ChannelsApi
){

    suspend fun getChannels(): List<ChannelEntity> {
        return api.getChannels().map { it.toChannelEntity() }
    }

}
