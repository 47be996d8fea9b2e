/*
 * Replaces all stored channels by clearing the channel table, then saving the new channels with
 * their tabs.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTabsEntity

internal suspend fun ContentRepository.updateChannels(
  channels: List<ChannelTable>,
  tabs: List<ChannelTabsEntity>
) {
  db.channelDao().clear()
  db.channelDao().saveChannelsWithTabs(channels, tabs)
}
