/*
 * Declares channel access two ways: Flows that keep emitting updates, and one-shot suspend lookups
 * whose single-channel results may be null.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.Flow

internal interface IChannelRepo {
  fun observeChannels(): Flow<List<Channel>>

  fun observeActiveChannel(): Flow<Channel>
  suspend fun getChannels(): List<Channel>

  suspend fun getActiveChannel(): Channel?
  suspend fun getChannel(id: Long): Channel?
}
