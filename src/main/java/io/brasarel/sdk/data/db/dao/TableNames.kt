package io.brasarel.sdk.data.db.dao

/**
 * Table names that the DAO queries name, as AppDatabase_Impl creates the tables. The queries are
 * carried out by the hand-written *_Impl classes; these strings only fill the @Query texts.
 */
const val POSTS_TABLE = "posts"
const val REACTIONS_TABLE = "reactions"
const val HEADER_TABLE = "channels"
const val FEED_REMOTE_KEY_TABLE = "feed_load_keys"
const val FEED_VIEW_TABLE = "feed"
const val FEED_HSTORY_TO_POST_TABLE = "feed_h_story_post_cross_ref"
const val ITEM_TABLE = "items"
const val ATTACHMENTS_TABLE = "items"
const val PlAYBACK_INFO_TABLE = "media_playback_info"
const val MEMBERS_TABLE = "members"
const val CHAT_TO_MEMBER_TABLE = "chat_to_member"
const val MESSAGE_ACTION_TABLE = "message_actions"
const val MESSAGES_TABLE = "message"
const val CHATS_TABLE = "chats"
