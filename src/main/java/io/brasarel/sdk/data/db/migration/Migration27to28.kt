/*
 * Moves the Room database from schema version 27 to 28 by adding an integer published column,
 * defaulting to 0, to posts, items and feed, and then rebuilding both views so the attachment
 * item's new flag is visible through them. messages_view is recreated with every column it had at
 * 27 plus items.published as attachment_published. chats_preview, which selects from
 * messages_view, is recreated last and gains m_attachment_published. Tables change before views,
 * and messages_view changes before chats_preview, because each later statement reads what the
 * earlier one made. Apart from these two added columns, both view definitions repeat the ones
 * created by Migration26to27.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room applies this step to databases at version 27, including ones just raised from 26 by
 * Migration26to27 during the same open, so its SQL relies on items already having story_published.
 */
class Migration27to28: Migration(27,28) {
    /**
     * Each statement runs directly on the open database, and a failure in any of them aborts the
     * upgrade. When the method returns, Room checks the result against version 28's expected
     * tables and views, so the column names, types, defaults and view text here have to match that
     * schema.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a non-null default for an added NOT NULL column, so every posts row already
        // stored reads 0 in published.
        database.execSQL("ALTER TABLE `posts` ADD `published` INTEGER NOT NULL DEFAULT 0")
        // This must run before messages_view is rebuilt, since the new view selects
        // items.published. Rows already in items start at 0, so every existing attachment reports
        // attachment_published 0 until its items row is written again.
        database.execSQL("ALTER TABLE `items` ADD `published` INTEGER NOT NULL DEFAULT 0")
        // feed receives the same column. Neither view rebuilt below reads feed or posts, so these
        // two ALTERs change only the tables.
        database.execSQL("ALTER TABLE `feed` ADD `published` INTEGER NOT NULL DEFAULT 0")

        // Because SQLite has no ALTER VIEW, the view is dropped and recreated to gain a column.
        // The DROP has no IF EXISTS, so messages_view must be present from version 27 or the
        // migration throws.
        database.execSQL("DROP VIEW `messages_view`")
        // Each message is LEFT JOINed to its author in members, its chat's read_receipts, its
        // attachment in items, its _reactions row and any deleted_messages row. A message with no
        // attachment therefore gets NULL in every attachment_ column, attachment_published
        // included. deleted is 1 when a deleted_messages row matches the id and 0 otherwise for
        // any nonzero id. self compares author_id with chat_user_info.user_id, and that join has
        // no ON clause, so the view holds one copy of each message per chat_user_info row. Message
        // 9 with two Angry rows and one Wow row gives angry 2, wow 1 and the others 0.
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
                        "items.story_published as attachment_story_published,\n" +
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
                        "items.published as attachment_published,\n" +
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
                        "JOIN chat_user_info")
        // Recreated after messages_view, since last_full_messages takes SELECT * from it and the
        // column list names attachment_published. This view must also exist at version 27 for the
        // DROP to succeed.
        database.execSQL("DROP VIEW `chats_preview`")
        // unread_messages counts, per chat, rows with is_read 0, deleted 0, self 0 and type
        // 'message' or 'attachment'. With read_receipts.self at 20, incoming messages 21 and 22
        // give c_unread 2, while a self-authored 23 and rows of any other type are skipped.
        // last_full_messages takes max(id) over each chat's non-deleted rows and keeps the
        // messages_view rows with those ids, so a preview shows the newest surviving message even
        // when later ones are deleted. chats drives both LEFT JOINs: a chat with no messages still
        // appears with NULL m_ columns, and c_unread is NULL rather than 0 when nothing counts.
        database.execSQL(
                "CREATE VIEW `chats_preview` AS " +
                        "WITH \n" +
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
                        "last_full_messages.attachment_story_published as m_attachment_story_published,\n" +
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
                        "last_full_messages.attachment_published as m_attachment_published,\n" +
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
