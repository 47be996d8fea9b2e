package io.brasarel.sdk.domain.repo

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.Flow

/** The user's channels from the local database. */
interface ChannelsRepository {
    fun getChannelsFlow(): Flow<List<Channel>>
}
