package io.brasarel.sdk.data.repo

/** Server ids of a channel and of a story item (post), as ContentRemote names them. */
typealias ChannelId = Long
typealias ItemId = Long
