/*
 * Declares a single suspend read returning every ChannelEntity as a list.
 */
package io.brasarel.sdk.v2.domain.repos

import io.brasarel.sdk.v2.domain.entities.ChannelEntity

interface ChannelsRepository {

    suspend fun getChannels(): List<ChannelEntity>
}
