/*
 * Moves a Room database from schema version 26 to 27 by adding an integer story_published column,
 * defaulting to 0, to the posts, items and feed tables, and then rebuilding the two SQL views that
 * read those tables. messages_view joins each message with its author, the chat's read receipts,
 * its attachment item, its reaction counts and its deletion marker, and now exposes
 * items.story_published as attachment_story_published. chats_preview is built on top of
 * messages_view. It gives one row per chat, with that chat's newest non-deleted message and its
 * unread count, and it gains m_attachment_story_published. The steps must run in this order:
 * columns first, then messages_view, then chats_preview, because each step reads what the step
 * before it created.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Registered with Room as the step from version 26 to 27, so it runs when a database still at 26
 * is opened for a higher target version, before any step that starts at 27.
 */
class Migration26to27: Migration(26,27) {
    /**
     * Runs plain SQL on the open database with no checks of its own, so any execSQL that throws
     * aborts the upgrade. After it returns, Room compares the tables and views it finds with those
     * it expects for version 27, so every column and every view text here must agree with that
     * schema.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only accepts a new NOT NULL column when it has a non-null default, and DEFAULT 0
        // fills every posts row already stored with 0.
        database.execSQL("ALTER TABLE `posts` ADD `story_published` INTEGER NOT NULL DEFAULT 0")
        // This must run before messages_view is recreated below, because the new view selects
        // items.story_published. Reversing the order would leave the view naming a column that
        // does not exist yet.
        database.execSQL("ALTER TABLE `items` ADD `story_published` INTEGER NOT NULL DEFAULT 0")
        // feed gets the same column and default as posts and items, but neither view rebuilt below
        // reads feed.
        database.execSQL("ALTER TABLE `feed` ADD `story_published` INTEGER NOT NULL DEFAULT 0")


        // SQLite has no ALTER VIEW, so adding a column to a view means dropping it and creating it
        // again. The plain DROP VIEW, without IF EXISTS, requires the version-26 database to
        // contain messages_view; otherwise the migration throws.
        database.execSQL("DROP VIEW `messages_view`")
        // _reactions gives one row per message_id: every action row yields the same six counts,
        // and DISTINCT collapses them. For example, actions Like, Like and Love on message 5 give
        // a single row with likes 2, love 1 and the rest 0, while messages without actions get
        // NULL reaction columns. is_read holds when the chat's read_receipts.self is at least the
        // message id: with self at 42, message 40 is read and 43 is unread, and a missing receipt
        // counts as 0. is_seen does the same with read_receipts.other. JOIN chat_user_info has no
        // condition, so each message repeats once per chat_user_info row, and an empty table
        // empties the view.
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
        // chats_preview is dropped and recreated only after the new messages_view exists. Its
        // SELECT * over messages_view and its column list then pick up attachment_story_published.
        // Like the DROP above, this one requires the view to already exist at version 26.
        database.execSQL("DROP VIEW `chats_preview`")
        // last_full_messages keeps, for each chat, the messages_view row whose id is the largest
        // among its non-deleted rows: chat 7 with messages 10, 11 and a deleted 12 previews
        // message 11. unread_messages counts a chat's rows that are unread, not deleted, not
        // flagged self and of type 'message' or 'attachment'. With a receipt at 10, a foreign
        // message 11 counts and a self-authored 12 does not. Both are LEFT JOINed to chats, so
        // every chat yields a row, with NULL m_ columns when no message remains and NULL c_unread,
        // not 0, when nothing is unread.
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
