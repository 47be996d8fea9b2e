package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import io.brasarel.sdk.data.db.tables.FeedChatCrossRef

/** Rows of feed_chat_cross_ref (which chats a feed shows); FeedChatsCrossRefDao_Impl writes them. */
@Dao
abstract class FeedChatsCrossRefDao : BaseDao<FeedChatCrossRef>
