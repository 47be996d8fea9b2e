/*
 * Upgrades the schema from version 22 to 23 in three stages run in this order. First it adds
 * pinned_to_newsfeed, permissions_allow_to_delete and permissions_allow_to_update as integer flags
 * to posts, items and feed. Then it rebuilds messages_view, which joins message with members,
 * read_receipts, items, reaction counts, deleted_messages and chat_user_info, so that attached
 * items expose the new flags. Last it rebuilds chats_preview, which reads messages_view to pick
 * each chat's latest message and unread count, so that the new flags pass through to the chat
 * list.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration22to23 : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite lets ALTER TABLE ADD create a NOT NULL column only when it has a non-null
        // default, and DEFAULT 0 fills every existing post with false for the pinned flag.
        database.execSQL(
            "ALTER TABLE `posts` ADD `pinned_to_newsfeed` INTEGER NOT NULL DEFAULT 0"
        )
        // The two permission flags also start at 0, so existing posts read as neither deletable
        // nor updatable.
        database.execSQL(
            "ALTER TABLE `posts` ADD `permissions_allow_to_delete` INTEGER NOT NULL DEFAULT 0"
        )
        database.execSQL(
            "ALTER TABLE `posts` ADD `permissions_allow_to_update` INTEGER NOT NULL DEFAULT 0"
        )

        // items gets the same three columns, and messages_view below selects all three as
        // attachment_* columns, so these ALTERs run before the view is recreated so that its
        // select list names columns that exist.
        database.execSQL(
            "ALTER TABLE `items` ADD `pinned_to_newsfeed` INTEGER NOT NULL DEFAULT 0"
        )
        database.execSQL(
            "ALTER TABLE `items` ADD `permissions_allow_to_delete` INTEGER NOT NULL DEFAULT 0"
        )
        database.execSQL(
            "ALTER TABLE `items` ADD `permissions_allow_to_update` INTEGER NOT NULL DEFAULT 0"
        )

        // feed receives the same columns and defaults, so posts, items and feed keep the same
        // column set that the next migration copies with one column list.
        database.execSQL(
            "ALTER TABLE `feed` ADD `pinned_to_newsfeed` INTEGER NOT NULL DEFAULT 0"
        )
        database.execSQL(
            "ALTER TABLE `feed` ADD `permissions_allow_to_delete` INTEGER NOT NULL DEFAULT 0"
        )
        database.execSQL(
            "ALTER TABLE `feed` ADD `permissions_allow_to_update` INTEGER NOT NULL DEFAULT 0"
        )

        // SQLite has no ALTER VIEW, so messages_view is dropped and built again; without IF EXISTS
        // the DROP fails if the view is missing. In the rebuilt view, _reactions counts
        // message_actions rows per action for each message_id, e.g. two Like rows and one Sad row
        // give likes=2 and sad=1; a message with no actions has no _reactions row, so its reaction
        // columns come out NULL rather than 0.
        database.execSQL("DROP VIEW `messages_view`")
        // is_read holds when the chat's read_receipts.self id is at least the message id: self=40
        // makes message 38 read and 41 unread, and with no receipt 0 is used, so every positive id
        // is unread; is_seen does the same with other. self compares the author with
        // chat_user_info.user_id, deleted is 1 when deleted_messages lists the id, attachment_*
        // are NULL without a matching items row, and the JOIN on chat_user_info has no condition,
        // so each message appears once per row of that table.
        database.execSQL(
            "CREATE VIEW `messages_view` AS " +
                    "WITH _reactions as (SELECT DISTINCT\n" +
                    "message_id,\n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Angry\" ) as angry,\n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Sad\" ) as sad,\n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Wow\" ) as wow,\n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Haha\" ) as haha,\n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Love\" ) as love, \n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Like\" ) as likes\n" +
                    "FROM message_actions)         \n" +
                    "        \n" +
                    "SELECT \n" +
                    "message.id as id,\n" +
                    "message.chatId as chatId,\n" +
                    "message.type as type,\n" +
                    "message.created as created,\n" +
                    "message.text as text,\n" +
                    "\n" +
                    "ifnull(read_receipts.self,0)>=message.id as is_read,\n" +
                    "ifnull(read_receipts.other,0)>=message.id as is_seen,\n" +
                    "message.author_id==chat_user_info.user_id as self,\n" +
                    "ifnull(deleted_messages.message_id,0)==message.id as deleted,\n" +
                    "\n" +
                    "message.author_id as author_id,\n" +
                    "message.author_name as author_name,\n" +
                    "members.avatar as author_avatar,\n" +
                    "\n" +
                    "items.id as attachment_id,\n" +
                    "items.position as attachment_position,\n" +
                    "items.channel as attachment_channel,\n" +
                    "items.created_at as attachment_created_at,\n" +
                    "items.updated_at as attachment_updated_at,\n" +
                    "items.published_at as attachment_published_at,\n" +
                    "items.headline as attachment_headline,\n" +
                    "items.options_show_author as attachment_options_show_author,\n" +
                    "items.options_show_comments as attachment_options_show_comments,\n" +
                    "items.options_show_reactions as attachment_options_show_reactions,\n" +
                    "items.story_id as attachment_story_id,\n" +
                    "items.story_name as attachment_story_name,\n" +
                    "items.author_id as attachment_author_id,\n" +
                    "items.author_email as attachment_author_email,\n" +
                    "items.author_name as attachment_author_name,\n" +
                    "items.author_image as attachment_author_image,\n" +
                    "items.content as attachment_content,\n" +
                    "items.comments as attachment_comments,\n" +
                    "items.comments_count as attachment_comments_count,\n" +
                    "items.locale as attachment_locale,\n" +
                    "items.version as attachment_version,\n" +
                    "items.permissions_allow_to_delete as attachment_permissions_allow_to_delete,\n" +
                    "items.permissions_allow_to_update as attachment_permissions_allow_to_update,\n" +
                    "items.pinned_to_newsfeed as attachment_pinned_to_newsfeed,\n" +
                    "\n" +
                    "message.chat_info_name as chat_info_name,\n" +
                    "message.chat_info_description as chat_info_description,\n" +
                    "message.chat_info_accessType as chat_info_accessType,\n" +
                    "\n" +
                    "message.members_info_ids as members_info_ids,\n" +
                    "message.members_info_names as members_info_names,\n" +
                    "\n" +
                    "message.pinned_story_id as pinned_story_id,\n" +
                    "message.pinned_story_channel_id as pinned_story_channel_id,\n" +
                    "message.pinned_story_title as pinned_story_title,\n" +
                    "message.pinned_story_subtitle as pinned_story_subtitle,\n" +
                    "\n" +
                    "message.pinned_post_id as pinned_post_id,\n" +
                    "message.pinned_post_story_id as pinned_post_story_id,\n" +
                    "message.pinned_post_channel_id as pinned_post_channel_id,\n" +
                    "message.pinned_post_title as pinned_post_title,\n" +
                    "message.pinned_post_type as pinned_post_type,\n" +
                    "\n" +
                    "_reactions.angry as reactions_angry,\n" +
                    "_reactions.sad as reactions_sad,\n" +
                    "_reactions.wow as reactions_wow,\n" +
                    "_reactions.haha as reactions_haha,\n" +
                    "_reactions.love as reactions_love,\n" +
                    "_reactions.likes as reactions_likes\n" +
                    "\n" +
                    "\n" +
                    "FROM message\n" +
                    "LEFT JOIN members on members.id==message.author_id\n" +
                    "LEFT JOIN read_receipts on message.chatId = read_receipts.chat_id \n" +
                    "LEFT JOIN items on items.id = message.attachment_id\n" +
                    "LEFT JOIN _reactions on message.id==_reactions.message_id\n" +
                    "LEFT JOIN deleted_messages on message.id==deleted_messages.message_id\n" +
                    "JOIN chat_user_info"
        )

        // chats_preview names its messages_view columns one by one, so it is rebuilt here to carry
        // the three new flags as m_attachment_* columns; it is created after messages_view, which
        // both of its CTEs read.
        database.execSQL("DROP VIEW `chats_preview`")
        // last_full_messages takes, per chat, the highest id among non-deleted rows: with ids 10,
        // 11 and 12 where 12 is deleted, message 11 becomes the preview. unread_messages counts
        // rows that are unread, of type message or attachment, with self 0 and not deleted. Both
        // are left-joined to chats, so a chat with no messages still appears, with NULL m_*
        // columns and a NULL rather than 0 c_unread.
        database.execSQL(
            "CREATE VIEW `chats_preview` AS WITH \n" +
            "last_full_messages as (SELECT * FROM messages_view WHERE id in (SELECT max(id) from messages_view WHERE deleted = 0  GROUP BY chatId ) ),\n" +
            "unread_messages as (SELECT chatId as chatId, count(*) as unread FROM messages_view WHERE is_read=0 AND type IN ('message','attachment') AND messages_view.self=0 AND deleted = 0 GROUP BY chatId )\n" +
            "\n" +
            "SELECT \n" +
            "chats.id as c_id,\n" +
            "chats.channel_id as c_channel_id,\n" +
            "chats.name as c_name,\n" +
            "chats.description as c_description,\n" +
            "chats.type as c_type,\n" +
            "chats.access_type as c_access_type,\n" +
            "chats.permissions as c_permissions,\n" +
            "chats.created as c_created,\n" +
            "chats.updated as c_updated,\n" +
            "chats.receive_push as c_receive_push,\n" +
            "chats.image as c_image,\n" +
            "chats.users_count as c_users_count,\n" +
            "chats.recipient_id as c_recipient_id,\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "unread_messages.unread as c_unread,\n" +
            "\n" +
            "\n" +
            "last_full_messages.id as m_id,\n" +
            "last_full_messages.chatId as m_chatId,\n" +
            "last_full_messages.type as m_type,\n" +
            "last_full_messages.created as m_created,\n" +
            "last_full_messages.text as m_text,\n" +
            "last_full_messages.is_read as m_is_read,\n" +
            "last_full_messages.is_seen as m_is_seen,\n" +
            "last_full_messages.self as m_self,\n" +
            "last_full_messages.deleted as m_deleted,\n" +
            "last_full_messages.author_id as m_author_id,\n" +
            "last_full_messages.author_name as m_author_name,\n" +
            "last_full_messages.author_avatar as m_author_avatar,\n" +
            "last_full_messages.attachment_id as m_attachment_id,\n" +
            "last_full_messages.attachment_position as m_attachment_position,\n" +
            "last_full_messages.attachment_channel as m_attachment_channel,\n" +
            "last_full_messages.attachment_created_at as m_attachment_created_at,\n" +
            "last_full_messages.attachment_updated_at as m_attachment_updated_at,\n" +
            "last_full_messages.attachment_published_at as m_attachment_published_at,\n" +
            "last_full_messages.attachment_headline as m_attachment_headline,\n" +
            "last_full_messages.attachment_options_show_author as m_attachment_options_show_author,\n" +
            "last_full_messages.attachment_options_show_comments as m_attachment_options_show_comments,\n" +
            "last_full_messages.attachment_options_show_reactions as m_attachment_options_show_reactions,\n" +
            "last_full_messages.attachment_story_id as m_attachment_story_id,\n" +
            "last_full_messages.attachment_story_name as m_attachment_story_name,\n" +
            "last_full_messages.attachment_author_id as m_attachment_author_id,\n" +
            "last_full_messages.attachment_author_email as m_attachment_author_email,\n" +
            "last_full_messages.attachment_author_name as m_attachment_author_name,\n" +
            "last_full_messages.attachment_author_image as m_attachment_author_image,\n" +
            "last_full_messages.attachment_content as m_attachment_content,\n" +
            "last_full_messages.attachment_comments as m_attachment_comments,\n" +
            "last_full_messages.attachment_comments_count as m_attachment_comments_count,\n" +
            "last_full_messages.attachment_locale as m_attachment_locale,\n" +
            "last_full_messages.attachment_version as m_attachment_version,\n" +
            "last_full_messages.attachment_permissions_allow_to_delete as m_attachment_permissions_allow_to_delete,\n" +
            "last_full_messages.attachment_permissions_allow_to_update as m_attachment_permissions_allow_to_update,\n" +
            "last_full_messages.attachment_pinned_to_newsfeed as m_attachment_pinned_to_newsfeed,\n" +
            "last_full_messages.chat_info_name as m_chat_info_name,\n" +
            "last_full_messages.chat_info_description as m_chat_info_description,\n" +
            "last_full_messages.chat_info_accessType as m_chat_info_accessType,\n" +
            "last_full_messages.members_info_ids as m_members_info_ids,\n" +
            "last_full_messages.members_info_names as m_members_info_names,\n" +
            "last_full_messages.pinned_story_id as m_pinned_story_id,\n" +
            "last_full_messages.pinned_story_channel_id as m_pinned_story_channel_id,\n" +
            "last_full_messages.pinned_story_title as m_pinned_story_title,\n" +
            "last_full_messages.pinned_story_subtitle as m_pinned_story_subtitle,\n" +
            "last_full_messages.pinned_post_id as m_pinned_post_id,\n" +
            "last_full_messages.pinned_post_story_id as m_pinned_post_story_id,\n" +
            "last_full_messages.pinned_post_channel_id as m_pinned_post_channel_id,\n" +
            "last_full_messages.pinned_post_title as m_pinned_post_title,\n" +
            "last_full_messages.pinned_post_type as m_pinned_post_type,\n" +
            "\n" +
            "last_full_messages.reactions_angry as m_reactions_angry,\n" +
            "last_full_messages.reactions_sad as m_reactions_sad,\n" +
            "last_full_messages.reactions_wow as m_reactions_wow,\n" +
            "last_full_messages.reactions_haha as m_reactions_haha,\n" +
            "last_full_messages.reactions_love as m_reactions_love,\n" +
            "last_full_messages.reactions_likes as m_reactions_likes\n" +
            "\n" +
            "\n" +
            "from chats \n" +
            "left join last_full_messages on last_full_messages.chatId = chats.id\n" +
            "left join unread_messages on unread_messages.chatId = chats.id"
        )
    }
}
