/*
 * Moves the schema from version 29 to 30 by replacing the messages_view definition and changing
 * nothing else. The chats table, its story_id_pinned column and chats_preview are left as they
 * are. chats_preview is not rebuilt. SQLite stores a view as its SQL text and resolves the view
 * names inside it at query time, so chats_preview reads whatever messages_view exists then, as
 * long as the columns it selects are still present.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this step for a database at version 29, so an upgrade from 28 passes through
 * Migration28to29 first.
 */
class Migration29to30 : Migration(29, 30) {
    /**
     * Runs two statements in order, drop and then create. messages_view must already exist,
     * because DROP VIEW without IF EXISTS throws when the view is missing. The create must follow
     * the drop, because CREATE VIEW fails on a name that is still taken.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Between this drop and the create below, chats_preview names a view that does not exist.
        // Nothing may read chats_preview until the create has run.
        database.execSQL("DROP VIEW `messages_view`")
        // Recreates the view with the column names chats_preview selects: id, chatId, type,
        // deleted, is_read, self, and the attachment_, pinned_ and reactions_ columns. Renaming or
        // removing any of them breaks chats_preview when it is queried. Attachment columns come
        // from chat_items, the items whose story_id matches story_id_pinned of any chat. They are
        // joined only on the item id, so an item pinned in a different chat still fills them.
        // is_seen compares read_receipts.other with the message id: with other 50, messages up to
        // id 50 count as seen.
        database.execSQL(
            "CREATE VIEW `messages_view` AS " +
                    "WITH _reactions as " +
                    "(SELECT DISTINCT\nmessage_id,\n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Angry\" ) as angry,\n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Sad\" ) as sad,\n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Wow\" ) as wow,\n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Haha\" ) as haha,\n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Love\" ) as love, \n" +
                    "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Like\" ) as likes\n" +
                    "FROM message_actions)    ,\n" +
                    "chat_items as (SELECT * FROM items WHERE story_id IN (SELECT story_id_pinned FROM chats))\n        \n" +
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
                    "chat_items.id as attachment_id,\n" +
                    "chat_items.position as attachment_position,\n" +
                    "chat_items.channel as attachment_channel,\n" +
                    "chat_items.created_at as attachment_created_at,\n" +
                    "chat_items.updated_at as attachment_updated_at,\n" +
                    "chat_items.published_at as attachment_published_at,\n" +
                    "chat_items.headline as attachment_headline,\n" +
                    "chat_items.options_show_author as attachment_options_show_author,\n" +
                    "chat_items.options_show_comments as attachment_options_show_comments,\n" +
                    "chat_items.options_show_reactions as attachment_options_show_reactions,\n" +
                    "chat_items.story_id as attachment_story_id,\n" +
                    "chat_items.story_name as attachment_story_name,\n" +
                    "chat_items.story_published as attachment_story_published,\n" +
                    "chat_items.author_id as attachment_author_id,\n" +
                    "chat_items.author_email as attachment_author_email,\n" +
                    "chat_items.author_name as attachment_author_name,\n" +
                    "chat_items.author_image as attachment_author_image,\n" +
                    "chat_items.content as attachment_content,\n" +
                    "chat_items.comments as attachment_comments,\n" +
                    "chat_items.comments_count as attachment_comments_count,\n" +
                    "chat_items.locale as attachment_locale,\n" +
                    "chat_items.version as attachment_version,\n" +
                    "chat_items.permissions_allow_to_delete as attachment_permissions_allow_to_delete,\n" +
                    "chat_items.permissions_allow_to_update as attachment_permissions_allow_to_update,\n" +
                    "chat_items.pinned_to_newsfeed as attachment_pinned_to_newsfeed,\n" +
                    "chat_items.published as attachment_published,\n" +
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
                    "LEFT JOIN chat_items on chat_items.id = message.attachment_id\n" +
                    "LEFT JOIN _reactions on message.id==_reactions.message_id\n" +
                    "LEFT JOIN deleted_messages on message.id==deleted_messages.message_id\n" +
                    "JOIN chat_user_info"
        )
    }
}
