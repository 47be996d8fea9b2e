/*
 * Room result type that loads a channel row together with every tab entity whose forId equals that
 * channel's id.
 */
package io.brasarel.sdk.data.db.dto

import androidx.room.Embedded
import androidx.room.Relation
import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTabsEntity

data class ChannelDTO(
    @Embedded
    val channel: ChannelTable,
    @Relation(parentColumn = "id", entityColumn = "forId")
    val tabs: List<ChannelTabsEntity>
)
