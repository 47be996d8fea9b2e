/*
 * Provides the concrete Room database for this SDK. It creates and checks a SQLite schema of 29
 * data tables and 5 views, hands out DAO objects bound to it, and can empty the store on demand.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured SQLiteOpenHelper factory.
 * When the file opens, RoomOpenHelper calls createAllTables for a fresh file, migrations or
 * dropAllTables on a version change, onValidateSchema to compare the file with the expected
 * layout, and finally onOpen, which publishes the handle and starts change tracking.
 * createInvalidationTracker tells Room which tables feed each view, so observers of a view are
 * refreshed when one of its source tables is written.
 */
package io.brasarel.sdk.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.brasarel.sdk.data.db.dao.AllPostsDao;
import io.brasarel.sdk.data.db.dao.AllPostsDao_Impl;
import io.brasarel.sdk.data.db.dao.AppChatsDao;
import io.brasarel.sdk.data.db.dao.AppChatsDao_Impl;
import io.brasarel.sdk.data.db.dao.AuthProviderDao;
import io.brasarel.sdk.data.db.dao.AuthProviderDao_Impl;
import io.brasarel.sdk.data.db.dao.ChannelDao;
import io.brasarel.sdk.data.db.dao.ChannelDao_Impl;
import io.brasarel.sdk.data.db.dao.ChatsDao;
import io.brasarel.sdk.data.db.dao.ChatsDao_Impl;
import io.brasarel.sdk.data.db.dao.FeedChatsCrossRefDao;
import io.brasarel.sdk.data.db.dao.FeedChatsCrossRefDao_Impl;
import io.brasarel.sdk.data.db.dao.FeedDao;
import io.brasarel.sdk.data.db.dao.FeedDao_Impl;
import io.brasarel.sdk.data.db.dao.FeedHStoryPostCrossRefDao;
import io.brasarel.sdk.data.db.dao.FeedHStoryPostCrossRefDao_Impl;
import io.brasarel.sdk.data.db.dao.ItemsDao;
import io.brasarel.sdk.data.db.dao.ItemsDao_Impl;
import io.brasarel.sdk.data.db.dao.MediaPlaybackDao;
import io.brasarel.sdk.data.db.dao.MediaPlaybackDao_Impl;
import io.brasarel.sdk.data.db.dao.MembersDao;
import io.brasarel.sdk.data.db.dao.MembersDao_Impl;
import io.brasarel.sdk.data.db.dao.MessageActionDao;
import io.brasarel.sdk.data.db.dao.MessageActionDao_Impl;
import io.brasarel.sdk.data.db.dao.MessagesDao;
import io.brasarel.sdk.data.db.dao.MessagesDao_Impl;
import io.brasarel.sdk.data.db.dao.MessagingDao;
import io.brasarel.sdk.data.db.dao.MessagingDao_Impl;
import io.brasarel.sdk.data.db.dao.PostReadStatusDao;
import io.brasarel.sdk.data.db.dao.PostReadStatusDao_Impl;
import io.brasarel.sdk.data.db.dao.PostSearchQueryDao;
import io.brasarel.sdk.data.db.dao.PostSearchQueryDao_Impl;
import io.brasarel.sdk.data.db.dao.ReactionsDao;
import io.brasarel.sdk.data.db.dao.ReactionsDao_Impl;
import io.brasarel.sdk.data.db.dao.ReceiptsDao;
import io.brasarel.sdk.data.db.dao.ReceiptsDao_Impl;
import io.brasarel.sdk.data.db.dao.RichTextDao;
import io.brasarel.sdk.data.db.dao.RichTextDao_Impl;
import io.brasarel.sdk.data.db.dao.StoriesDao;
import io.brasarel.sdk.data.db.dao.StoriesDao_Impl;
import io.brasarel.sdk.data.db.dao.TranslationDao;
import io.brasarel.sdk.data.db.dao.TranslationDao_Impl;
import io.brasarel.sdk.data.db.dao.UserInfoDao;
import io.brasarel.sdk.data.db.dao.UserInfoDao_Impl;
import io.brasarel.sdk.data.db.notes.NotesDao;
import io.brasarel.sdk.data.db.notes.NotesDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends AppDatabase with the schema SQL, schema validation, the invalidation map and a factory
 * for each DAO getter it overrides. One instance owns the open helper, the tracker and every DAO
 * it creates. Unchecked and deprecation warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the single AllPostsDao built by allPostsDao(). Like every DAO field below, it starts
  // null and is written at most once, inside a synchronized block. Because it is volatile, a
  // thread that reads a non-null value in the getter's unlocked check also sees the fully
  // constructed DAO.
  private volatile AllPostsDao _allPostsDao;

  private volatile FeedDao _feedDao;

  private volatile ChannelDao _channelDao;

  private volatile StoriesDao _storiesDao;

  private volatile ReactionsDao _reactionsDao;

  private volatile TranslationDao _translationDao;

  private volatile ItemsDao _itemsDao;

  private volatile MessagesDao _messagesDao;

  private volatile ChatsDao _chatsDao;

  private volatile MessagingDao _messagingDao;

  private volatile ReceiptsDao _receiptsDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile MembersDao _membersDao;

  // Filled by actionsDao(). Unlike the other getters, that method's name does not follow the DAO
  // type name.
  private volatile MessageActionDao _messageActionDao;

  private volatile RichTextDao _richTextDao;

  private volatile PostReadStatusDao _postReadStatusDao;

  private volatile MediaPlaybackDao _mediaPlaybackDao;

  private volatile AppChatsDao _appChatsDao;

  private volatile FeedChatsCrossRefDao _feedChatsCrossRefDao;

  private volatile FeedHStoryPostCrossRefDao _feedHStoryPostCrossRefDao;

  private volatile NotesDao _notesDao;

  private volatile AuthProviderDao _authProviderDao;

  private volatile PostSearchQueryDao _postSearchQueryDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. The RoomOpenHelper
  // callback carries schema creation, destructive reset, open hooks and validation, and the helper
  // itself comes from the factory in the configuration. Nothing touches the file here; the schema
  // work runs on the first open through the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is tied to AppDatabase.VERSION, which the SQLite open helper compares with the
    // file's stored version to choose the create, upgrade or downgrade path. The two hash strings
    // passed after the delegate are the identity hash that createAllTables writes and a legacy
    // hash. On open, a room_master_table value equal to neither makes RoomOpenHelper refuse the
    // file. A file with no room_master_table is checked with onValidateSchema instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(AppDatabase.VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // channels: one row per id. The nullable columns are subdomain, url, pinned, tabs and the
        // image_* group; every other column is NOT NULL, matching the notNull flags checked in
        // onValidateSchema. Every identifier is backtick-quoted, which is what allows a column to
        // be named after the keyword order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `role` TEXT NOT NULL, `created` INTEGER NOT NULL, `subdomain` TEXT, `url` TEXT, `pinned` INTEGER, `stories` TEXT NOT NULL, `order` INTEGER NOT NULL, `tabs` TEXT, `owner_id` INTEGER NOT NULL, `owner_name` TEXT NOT NULL, `owner_email` TEXT NOT NULL, `org_id` INTEGER NOT NULL, `org_name` TEXT NOT NULL, `image_rightholder` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_url` TEXT, `image_thumb` TEXT, `notification_preferences_allow_channel_notifications` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // channel_tabs uses the composite key (id, channel_id), so the same tab id can appear once
        // per channel. Rows (3, 7) and (3, 8) are two distinct rows, while a second (3, 7)
        // collides with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_tabs` (`id` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `icon` TEXT NOT NULL, `title` TEXT NOT NULL, `action` TEXT NOT NULL, PRIMARY KEY(`id`, `channel_id`))");
        // active_channel maps an id key to a NOT NULL channel_id. Because id is the only key, rows
        // with different ids may point at the same channel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `active_channel` (`id` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // stories is keyed by id alone, so a story id is unique across all channels. Only the
        // three image_* columns accept null; the flags such as in_news_feed and is_read_only are
        // stored as NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `published` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `position` INTEGER NOT NULL, `in_news_feed` INTEGER NOT NULL, `in_mix_tab` INTEGER NOT NULL, `in_mix_tab2` INTEGER NOT NULL, `allow_to_editor_limited` INTEGER NOT NULL, `is_read_only` INTEGER NOT NULL, `image_width` INTEGER, `image_height` INTEGER, `image_url` TEXT, PRIMARY KEY(`id`))");
        // posts, items and feed share the same 28 columns in the same order and the same (id,
        // story_id) key, so one post listed under two stories is stored as two rows. The nullable
        // columns are headline, author_id, author_email, author_name and author_image.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, `headline` TEXT, `content` TEXT NOT NULL, `comments` TEXT NOT NULL, `comments_count` INTEGER NOT NULL, `locale` TEXT NOT NULL, `version` TEXT NOT NULL, `pinned_to_newsfeed` INTEGER NOT NULL, `published` INTEGER NOT NULL, `tags` TEXT NOT NULL, `options_show_author` INTEGER NOT NULL, `options_show_comments` INTEGER NOT NULL, `options_show_reactions` INTEGER NOT NULL, `options_allow_sharing` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `story_name` TEXT NOT NULL, `story_published` INTEGER NOT NULL, `author_id` INTEGER, `author_email` TEXT, `author_name` TEXT, `author_image` TEXT, `permissions_allow_to_delete` INTEGER NOT NULL, `permissions_allow_to_update` INTEGER NOT NULL, PRIMARY KEY(`id`, `story_id`))");
        // items has the posts layout. messages_view takes message attachments from this table
        // through its chat_items step, limited to the stories that chats pin.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `items` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, `headline` TEXT, `content` TEXT NOT NULL, `comments` TEXT NOT NULL, `comments_count` INTEGER NOT NULL, `locale` TEXT NOT NULL, `version` TEXT NOT NULL, `pinned_to_newsfeed` INTEGER NOT NULL, `published` INTEGER NOT NULL, `tags` TEXT NOT NULL, `options_show_author` INTEGER NOT NULL, `options_show_comments` INTEGER NOT NULL, `options_show_reactions` INTEGER NOT NULL, `options_allow_sharing` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `story_name` TEXT NOT NULL, `story_published` INTEGER NOT NULL, `author_id` INTEGER, `author_email` TEXT, `author_name` TEXT, `author_image` TEXT, `permissions_allow_to_delete` INTEGER NOT NULL, `permissions_allow_to_update` INTEGER NOT NULL, PRIMARY KEY(`id`, `story_id`))");
        // feed_items is keyed by (channel_id, id, type) in that order, so one id can occur once
        // per type within a channel. The post, story and chats columns are all nullable, so a row
        // may leave any of those groups empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_items` (`channel_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `post_id` INTEGER, `story_id` INTEGER, `story_title` TEXT, `story_count` INTEGER, `chats_channel_id` INTEGER, `chats_count` INTEGER, PRIMARY KEY(`channel_id`, `id`, `type`))");
        // feed must keep exactly the column order of posts. all_posts combines the two with SELECT
        // * and UNION ALL, which pairs columns by position, so reordering one table alone would
        // shift values into the wrong view columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, `headline` TEXT, `content` TEXT NOT NULL, `comments` TEXT NOT NULL, `comments_count` INTEGER NOT NULL, `locale` TEXT NOT NULL, `version` TEXT NOT NULL, `pinned_to_newsfeed` INTEGER NOT NULL, `published` INTEGER NOT NULL, `tags` TEXT NOT NULL, `options_show_author` INTEGER NOT NULL, `options_show_comments` INTEGER NOT NULL, `options_show_reactions` INTEGER NOT NULL, `options_allow_sharing` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `story_name` TEXT NOT NULL, `story_published` INTEGER NOT NULL, `author_id` INTEGER, `author_email` TEXT, `author_name` TEXT, `author_image` TEXT, `permissions_allow_to_delete` INTEGER NOT NULL, `permissions_allow_to_update` INTEGER NOT NULL, PRIMARY KEY(`id`, `story_id`))");
        // feed_load_keys stores one NOT NULL integer offset per id key; the backticks keep the
        // keyword offset usable as a column name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_load_keys` (`id` INTEGER NOT NULL, `offset` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // reactions is keyed by the camelCase postId. The six counters are NOT NULL integers, and
        // reactions_own is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reactions` (`postId` INTEGER NOT NULL, `reactions_like` INTEGER NOT NULL, `reactions_love` INTEGER NOT NULL, `reactions_haha` INTEGER NOT NULL, `reactions_wow` INTEGER NOT NULL, `reactions_sad` INTEGER NOT NULL, `reactions_angry` INTEGER NOT NULL, `reactions_own` TEXT, PRIMARY KEY(`postId`))");
        // translations is keyed by (id, type), so one id can hold a separate row for each type
        // text. The column name to is an SQL keyword that the backticks keep valid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `hash` TEXT NOT NULL, `to` TEXT NOT NULL, `show` INTEGER NOT NULL, `fields` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))");
        // message is keyed by id alone. chatId is camelCase and NOT NULL, while attachment_id and
        // the chat_info, members_info, pinned_story and pinned_post groups are nullable.
        // messages_view joins on chatId, author_id and attachment_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `type` TEXT NOT NULL, `created` INTEGER NOT NULL, `text` TEXT NOT NULL, `author_id` INTEGER NOT NULL, `author_name` TEXT NOT NULL, `attachment_id` INTEGER, `chat_info_name` TEXT, `chat_info_description` TEXT, `chat_info_accessType` TEXT, `members_info_ids` TEXT, `members_info_names` TEXT, `pinned_story_id` INTEGER, `pinned_story_channel_id` INTEGER, `pinned_story_title` TEXT, `pinned_story_subtitle` TEXT, `pinned_post_id` INTEGER, `pinned_post_story_id` INTEGER, `pinned_post_channel_id` INTEGER, `pinned_post_title` TEXT, `pinned_post_type` TEXT, PRIMARY KEY(`id`))");
        // In chats, story_id_pinned is NOT NULL. messages_view uses it twice: to choose which
        // items may serve as attachments, and to match a message's attachment to the message's own
        // chat. channel_id, description, image and recipient_id are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` INTEGER NOT NULL, `channel_id` INTEGER, `name` TEXT NOT NULL, `description` TEXT, `type` TEXT NOT NULL, `access_type` TEXT NOT NULL, `permissions` TEXT NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `receive_push` INTEGER NOT NULL, `image` TEXT, `users_count` INTEGER NOT NULL, `recipient_id` INTEGER, `story_id_pinned` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // members is keyed by id. Only avatar is nullable; messages_view exposes it as
        // author_avatar, and chat_members_view lists it per membership.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `members` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar` TEXT, PRIMARY KEY(`id`))");
        // read_receipts has one row per chat_id. self and other are nullable message ids, and
        // messages_view treats a null value or a missing row as 0 when it derives is_read and
        // is_seen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_receipts` (`chat_id` INTEGER NOT NULL, `self` INTEGER, `other` INTEGER, PRIMARY KEY(`chat_id`))");
        // chat_user_info is keyed by id. messages_view joins it to every message with no condition
        // and compares its user_id with each message's author_id to fill self.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_user_info` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `user_avatar` TEXT, PRIMARY KEY(`id`))");
        // chat_to_member uses the composite key (chat_id, member_id), which allows at most one
        // membership row per member per chat. deleted and access are both NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_to_member` (`chat_id` INTEGER NOT NULL, `member_id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `access` TEXT NOT NULL, PRIMARY KEY(`chat_id`, `member_id`))");
        // message_actions is keyed by (message_id, user_id, type), so a user holds one action
        // value per type on a message, and a second row with the same three values collides. The
        // action text is what the _reactions step in messages_view counts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_actions` (`message_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `action` TEXT NOT NULL, `timetoken` INTEGER NOT NULL, PRIMARY KEY(`message_id`, `user_id`, `type`))");
        // deleted_messages holds only message ids. A row's presence is what turns deleted on for
        // that message in messages_view.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deleted_messages` (`message_id` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        // rich_post_content stores one NOT NULL blocks text per post_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rich_post_content` (`post_id` INTEGER NOT NULL, `blocks` TEXT NOT NULL, PRIMARY KEY(`post_id`))");
        // app_chats is a chat table separate from chats, with its own column names (chat_id,
        // title, access, user_count) and no story_id_pinned. None of the views read it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_chats` (`chat_id` INTEGER NOT NULL, `channel_id` INTEGER, `title` TEXT NOT NULL, `description` TEXT, `type` TEXT NOT NULL, `access_type` TEXT NOT NULL, `access` TEXT NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `receive_push` INTEGER NOT NULL, `image` TEXT, `user_count` INTEGER NOT NULL, `recipient_id` INTEGER, PRIMARY KEY(`chat_id`))");
        // feed_chat_cross_ref links channel ids to chat ids, one row per pair.
        // feed_not_joined_chat_cross_ref_view filters it against chats.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_chat_cross_ref` (`channel_id` INTEGER NOT NULL, `chat_id` INTEGER NOT NULL, PRIMARY KEY(`channel_id`, `chat_id`))");
        // feed_h_story_post_cross_ref has one row per (story_id, post_id) pair, with a NOT NULL
        // position that is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_h_story_post_cross_ref` (`story_id` INTEGER NOT NULL, `post_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`story_id`, `post_id`))");
        // post_read_status keeps one NOT NULL last_opened value per post_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_read_status` (`post_id` INTEGER NOT NULL, `last_opened` INTEGER NOT NULL, PRIMARY KEY(`post_id`))");
        // notes is keyed by id. channel is nullable, so a note row need not name a channel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER NOT NULL, `channel` INTEGER, `posted_at` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // notes_read_time keeps one NOT NULL read_time per channel_id key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes_read_time` (`channel_id` INTEGER NOT NULL, `read_time` INTEGER NOT NULL, PRIMARY KEY(`channel_id`))");
        // auth_provider stores one NOT NULL provider text per integer id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auth_provider` (`id` INTEGER NOT NULL, `provider` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // post_search_queries is the only table whose id is declared INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL, which is why onValidateSchema expects notNull false for
        // it. Inserting a null id makes SQLite assign one larger than any it has issued for this
        // table, tracked in sqlite_sequence. The DELETE in clearAllTables does not reset that
        // counter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_search_queries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `query` TEXT NOT NULL, `last_queries` INTEGER NOT NULL, `pinned` INTEGER NOT NULL)");
        // media_playback_info is keyed by id. speed is the only REAL column in the schema, and
        // subtitle and image are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_playback_info` (`id` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `image` TEXT, `state` INTEGER NOT NULL, `is_muted` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `speed` REAL NOT NULL, PRIMARY KEY(`id`))");
        // all_posts returns the rows of feed and posts together. DISTINCT drops a row only when
        // every column matches, so a post stored in both tables with any differing value, such as
        // position 2 in one and 5 in the other, appears twice.
        _db.execSQL("CREATE VIEW `all_posts` AS SELECT DISTINCT * FROM (SELECT * FROM feed UNION ALL SELECT * FROM posts)");
        // messages_view gives one row per message, with read state, author avatar, attachment item
        // and reaction counts. _reactions counts, for each message_id, the message_actions rows
        // whose action equals each of six names: 3 Like rows and 1 Sad row give likes 3, sad 1 and
        // the other four 0. A message with no actions gets nulls from the LEFT JOIN. is_read is 1
        // when the chat's read_receipts.self is at or past the message id: self 120 marks message
        // 118 read and message 125 unread, and a missing receipt counts as 0.
        _db.execSQL("CREATE VIEW `messages_view` AS WITH _reactions as (SELECT DISTINCT\n"
                + "message_id,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Angry\" ) as angry,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Sad\" ) as sad,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Wow\" ) as wow,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Haha\" ) as haha,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Love\" ) as love, \n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Like\" ) as likes\n"
                + "FROM message_actions)    ,\n"
                + "chat_items as (SELECT * FROM items WHERE story_id IN (SELECT story_id_pinned FROM chats))\n"
                + "        \n"
                + "SELECT \n"
                + "message.id as id,\n"
                + "message.chatId as chatId,\n"
                + "message.type as type,\n"
                + "message.created as created,\n"
                + "message.text as text,\n"
                + "\n"
                + "ifnull(read_receipts.self,0)>=message.id as is_read,\n"
                + "ifnull(read_receipts.other,0)>=message.id as is_seen,\n"
                + "message.author_id==chat_user_info.user_id as self,\n"
                + "ifnull(deleted_messages.message_id,0)==message.id as deleted,\n"
                + "\n"
                + "message.author_id as author_id,\n"
                + "message.author_name as author_name,\n"
                + "members.avatar as author_avatar,\n"
                + "\n"
                + "chat_items.id as attachment_id,\n"
                + "chat_items.position as attachment_position,\n"
                + "chat_items.channel as attachment_channel,\n"
                + "chat_items.created_at as attachment_created_at,\n"
                + "chat_items.updated_at as attachment_updated_at,\n"
                + "chat_items.published_at as attachment_published_at,\n"
                + "chat_items.headline as attachment_headline,\n"
                + "chat_items.options_show_author as attachment_options_show_author,\n"
                + "chat_items.options_show_comments as attachment_options_show_comments,\n"
                + "chat_items.options_show_reactions as attachment_options_show_reactions,\n"
                + "chat_items.options_allow_sharing as attachment_options_allow_sharing,\n"
                + "chat_items.story_id as attachment_story_id,\n"
                + "chat_items.story_name as attachment_story_name,\n"
                + "chat_items.story_published as attachment_story_published,\n"
                + "chat_items.author_id as attachment_author_id,\n"
                + "chat_items.author_email as attachment_author_email,\n"
                + "chat_items.author_name as attachment_author_name,\n"
                + "chat_items.author_image as attachment_author_image,\n"
                + "chat_items.content as attachment_content,\n"
                + "chat_items.comments as attachment_comments,\n"
                + "chat_items.comments_count as attachment_comments_count,\n"
                + "chat_items.locale as attachment_locale,\n"
                + "chat_items.version as attachment_version,\n"
                + "chat_items.permissions_allow_to_delete as attachment_permissions_allow_to_delete,\n"
                + "chat_items.permissions_allow_to_update as attachment_permissions_allow_to_update,\n"
                + "chat_items.pinned_to_newsfeed as attachment_pinned_to_newsfeed,\n"
                + "chat_items.published as attachment_published,\n"
                + "chat_items.tags as attachment_tags,\n"
                + "\n"
                + "message.chat_info_name as chat_info_name,\n"
                + "message.chat_info_description as chat_info_description,\n"
                + "message.chat_info_accessType as chat_info_accessType,\n"
                + "\n"
                + "message.members_info_ids as members_info_ids,\n"
                + "message.members_info_names as members_info_names,\n"
                + "\n"
                + "message.pinned_story_id as pinned_story_id,\n"
                + "message.pinned_story_channel_id as pinned_story_channel_id,\n"
                + "message.pinned_story_title as pinned_story_title,\n"
                + "message.pinned_story_subtitle as pinned_story_subtitle,\n"
                + "\n"
                + "message.pinned_post_id as pinned_post_id,\n"
                + "message.pinned_post_story_id as pinned_post_story_id,\n"
                + "message.pinned_post_channel_id as pinned_post_channel_id,\n"
                + "message.pinned_post_title as pinned_post_title,\n"
                + "message.pinned_post_type as pinned_post_type,\n"
                + "\n"
                + "_reactions.angry as reactions_angry,\n"
                + "_reactions.sad as reactions_sad,\n"
                + "_reactions.wow as reactions_wow,\n"
                + "_reactions.haha as reactions_haha,\n"
                + "_reactions.love as reactions_love,\n"
                + "_reactions.likes as reactions_likes\n"
                + "\n"
                + "\n"
                + "FROM message\n"
                + "LEFT JOIN members on members.id==message.author_id\n"
                + "LEFT JOIN read_receipts on message.chatId = read_receipts.chat_id \n"
                + "lEFT JOIN chats ON message.chatId=chats.id\n"
                + "LEFT JOIN chat_items on chat_items.id = message.attachment_id AND chat_items.story_id=chats.story_id_pinned\n"
                + "LEFT JOIN _reactions on message.id==_reactions.message_id\n"
                + "LEFT JOIN deleted_messages on message.id==deleted_messages.message_id\n"
                + "JOIN chat_user_info");
        // chat_members_view lists each member once per chat_to_member row, with that row's
        // chat_id, deleted and access. A member in three chats gives three rows. Because of the
        // LEFT JOIN, a member in no chat still gives one row with those three columns null.
        _db.execSQL("CREATE VIEW `chat_members_view` AS SELECT \n"
                + "members.id,\n"
                + "members.name,\n"
                + "members.email,\n"
                + "members.avatar,\n"
                + "chat_to_member.chat_id,\n"
                + "chat_to_member.deleted,\n"
                + "chat_to_member.access\n"
                + "FROM \n"
                + "members\n"
                + "LEFT JOIN chat_to_member ON members.id==chat_to_member.member_id");
        // feed_not_joined_chat_cross_ref_view keeps the cross-reference rows whose chat_id has no
        // row in chats. For pairs (1, 5) and (1, 6) with only chat 5 stored, it returns (1, 6).
        // chats.id is a NOT NULL key, so the NOT IN list holds no null.
        _db.execSQL("CREATE VIEW `feed_not_joined_chat_cross_ref_view` AS SELECT * FROM feed_chat_cross_ref WHERE chat_id NOT IN (SELECT id from chats)");
        // chats_preview gives one row per chat. last_full_messages takes the highest non-deleted
        // message id per chat, and unread_messages counts unread, non-deleted message or
        // attachment rows written by someone else. Example: chat 9 holds messages 10, 11 (deleted)
        // and 12, self has read up to 10, and 12 is from another user; the result is m_id 12 and
        // c_unread 1. A chat with no messages keeps its c_ columns, with null m_ columns and a
        // null c_unread rather than 0.
        _db.execSQL("CREATE VIEW `chats_preview` AS WITH \n"
                + "last_full_messages as (SELECT * FROM messages_view WHERE id in (SELECT max(id) from messages_view WHERE deleted = 0  GROUP BY chatId ) ),\n"
                + "unread_messages as (SELECT chatId as chatId, count(*) as unread FROM messages_view WHERE is_read=0 AND type IN ('message','attachment') AND messages_view.self=0 AND deleted = 0 GROUP BY chatId )\n"
                + "\n"
                + "SELECT \n"
                + "chats.id as c_id,\n"
                + "chats.channel_id as c_channel_id,\n"
                + "chats.name as c_name,\n"
                + "chats.description as c_description,\n"
                + "chats.type as c_type,\n"
                + "chats.access_type as c_access_type,\n"
                + "chats.permissions as c_permissions,\n"
                + "chats.created as c_created,\n"
                + "chats.updated as c_updated,\n"
                + "chats.receive_push as c_receive_push,\n"
                + "chats.image as c_image,\n"
                + "chats.users_count as c_users_count,\n"
                + "chats.recipient_id as c_recipient_id,\n"
                + "chats.story_id_pinned as c_story_id_pinned,\n"
                + "\n"
                + "unread_messages.unread as c_unread,\n"
                + "\n"
                + "last_full_messages.id as m_id,\n"
                + "last_full_messages.chatId as m_chatId,\n"
                + "last_full_messages.type as m_type,\n"
                + "last_full_messages.created as m_created,\n"
                + "last_full_messages.text as m_text,\n"
                + "last_full_messages.is_read as m_is_read,\n"
                + "last_full_messages.is_seen as m_is_seen,\n"
                + "last_full_messages.self as m_self,\n"
                + "last_full_messages.deleted as m_deleted,\n"
                + "last_full_messages.author_id as m_author_id,\n"
                + "last_full_messages.author_name as m_author_name,\n"
                + "last_full_messages.author_avatar as m_author_avatar,\n"
                + "last_full_messages.attachment_id as m_attachment_id,\n"
                + "last_full_messages.attachment_position as m_attachment_position,\n"
                + "last_full_messages.attachment_channel as m_attachment_channel,\n"
                + "last_full_messages.attachment_created_at as m_attachment_created_at,\n"
                + "last_full_messages.attachment_updated_at as m_attachment_updated_at,\n"
                + "last_full_messages.attachment_published_at as m_attachment_published_at,\n"
                + "last_full_messages.attachment_headline as m_attachment_headline,\n"
                + "last_full_messages.attachment_options_show_author as m_attachment_options_show_author,\n"
                + "last_full_messages.attachment_options_show_comments as m_attachment_options_show_comments,\n"
                + "last_full_messages.attachment_options_show_reactions as m_attachment_options_show_reactions,\n"
                + "last_full_messages.attachment_options_allow_sharing as m_attachment_options_allow_sharing,\n"
                + "last_full_messages.attachment_story_id as m_attachment_story_id,\n"
                + "last_full_messages.attachment_story_published as m_attachment_story_published,\n"
                + "last_full_messages.attachment_story_name as m_attachment_story_name,\n"
                + "last_full_messages.attachment_author_id as m_attachment_author_id,\n"
                + "last_full_messages.attachment_author_email as m_attachment_author_email,\n"
                + "last_full_messages.attachment_author_name as m_attachment_author_name,\n"
                + "last_full_messages.attachment_author_image as m_attachment_author_image,\n"
                + "last_full_messages.attachment_content as m_attachment_content,\n"
                + "last_full_messages.attachment_comments as m_attachment_comments,\n"
                + "last_full_messages.attachment_comments_count as m_attachment_comments_count,\n"
                + "last_full_messages.attachment_locale as m_attachment_locale,\n"
                + "last_full_messages.attachment_version as m_attachment_version,\n"
                + "last_full_messages.attachment_permissions_allow_to_delete as m_attachment_permissions_allow_to_delete,\n"
                + "last_full_messages.attachment_permissions_allow_to_update as m_attachment_permissions_allow_to_update,\n"
                + "last_full_messages.attachment_pinned_to_newsfeed as m_attachment_pinned_to_newsfeed,\n"
                + "last_full_messages.attachment_published as m_attachment_published,\n"
                + "last_full_messages.attachment_tags as m_attachment_tags,\n"
                + "last_full_messages.chat_info_name as m_chat_info_name,\n"
                + "last_full_messages.chat_info_description as m_chat_info_description,\n"
                + "last_full_messages.chat_info_accessType as m_chat_info_accessType,\n"
                + "last_full_messages.members_info_ids as m_members_info_ids,\n"
                + "last_full_messages.members_info_names as m_members_info_names,\n"
                + "last_full_messages.pinned_story_id as m_pinned_story_id,\n"
                + "last_full_messages.pinned_story_channel_id as m_pinned_story_channel_id,\n"
                + "last_full_messages.pinned_story_title as m_pinned_story_title,\n"
                + "last_full_messages.pinned_story_subtitle as m_pinned_story_subtitle,\n"
                + "last_full_messages.pinned_post_id as m_pinned_post_id,\n"
                + "last_full_messages.pinned_post_story_id as m_pinned_post_story_id,\n"
                + "last_full_messages.pinned_post_channel_id as m_pinned_post_channel_id,\n"
                + "last_full_messages.pinned_post_title as m_pinned_post_title,\n"
                + "last_full_messages.pinned_post_type as m_pinned_post_type,\n"
                + "\n"
                + "last_full_messages.reactions_angry as m_reactions_angry,\n"
                + "last_full_messages.reactions_sad as m_reactions_sad,\n"
                + "last_full_messages.reactions_wow as m_reactions_wow,\n"
                + "last_full_messages.reactions_haha as m_reactions_haha,\n"
                + "last_full_messages.reactions_love as m_reactions_love,\n"
                + "last_full_messages.reactions_likes as m_reactions_likes\n"
                + "\n"
                + "\n"
                + "from chats \n"
                + "left join last_full_messages on last_full_messages.chatId = chats.id\n"
                + "left join unread_messages on unread_messages.chatId = chats.id");
        // room_master_table holds the schema identity. IF NOT EXISTS lets this statement run on a
        // file that already has the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps a single row and overwrites any earlier hash. The
        // value must equal the identity hash passed to RoomOpenHelper after this delegate, or the
        // next open rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86d2d853969953416ba8022e9854ceb0')");
      }

      // RoomOpenHelper calls this when no migration path covers the version change and destructive
      // migration is allowed, just before createAllTables rebuilds the schema. room_master_table
      // is left in place; createAllTables then overwrites its hash.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the data tables in their creation order. IF EXISTS lets the drop succeed on a file
        // that lacks some of them.
        _db.execSQL("DROP TABLE IF EXISTS `channels`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_tabs`");
        _db.execSQL("DROP TABLE IF EXISTS `active_channel`");
        _db.execSQL("DROP TABLE IF EXISTS `stories`");
        _db.execSQL("DROP TABLE IF EXISTS `posts`");
        _db.execSQL("DROP TABLE IF EXISTS `items`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_items`");
        _db.execSQL("DROP TABLE IF EXISTS `feed`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_load_keys`");
        _db.execSQL("DROP TABLE IF EXISTS `reactions`");
        _db.execSQL("DROP TABLE IF EXISTS `translations`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `chats`");
        _db.execSQL("DROP TABLE IF EXISTS `members`");
        _db.execSQL("DROP TABLE IF EXISTS `read_receipts`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_to_member`");
        _db.execSQL("DROP TABLE IF EXISTS `message_actions`");
        _db.execSQL("DROP TABLE IF EXISTS `deleted_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `rich_post_content`");
        _db.execSQL("DROP TABLE IF EXISTS `app_chats`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_chat_cross_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_h_story_post_cross_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `post_read_status`");
        _db.execSQL("DROP TABLE IF EXISTS `notes`");
        _db.execSQL("DROP TABLE IF EXISTS `notes_read_time`");
        _db.execSQL("DROP TABLE IF EXISTS `auth_provider`");
        _db.execSQL("DROP TABLE IF EXISTS `post_search_queries`");
        _db.execSQL("DROP TABLE IF EXISTS `media_playback_info`");
        // Views are dropped as well, because createAllTables creates them without IF NOT EXISTS
        // and would fail on a file that still held them.
        _db.execSQL("DROP VIEW IF EXISTS `all_posts`");
        _db.execSQL("DROP VIEW IF EXISTS `messages_view`");
        _db.execSQL("DROP VIEW IF EXISTS `chat_members_view`");
        _db.execSQL("DROP VIEW IF EXISTS `feed_not_joined_chat_cross_ref_view`");
        _db.execSQL("DROP VIEW IF EXISTS `chats_preview`");
        // mCallbacks is RoomDatabase's list of builder callbacks and may be null. Each callback
        // hears of the data loss after the drop and before createAllTables recreates the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables has built a new file and passes the database to each builder
      // callback's onCreate. The loop reads the size once, so it covers the callbacks present when
      // it starts.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation, migration or validation has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle in mDatabase first, so the tracker setup and the callbacks below
        // already see an open database through this RoomDatabase.
        mDatabase = _db;
        // Prepares invalidation tracking on this connection before any callback can query through
        // Room.
        internalInitInvalidationTracker(_db);
        // Builder callbacks' onOpen runs last, once the schema is in place and tracking is ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, removes Room's FTS content-sync triggers, so changes that
      // migrations make to tables cannot fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty. The invalidation tracker's shadow-table map is empty too, so this schema
      // declares no FTS tables whose triggers would need restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Returns valid only if every table and view on disk matches the layout built here. It
      // checks them in creation order and returns at the first mismatch, so one report names a
      // single object. RoomOpenHelper calls it after migrations and when opening a file without
      // room_master_table. Any change to a CREATE statement in createAllTables needs the matching
      // change here, and the reverse.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, declared type, notNull flag, primary-key position and
        // default. Here id is INTEGER, NOT NULL and the first key column, while position 0 marks a
        // column outside the key. The map capacity, 21, equals the column count. TableInfo
        // compares columns by name, so the order of the puts has no effect.
        final HashMap<String, TableInfo.Column> _columnsChannels = new HashMap<String, TableInfo.Column>(21);
        _columnsChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("subdomain", new TableInfo.Column("subdomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("pinned", new TableInfo.Column("pinned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("stories", new TableInfo.Column("stories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("tabs", new TableInfo.Column("tabs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("owner_name", new TableInfo.Column("owner_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("owner_email", new TableInfo.Column("owner_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("org_id", new TableInfo.Column("org_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("org_name", new TableInfo.Column("org_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("image_rightholder", new TableInfo.Column("image_rightholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("image_thumb", new TableInfo.Column("image_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("notification_preferences_allow_channel_notifications", new TableInfo.Column("notification_preferences_allow_channel_notifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This schema declares no foreign keys or indices, so these sets are empty here and in
        // every block below. An index found on disk would therefore make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final TableInfo _existingChannels = TableInfo.read(_db, "channels");
        if (!_infoChannels.equals(_existingChannels)) {
          // The message names the table, the entity class it expects and both descriptions.
          // RoomOpenHelper turns the false result into an IllegalStateException carrying this
          // text, so the open fails.
          return new RoomOpenHelper.ValidationResult(false, "channels(io.brasarel.sdk.data.db.tables.channels.ChannelTable).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        // For channel_tabs, channel_id has key position 2, matching PRIMARY KEY(`id`,
        // `channel_id`). Swapping the key order in only one of the two places would fail
        // validation.
        final HashMap<String, TableInfo.Column> _columnsChannelTabs = new HashMap<String, TableInfo.Column>(5);
        _columnsChannelTabs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelTabs.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelTabs.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelTabs.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelTabs.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelTabs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelTabs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelTabs = new TableInfo("channel_tabs", _columnsChannelTabs, _foreignKeysChannelTabs, _indicesChannelTabs);
        final TableInfo _existingChannelTabs = TableInfo.read(_db, "channel_tabs");
        if (!_infoChannelTabs.equals(_existingChannelTabs)) {
          return new RoomOpenHelper.ValidationResult(false, "channel_tabs(io.brasarel.sdk.data.db.tables.channels.ChannelTabsEntity).\n"
                  + " Expected:\n" + _infoChannelTabs + "\n"
                  + " Found:\n" + _existingChannelTabs);
        }
        // active_channel is expected to have exactly two NOT NULL integers, with id as the sole
        // key column.
        final HashMap<String, TableInfo.Column> _columnsActiveChannel = new HashMap<String, TableInfo.Column>(2);
        _columnsActiveChannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveChannel.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveChannel = new TableInfo("active_channel", _columnsActiveChannel, _foreignKeysActiveChannel, _indicesActiveChannel);
        final TableInfo _existingActiveChannel = TableInfo.read(_db, "active_channel");
        if (!_infoActiveChannel.equals(_existingActiveChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "active_channel(io.brasarel.sdk.data.db.tables.channels.ActiveChannelTable).\n"
                  + " Expected:\n" + _infoActiveChannel + "\n"
                  + " Found:\n" + _existingActiveChannel);
        }
        // stories is checked against 16 columns. in_mix_tab2 is its own NOT NULL column beside
        // in_mix_tab, and only the image_* trio may be null.
        final HashMap<String, TableInfo.Column> _columnsStories = new HashMap<String, TableInfo.Column>(16);
        _columnsStories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("in_news_feed", new TableInfo.Column("in_news_feed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("in_mix_tab", new TableInfo.Column("in_mix_tab", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("in_mix_tab2", new TableInfo.Column("in_mix_tab2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("allow_to_editor_limited", new TableInfo.Column("allow_to_editor_limited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("is_read_only", new TableInfo.Column("is_read_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStories = new TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories);
        final TableInfo _existingStories = TableInfo.read(_db, "stories");
        if (!_infoStories.equals(_existingStories)) {
          return new RoomOpenHelper.ValidationResult(false, "stories(io.brasarel.sdk.data.db.tables.stories.StoryTable).\n"
                  + " Expected:\n" + _infoStories + "\n"
                  + " Found:\n" + _existingStories);
        }
        // posts expects the 28-column layout, with id at key position 1 and story_id at 2. The
        // items and feed blocks below repeat the same list, so a change to a shared post column
        // must be made in all three blocks and all three CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsPosts = new HashMap<String, TableInfo.Column>(28);
        _columnsPosts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("published_at", new TableInfo.Column("published_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("pinned_to_newsfeed", new TableInfo.Column("pinned_to_newsfeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("options_show_author", new TableInfo.Column("options_show_author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("options_show_comments", new TableInfo.Column("options_show_comments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("options_show_reactions", new TableInfo.Column("options_show_reactions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("options_allow_sharing", new TableInfo.Column("options_allow_sharing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("story_name", new TableInfo.Column("story_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("story_published", new TableInfo.Column("story_published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("author_email", new TableInfo.Column("author_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("author_image", new TableInfo.Column("author_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("permissions_allow_to_delete", new TableInfo.Column("permissions_allow_to_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("permissions_allow_to_update", new TableInfo.Column("permissions_allow_to_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosts = new TableInfo("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        final TableInfo _existingPosts = TableInfo.read(_db, "posts");
        if (!_infoPosts.equals(_existingPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "posts(io.brasarel.sdk.data.db.tables.PostsTable).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        // items carries the same 28 columns and key positions as posts, but a failure is reported
        // against its own entity class.
        final HashMap<String, TableInfo.Column> _columnsItems = new HashMap<String, TableInfo.Column>(28);
        _columnsItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("published_at", new TableInfo.Column("published_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("pinned_to_newsfeed", new TableInfo.Column("pinned_to_newsfeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("options_show_author", new TableInfo.Column("options_show_author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("options_show_comments", new TableInfo.Column("options_show_comments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("options_show_reactions", new TableInfo.Column("options_show_reactions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("options_allow_sharing", new TableInfo.Column("options_allow_sharing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("story_name", new TableInfo.Column("story_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("story_published", new TableInfo.Column("story_published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("author_email", new TableInfo.Column("author_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("author_image", new TableInfo.Column("author_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("permissions_allow_to_delete", new TableInfo.Column("permissions_allow_to_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("permissions_allow_to_update", new TableInfo.Column("permissions_allow_to_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItems = new TableInfo("items", _columnsItems, _foreignKeysItems, _indicesItems);
        final TableInfo _existingItems = TableInfo.read(_db, "items");
        if (!_infoItems.equals(_existingItems)) {
          return new RoomOpenHelper.ValidationResult(false, "items(io.brasarel.sdk.data.db.tables.ItemEntity).\n"
                  + " Expected:\n" + _infoItems + "\n"
                  + " Found:\n" + _existingItems);
        }
        // feed_items has three key columns, channel_id at 1, id at 2 and type at 3. The seven
        // columns after position are all expected to be nullable.
        final HashMap<String, TableInfo.Column> _columnsFeedItems = new HashMap<String, TableInfo.Column>(10);
        _columnsFeedItems.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("post_id", new TableInfo.Column("post_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("story_id", new TableInfo.Column("story_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("story_title", new TableInfo.Column("story_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("story_count", new TableInfo.Column("story_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("chats_channel_id", new TableInfo.Column("chats_channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("chats_count", new TableInfo.Column("chats_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedItems = new TableInfo("feed_items", _columnsFeedItems, _foreignKeysFeedItems, _indicesFeedItems);
        final TableInfo _existingFeedItems = TableInfo.read(_db, "feed_items");
        if (!_infoFeedItems.equals(_existingFeedItems)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_items(io.brasarel.sdk.data.db.tables.FeedItemSectionEntity).\n"
                  + " Expected:\n" + _infoFeedItems + "\n"
                  + " Found:\n" + _existingFeedItems);
        }
        // feed again uses the posts layout. TableInfo ignores column order, so this check would
        // not catch a reordering that misaligns the positional union in all_posts.
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(28);
        _columnsFeed.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("published_at", new TableInfo.Column("published_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("pinned_to_newsfeed", new TableInfo.Column("pinned_to_newsfeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("options_show_author", new TableInfo.Column("options_show_author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("options_show_comments", new TableInfo.Column("options_show_comments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("options_show_reactions", new TableInfo.Column("options_show_reactions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("options_allow_sharing", new TableInfo.Column("options_allow_sharing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("story_name", new TableInfo.Column("story_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("story_published", new TableInfo.Column("story_published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("author_email", new TableInfo.Column("author_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("author_image", new TableInfo.Column("author_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("permissions_allow_to_delete", new TableInfo.Column("permissions_allow_to_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("permissions_allow_to_update", new TableInfo.Column("permissions_allow_to_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (!_infoFeed.equals(_existingFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "feed(io.brasarel.sdk.data.db.tables.FeedPostsTable).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        // feed_load_keys must have two NOT NULL integers, the key id and offset.
        final HashMap<String, TableInfo.Column> _columnsFeedLoadKeys = new HashMap<String, TableInfo.Column>(2);
        _columnsFeedLoadKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedLoadKeys.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedLoadKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedLoadKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedLoadKeys = new TableInfo("feed_load_keys", _columnsFeedLoadKeys, _foreignKeysFeedLoadKeys, _indicesFeedLoadKeys);
        final TableInfo _existingFeedLoadKeys = TableInfo.read(_db, "feed_load_keys");
        if (!_infoFeedLoadKeys.equals(_existingFeedLoadKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_load_keys(io.brasarel.sdk.data.db.tables.FeedLoadKeys).\n"
                  + " Expected:\n" + _infoFeedLoadKeys + "\n"
                  + " Found:\n" + _existingFeedLoadKeys);
        }
        // reactions keeps the camelCase postId as its only key column. The six counters are NOT
        // NULL, and only reactions_own may be null.
        final HashMap<String, TableInfo.Column> _columnsReactions = new HashMap<String, TableInfo.Column>(8);
        _columnsReactions.put("postId", new TableInfo.Column("postId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_like", new TableInfo.Column("reactions_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_love", new TableInfo.Column("reactions_love", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_haha", new TableInfo.Column("reactions_haha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_wow", new TableInfo.Column("reactions_wow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_sad", new TableInfo.Column("reactions_sad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_angry", new TableInfo.Column("reactions_angry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_own", new TableInfo.Column("reactions_own", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReactions = new TableInfo("reactions", _columnsReactions, _foreignKeysReactions, _indicesReactions);
        final TableInfo _existingReactions = TableInfo.read(_db, "reactions");
        if (!_infoReactions.equals(_existingReactions)) {
          return new RoomOpenHelper.ValidationResult(false, "reactions(io.brasarel.sdk.data.db.tables.ReactionsTable).\n"
                  + " Expected:\n" + _infoReactions + "\n"
                  + " Found:\n" + _existingReactions);
        }
        // translations has type as TEXT at key position 2, so its key combines an integer column
        // and a text column.
        final HashMap<String, TableInfo.Column> _columnsTranslations = new HashMap<String, TableInfo.Column>(6);
        _columnsTranslations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("fields", new TableInfo.Column("fields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslations = new TableInfo("translations", _columnsTranslations, _foreignKeysTranslations, _indicesTranslations);
        final TableInfo _existingTranslations = TableInfo.read(_db, "translations");
        if (!_infoTranslations.equals(_existingTranslations)) {
          return new RoomOpenHelper.ValidationResult(false, "translations(io.brasarel.sdk.data.db.tables.translations.TranslationEntity).\n"
                  + " Expected:\n" + _infoTranslations + "\n"
                  + " Found:\n" + _existingTranslations);
        }
        // message is checked against 22 columns. Only id, chatId, type, created, text, author_id
        // and author_name are NOT NULL; the rest may be null.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(22);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("author_id", new TableInfo.Column("author_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("author_name", new TableInfo.Column("author_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chat_info_name", new TableInfo.Column("chat_info_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chat_info_description", new TableInfo.Column("chat_info_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chat_info_accessType", new TableInfo.Column("chat_info_accessType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("members_info_ids", new TableInfo.Column("members_info_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("members_info_names", new TableInfo.Column("members_info_names", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_story_id", new TableInfo.Column("pinned_story_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_story_channel_id", new TableInfo.Column("pinned_story_channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_story_title", new TableInfo.Column("pinned_story_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_story_subtitle", new TableInfo.Column("pinned_story_subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_post_id", new TableInfo.Column("pinned_post_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_post_story_id", new TableInfo.Column("pinned_post_story_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_post_channel_id", new TableInfo.Column("pinned_post_channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_post_title", new TableInfo.Column("pinned_post_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_post_type", new TableInfo.Column("pinned_post_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(io.brasarel.sdk.data.db.tables.MessageEntity).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // chats is checked against 14 columns, with story_id_pinned NOT NULL and recipient_id
        // nullable. messages_view depends on these names.
        final HashMap<String, TableInfo.Column> _columnsChats = new HashMap<String, TableInfo.Column>(14);
        _columnsChats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("access_type", new TableInfo.Column("access_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("receive_push", new TableInfo.Column("receive_push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("users_count", new TableInfo.Column("users_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("recipient_id", new TableInfo.Column("recipient_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("story_id_pinned", new TableInfo.Column("story_id_pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChats = new TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats);
        final TableInfo _existingChats = TableInfo.read(_db, "chats");
        if (!_infoChats.equals(_existingChats)) {
          return new RoomOpenHelper.ValidationResult(false, "chats(io.brasarel.sdk.data.db.tables.ChatEntity).\n"
                  + " Expected:\n" + _infoChats + "\n"
                  + " Found:\n" + _existingChats);
        }
        // members must have four columns, with avatar as the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsMembers = new HashMap<String, TableInfo.Column>(4);
        _columnsMembers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembers = new TableInfo("members", _columnsMembers, _foreignKeysMembers, _indicesMembers);
        final TableInfo _existingMembers = TableInfo.read(_db, "members");
        if (!_infoMembers.equals(_existingMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "members(io.brasarel.sdk.data.db.tables.MemberEntity).\n"
                  + " Expected:\n" + _infoMembers + "\n"
                  + " Found:\n" + _existingMembers);
        }
        // read_receipts has chat_id as its key, and self and other are nullable integers.
        final HashMap<String, TableInfo.Column> _columnsReadReceipts = new HashMap<String, TableInfo.Column>(3);
        _columnsReadReceipts.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadReceipts.put("self", new TableInfo.Column("self", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadReceipts.put("other", new TableInfo.Column("other", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadReceipts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadReceipts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadReceipts = new TableInfo("read_receipts", _columnsReadReceipts, _foreignKeysReadReceipts, _indicesReadReceipts);
        final TableInfo _existingReadReceipts = TableInfo.read(_db, "read_receipts");
        if (!_infoReadReceipts.equals(_existingReadReceipts)) {
          return new RoomOpenHelper.ValidationResult(false, "read_receipts(io.brasarel.sdk.data.db.tables.ReceiptsEntity).\n"
                  + " Expected:\n" + _infoReadReceipts + "\n"
                  + " Found:\n" + _existingReadReceipts);
        }
        // chat_user_info has id as its key, with user_id and user_name NOT NULL and user_avatar
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsChatUserInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsChatUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("user_avatar", new TableInfo.Column("user_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatUserInfo = new TableInfo("chat_user_info", _columnsChatUserInfo, _foreignKeysChatUserInfo, _indicesChatUserInfo);
        final TableInfo _existingChatUserInfo = TableInfo.read(_db, "chat_user_info");
        if (!_infoChatUserInfo.equals(_existingChatUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_user_info(io.brasarel.sdk.data.db.tables.ChatUserInfo).\n"
                  + " Expected:\n" + _infoChatUserInfo + "\n"
                  + " Found:\n" + _existingChatUserInfo);
        }
        // chat_to_member has chat_id at key position 1 and member_id at 2. deleted and access are
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsChatToMember = new HashMap<String, TableInfo.Column>(4);
        _columnsChatToMember.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatToMember.put("member_id", new TableInfo.Column("member_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatToMember.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatToMember.put("access", new TableInfo.Column("access", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatToMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatToMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatToMember = new TableInfo("chat_to_member", _columnsChatToMember, _foreignKeysChatToMember, _indicesChatToMember);
        final TableInfo _existingChatToMember = TableInfo.read(_db, "chat_to_member");
        if (!_infoChatToMember.equals(_existingChatToMember)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_to_member(io.brasarel.sdk.data.db.tables.ChatToMemberEntity).\n"
                  + " Expected:\n" + _infoChatToMember + "\n"
                  + " Found:\n" + _existingChatToMember);
        }
        // message_actions has key positions 1, 2 and 3 for message_id, user_id and type. action
        // and timetoken are NOT NULL and outside the key.
        final HashMap<String, TableInfo.Column> _columnsMessageActions = new HashMap<String, TableInfo.Column>(5);
        _columnsMessageActions.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageActions.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageActions.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageActions.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageActions.put("timetoken", new TableInfo.Column("timetoken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageActions = new TableInfo("message_actions", _columnsMessageActions, _foreignKeysMessageActions, _indicesMessageActions);
        final TableInfo _existingMessageActions = TableInfo.read(_db, "message_actions");
        if (!_infoMessageActions.equals(_existingMessageActions)) {
          return new RoomOpenHelper.ValidationResult(false, "message_actions(io.brasarel.sdk.data.db.tables.MessageActionEntity).\n"
                  + " Expected:\n" + _infoMessageActions + "\n"
                  + " Found:\n" + _existingMessageActions);
        }
        // deleted_messages is a single-column table, so the map is sized 1 and message_id is both
        // the key and the whole row.
        final HashMap<String, TableInfo.Column> _columnsDeletedMessages = new HashMap<String, TableInfo.Column>(1);
        _columnsDeletedMessages.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeletedMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeletedMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeletedMessages = new TableInfo("deleted_messages", _columnsDeletedMessages, _foreignKeysDeletedMessages, _indicesDeletedMessages);
        final TableInfo _existingDeletedMessages = TableInfo.read(_db, "deleted_messages");
        if (!_infoDeletedMessages.equals(_existingDeletedMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "deleted_messages(io.brasarel.sdk.data.db.tables.DeletedMessages).\n"
                  + " Expected:\n" + _infoDeletedMessages + "\n"
                  + " Found:\n" + _existingDeletedMessages);
        }
        // rich_post_content has post_id as its key, with a NOT NULL text blocks column.
        final HashMap<String, TableInfo.Column> _columnsRichPostContent = new HashMap<String, TableInfo.Column>(2);
        _columnsRichPostContent.put("post_id", new TableInfo.Column("post_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichPostContent.put("blocks", new TableInfo.Column("blocks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRichPostContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRichPostContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRichPostContent = new TableInfo("rich_post_content", _columnsRichPostContent, _foreignKeysRichPostContent, _indicesRichPostContent);
        final TableInfo _existingRichPostContent = TableInfo.read(_db, "rich_post_content");
        if (!_infoRichPostContent.equals(_existingRichPostContent)) {
          return new RoomOpenHelper.ValidationResult(false, "rich_post_content(io.brasarel.sdk.data.db.tables.RichTextContentTable).\n"
                  + " Expected:\n" + _infoRichPostContent + "\n"
                  + " Found:\n" + _existingRichPostContent);
        }
        // app_chats has 13 columns and names its count user_count, unlike users_count in chats. A
        // copy-paste between the two blocks would fail on that name.
        final HashMap<String, TableInfo.Column> _columnsAppChats = new HashMap<String, TableInfo.Column>(13);
        _columnsAppChats.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("access_type", new TableInfo.Column("access_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("access", new TableInfo.Column("access", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("receive_push", new TableInfo.Column("receive_push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("user_count", new TableInfo.Column("user_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppChats.put("recipient_id", new TableInfo.Column("recipient_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppChats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppChats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppChats = new TableInfo("app_chats", _columnsAppChats, _foreignKeysAppChats, _indicesAppChats);
        final TableInfo _existingAppChats = TableInfo.read(_db, "app_chats");
        if (!_infoAppChats.equals(_existingAppChats)) {
          return new RoomOpenHelper.ValidationResult(false, "app_chats(io.brasarel.sdk.data.db.tables.ChatTable).\n"
                  + " Expected:\n" + _infoAppChats + "\n"
                  + " Found:\n" + _existingAppChats);
        }
        // feed_chat_cross_ref has two key columns, channel_id at 1 and chat_id at 2, and no other
        // columns.
        final HashMap<String, TableInfo.Column> _columnsFeedChatCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsFeedChatCrossRef.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedChatCrossRef.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedChatCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedChatCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedChatCrossRef = new TableInfo("feed_chat_cross_ref", _columnsFeedChatCrossRef, _foreignKeysFeedChatCrossRef, _indicesFeedChatCrossRef);
        final TableInfo _existingFeedChatCrossRef = TableInfo.read(_db, "feed_chat_cross_ref");
        if (!_infoFeedChatCrossRef.equals(_existingFeedChatCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_chat_cross_ref(io.brasarel.sdk.data.db.tables.FeedChatCrossRef).\n"
                  + " Expected:\n" + _infoFeedChatCrossRef + "\n"
                  + " Found:\n" + _existingFeedChatCrossRef);
        }
        // feed_h_story_post_cross_ref has story_id and post_id as its key at positions 1 and 2.
        // position is a NOT NULL column outside the key.
        final HashMap<String, TableInfo.Column> _columnsFeedHStoryPostCrossRef = new HashMap<String, TableInfo.Column>(3);
        _columnsFeedHStoryPostCrossRef.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedHStoryPostCrossRef.put("post_id", new TableInfo.Column("post_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedHStoryPostCrossRef.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedHStoryPostCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedHStoryPostCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedHStoryPostCrossRef = new TableInfo("feed_h_story_post_cross_ref", _columnsFeedHStoryPostCrossRef, _foreignKeysFeedHStoryPostCrossRef, _indicesFeedHStoryPostCrossRef);
        final TableInfo _existingFeedHStoryPostCrossRef = TableInfo.read(_db, "feed_h_story_post_cross_ref");
        if (!_infoFeedHStoryPostCrossRef.equals(_existingFeedHStoryPostCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_h_story_post_cross_ref(io.brasarel.sdk.data.db.tables.FeedHStoryPostCrossRef).\n"
                  + " Expected:\n" + _infoFeedHStoryPostCrossRef + "\n"
                  + " Found:\n" + _existingFeedHStoryPostCrossRef);
        }
        // post_read_status has post_id as its key and a NOT NULL last_opened integer.
        final HashMap<String, TableInfo.Column> _columnsPostReadStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsPostReadStatus.put("post_id", new TableInfo.Column("post_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostReadStatus.put("last_opened", new TableInfo.Column("last_opened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostReadStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostReadStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostReadStatus = new TableInfo("post_read_status", _columnsPostReadStatus, _foreignKeysPostReadStatus, _indicesPostReadStatus);
        final TableInfo _existingPostReadStatus = TableInfo.read(_db, "post_read_status");
        if (!_infoPostReadStatus.equals(_existingPostReadStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "post_read_status(io.brasarel.sdk.data.db.tables.PostReadStatusTable).\n"
                  + " Expected:\n" + _infoPostReadStatus + "\n"
                  + " Found:\n" + _existingPostReadStatus);
        }
        // notes has a nullable channel. A failure is reported against a class in the notes
        // package.
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(4);
        _columnsNotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("channel", new TableInfo.Column("channel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("posted_at", new TableInfo.Column("posted_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(_db, "notes");
        if (!_infoNotes.equals(_existingNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "notes(io.brasarel.sdk.data.db.notes.NotesTable).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
        // notes_read_time has channel_id as its key and a NOT NULL read_time.
        final HashMap<String, TableInfo.Column> _columnsNotesReadTime = new HashMap<String, TableInfo.Column>(2);
        _columnsNotesReadTime.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesReadTime.put("read_time", new TableInfo.Column("read_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesReadTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotesReadTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotesReadTime = new TableInfo("notes_read_time", _columnsNotesReadTime, _foreignKeysNotesReadTime, _indicesNotesReadTime);
        final TableInfo _existingNotesReadTime = TableInfo.read(_db, "notes_read_time");
        if (!_infoNotesReadTime.equals(_existingNotesReadTime)) {
          return new RoomOpenHelper.ValidationResult(false, "notes_read_time(io.brasarel.sdk.data.db.notes.NotesReadTimeTable).\n"
                  + " Expected:\n" + _infoNotesReadTime + "\n"
                  + " Found:\n" + _existingNotesReadTime);
        }
        // auth_provider has an integer id key and a NOT NULL provider text.
        final HashMap<String, TableInfo.Column> _columnsAuthProvider = new HashMap<String, TableInfo.Column>(2);
        _columnsAuthProvider.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthProvider.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthProvider = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthProvider = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthProvider = new TableInfo("auth_provider", _columnsAuthProvider, _foreignKeysAuthProvider, _indicesAuthProvider);
        final TableInfo _existingAuthProvider = TableInfo.read(_db, "auth_provider");
        if (!_infoAuthProvider.equals(_existingAuthProvider)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_provider(io.brasarel.sdk.data.db.tables.AuthProviderTable).\n"
                  + " Expected:\n" + _infoAuthProvider + "\n"
                  + " Found:\n" + _existingAuthProvider);
        }
        // post_search_queries is the one key column checked with notNull false, matching its
        // AUTOINCREMENT declaration, which has no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPostSearchQueries = new HashMap<String, TableInfo.Column>(4);
        _columnsPostSearchQueries.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSearchQueries.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSearchQueries.put("last_queries", new TableInfo.Column("last_queries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSearchQueries.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostSearchQueries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostSearchQueries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostSearchQueries = new TableInfo("post_search_queries", _columnsPostSearchQueries, _foreignKeysPostSearchQueries, _indicesPostSearchQueries);
        final TableInfo _existingPostSearchQueries = TableInfo.read(_db, "post_search_queries");
        if (!_infoPostSearchQueries.equals(_existingPostSearchQueries)) {
          return new RoomOpenHelper.ValidationResult(false, "post_search_queries(io.brasarel.sdk.data.db.tables.search.PostSearchQueryTable).\n"
                  + " Expected:\n" + _infoPostSearchQueries + "\n"
                  + " Found:\n" + _existingPostSearchQueries);
        }
        // media_playback_info declares speed as REAL, the only non-INTEGER, non-TEXT column in the
        // schema.
        final HashMap<String, TableInfo.Column> _columnsMediaPlaybackInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsMediaPlaybackInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackInfo.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackInfo.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackInfo.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackInfo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackInfo.put("is_muted", new TableInfo.Column("is_muted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackInfo.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackInfo.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaPlaybackInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaPlaybackInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaPlaybackInfo = new TableInfo("media_playback_info", _columnsMediaPlaybackInfo, _foreignKeysMediaPlaybackInfo, _indicesMediaPlaybackInfo);
        final TableInfo _existingMediaPlaybackInfo = TableInfo.read(_db, "media_playback_info");
        if (!_infoMediaPlaybackInfo.equals(_existingMediaPlaybackInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "media_playback_info(io.brasarel.sdk.data.db.tables.MediaPlaybackInfo).\n"
                  + " Expected:\n" + _infoMediaPlaybackInfo + "\n"
                  + " Found:\n" + _existingMediaPlaybackInfo);
        }
        // Views are checked by their SQL text, not by their columns. ViewInfo holds the CREATE
        // VIEW statement, which must match the statement in createAllTables exactly.
        final ViewInfo _infoAllPosts = new ViewInfo("all_posts", "CREATE VIEW `all_posts` AS SELECT DISTINCT * FROM (SELECT * FROM feed UNION ALL SELECT * FROM posts)");
        // ViewInfo.read takes the view's stored SQL from sqlite_master. A missing view reads with
        // no SQL and fails the comparison.
        final ViewInfo _existingAllPosts = ViewInfo.read(_db, "all_posts");
        if (!_infoAllPosts.equals(_existingAllPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "all_posts(io.brasarel.sdk.data.db.views.AllPostsView).\n"
                  + " Expected:\n" + _infoAllPosts + "\n"
                  + " Found:\n" + _existingAllPosts);
        }
        // This text must match createAllTables character for character, including the doubled
        // spaces and the lEFT spelling. In the view, chat_items keeps items whose story some chat
        // pins, and the attachment join also requires the message's own chat to pin that story.
        // deleted is 1 when a deleted_messages row has the same id, such as 57 against 57. The
        // final JOIN has no condition, so each message appears once per chat_user_info row, and an
        // empty chat_user_info leaves the view empty.
        final ViewInfo _infoMessagesView = new ViewInfo("messages_view", "CREATE VIEW `messages_view` AS WITH _reactions as (SELECT DISTINCT\n"
                + "message_id,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Angry\" ) as angry,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Sad\" ) as sad,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Wow\" ) as wow,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Haha\" ) as haha,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Love\" ) as love, \n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Like\" ) as likes\n"
                + "FROM message_actions)    ,\n"
                + "chat_items as (SELECT * FROM items WHERE story_id IN (SELECT story_id_pinned FROM chats))\n"
                + "        \n"
                + "SELECT \n"
                + "message.id as id,\n"
                + "message.chatId as chatId,\n"
                + "message.type as type,\n"
                + "message.created as created,\n"
                + "message.text as text,\n"
                + "\n"
                + "ifnull(read_receipts.self,0)>=message.id as is_read,\n"
                + "ifnull(read_receipts.other,0)>=message.id as is_seen,\n"
                + "message.author_id==chat_user_info.user_id as self,\n"
                + "ifnull(deleted_messages.message_id,0)==message.id as deleted,\n"
                + "\n"
                + "message.author_id as author_id,\n"
                + "message.author_name as author_name,\n"
                + "members.avatar as author_avatar,\n"
                + "\n"
                + "chat_items.id as attachment_id,\n"
                + "chat_items.position as attachment_position,\n"
                + "chat_items.channel as attachment_channel,\n"
                + "chat_items.created_at as attachment_created_at,\n"
                + "chat_items.updated_at as attachment_updated_at,\n"
                + "chat_items.published_at as attachment_published_at,\n"
                + "chat_items.headline as attachment_headline,\n"
                + "chat_items.options_show_author as attachment_options_show_author,\n"
                + "chat_items.options_show_comments as attachment_options_show_comments,\n"
                + "chat_items.options_show_reactions as attachment_options_show_reactions,\n"
                + "chat_items.options_allow_sharing as attachment_options_allow_sharing,\n"
                + "chat_items.story_id as attachment_story_id,\n"
                + "chat_items.story_name as attachment_story_name,\n"
                + "chat_items.story_published as attachment_story_published,\n"
                + "chat_items.author_id as attachment_author_id,\n"
                + "chat_items.author_email as attachment_author_email,\n"
                + "chat_items.author_name as attachment_author_name,\n"
                + "chat_items.author_image as attachment_author_image,\n"
                + "chat_items.content as attachment_content,\n"
                + "chat_items.comments as attachment_comments,\n"
                + "chat_items.comments_count as attachment_comments_count,\n"
                + "chat_items.locale as attachment_locale,\n"
                + "chat_items.version as attachment_version,\n"
                + "chat_items.permissions_allow_to_delete as attachment_permissions_allow_to_delete,\n"
                + "chat_items.permissions_allow_to_update as attachment_permissions_allow_to_update,\n"
                + "chat_items.pinned_to_newsfeed as attachment_pinned_to_newsfeed,\n"
                + "chat_items.published as attachment_published,\n"
                + "chat_items.tags as attachment_tags,\n"
                + "\n"
                + "message.chat_info_name as chat_info_name,\n"
                + "message.chat_info_description as chat_info_description,\n"
                + "message.chat_info_accessType as chat_info_accessType,\n"
                + "\n"
                + "message.members_info_ids as members_info_ids,\n"
                + "message.members_info_names as members_info_names,\n"
                + "\n"
                + "message.pinned_story_id as pinned_story_id,\n"
                + "message.pinned_story_channel_id as pinned_story_channel_id,\n"
                + "message.pinned_story_title as pinned_story_title,\n"
                + "message.pinned_story_subtitle as pinned_story_subtitle,\n"
                + "\n"
                + "message.pinned_post_id as pinned_post_id,\n"
                + "message.pinned_post_story_id as pinned_post_story_id,\n"
                + "message.pinned_post_channel_id as pinned_post_channel_id,\n"
                + "message.pinned_post_title as pinned_post_title,\n"
                + "message.pinned_post_type as pinned_post_type,\n"
                + "\n"
                + "_reactions.angry as reactions_angry,\n"
                + "_reactions.sad as reactions_sad,\n"
                + "_reactions.wow as reactions_wow,\n"
                + "_reactions.haha as reactions_haha,\n"
                + "_reactions.love as reactions_love,\n"
                + "_reactions.likes as reactions_likes\n"
                + "\n"
                + "\n"
                + "FROM message\n"
                + "LEFT JOIN members on members.id==message.author_id\n"
                + "LEFT JOIN read_receipts on message.chatId = read_receipts.chat_id \n"
                + "lEFT JOIN chats ON message.chatId=chats.id\n"
                + "LEFT JOIN chat_items on chat_items.id = message.attachment_id AND chat_items.story_id=chats.story_id_pinned\n"
                + "LEFT JOIN _reactions on message.id==_reactions.message_id\n"
                + "LEFT JOIN deleted_messages on message.id==deleted_messages.message_id\n"
                + "JOIN chat_user_info");
        // is_seen follows the same rule as is_read but uses read_receipts.other: other 200 marks
        // every message up to id 200 as seen.
        final ViewInfo _existingMessagesView = ViewInfo.read(_db, "messages_view");
        if (!_infoMessagesView.equals(_existingMessagesView)) {
          return new RoomOpenHelper.ValidationResult(false, "messages_view(io.brasarel.sdk.data.db.views.FullMessageView).\n"
                  + " Expected:\n" + _infoMessagesView + "\n"
                  + " Found:\n" + _existingMessagesView);
        }
        // The chat_members_view text must match createAllTables exactly, including the space after
        // SELECT and the line break after FROM.
        final ViewInfo _infoChatMembersView = new ViewInfo("chat_members_view", "CREATE VIEW `chat_members_view` AS SELECT \n"
                + "members.id,\n"
                + "members.name,\n"
                + "members.email,\n"
                + "members.avatar,\n"
                + "chat_to_member.chat_id,\n"
                + "chat_to_member.deleted,\n"
                + "chat_to_member.access\n"
                + "FROM \n"
                + "members\n"
                + "LEFT JOIN chat_to_member ON members.id==chat_to_member.member_id");
        final ViewInfo _existingChatMembersView = ViewInfo.read(_db, "chat_members_view");
        if (!_infoChatMembersView.equals(_existingChatMembersView)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_members_view(io.brasarel.sdk.data.db.views.MemberView).\n"
                  + " Expected:\n" + _infoChatMembersView + "\n"
                  + " Found:\n" + _existingChatMembersView);
        }
        // This single-line view text must stay identical to the statement in createAllTables.
        final ViewInfo _infoFeedNotJoinedChatCrossRefView = new ViewInfo("feed_not_joined_chat_cross_ref_view", "CREATE VIEW `feed_not_joined_chat_cross_ref_view` AS SELECT * FROM feed_chat_cross_ref WHERE chat_id NOT IN (SELECT id from chats)");
        final ViewInfo _existingFeedNotJoinedChatCrossRefView = ViewInfo.read(_db, "feed_not_joined_chat_cross_ref_view");
        if (!_infoFeedNotJoinedChatCrossRefView.equals(_existingFeedNotJoinedChatCrossRefView)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_not_joined_chat_cross_ref_view(io.brasarel.sdk.data.db.views.FeedNotJoinedChatCrossRefView).\n"
                  + " Expected:\n" + _infoFeedNotJoinedChatCrossRefView + "\n"
                  + " Found:\n" + _existingFeedNotJoinedChatCrossRefView);
        }
        // The chats_preview text must match createAllTables. Because this view reads
        // messages_view, renaming a messages_view column breaks chats_preview even when its own
        // text still validates.
        final ViewInfo _infoChatsPreview = new ViewInfo("chats_preview", "CREATE VIEW `chats_preview` AS WITH \n"
                + "last_full_messages as (SELECT * FROM messages_view WHERE id in (SELECT max(id) from messages_view WHERE deleted = 0  GROUP BY chatId ) ),\n"
                + "unread_messages as (SELECT chatId as chatId, count(*) as unread FROM messages_view WHERE is_read=0 AND type IN ('message','attachment') AND messages_view.self=0 AND deleted = 0 GROUP BY chatId )\n"
                + "\n"
                + "SELECT \n"
                + "chats.id as c_id,\n"
                + "chats.channel_id as c_channel_id,\n"
                + "chats.name as c_name,\n"
                + "chats.description as c_description,\n"
                + "chats.type as c_type,\n"
                + "chats.access_type as c_access_type,\n"
                + "chats.permissions as c_permissions,\n"
                + "chats.created as c_created,\n"
                + "chats.updated as c_updated,\n"
                + "chats.receive_push as c_receive_push,\n"
                + "chats.image as c_image,\n"
                + "chats.users_count as c_users_count,\n"
                + "chats.recipient_id as c_recipient_id,\n"
                + "chats.story_id_pinned as c_story_id_pinned,\n"
                + "\n"
                + "unread_messages.unread as c_unread,\n"
                + "\n"
                + "last_full_messages.id as m_id,\n"
                + "last_full_messages.chatId as m_chatId,\n"
                + "last_full_messages.type as m_type,\n"
                + "last_full_messages.created as m_created,\n"
                + "last_full_messages.text as m_text,\n"
                + "last_full_messages.is_read as m_is_read,\n"
                + "last_full_messages.is_seen as m_is_seen,\n"
                + "last_full_messages.self as m_self,\n"
                + "last_full_messages.deleted as m_deleted,\n"
                + "last_full_messages.author_id as m_author_id,\n"
                + "last_full_messages.author_name as m_author_name,\n"
                + "last_full_messages.author_avatar as m_author_avatar,\n"
                + "last_full_messages.attachment_id as m_attachment_id,\n"
                + "last_full_messages.attachment_position as m_attachment_position,\n"
                + "last_full_messages.attachment_channel as m_attachment_channel,\n"
                + "last_full_messages.attachment_created_at as m_attachment_created_at,\n"
                + "last_full_messages.attachment_updated_at as m_attachment_updated_at,\n"
                + "last_full_messages.attachment_published_at as m_attachment_published_at,\n"
                + "last_full_messages.attachment_headline as m_attachment_headline,\n"
                + "last_full_messages.attachment_options_show_author as m_attachment_options_show_author,\n"
                + "last_full_messages.attachment_options_show_comments as m_attachment_options_show_comments,\n"
                + "last_full_messages.attachment_options_show_reactions as m_attachment_options_show_reactions,\n"
                + "last_full_messages.attachment_options_allow_sharing as m_attachment_options_allow_sharing,\n"
                + "last_full_messages.attachment_story_id as m_attachment_story_id,\n"
                + "last_full_messages.attachment_story_published as m_attachment_story_published,\n"
                + "last_full_messages.attachment_story_name as m_attachment_story_name,\n"
                + "last_full_messages.attachment_author_id as m_attachment_author_id,\n"
                + "last_full_messages.attachment_author_email as m_attachment_author_email,\n"
                + "last_full_messages.attachment_author_name as m_attachment_author_name,\n"
                + "last_full_messages.attachment_author_image as m_attachment_author_image,\n"
                + "last_full_messages.attachment_content as m_attachment_content,\n"
                + "last_full_messages.attachment_comments as m_attachment_comments,\n"
                + "last_full_messages.attachment_comments_count as m_attachment_comments_count,\n"
                + "last_full_messages.attachment_locale as m_attachment_locale,\n"
                + "last_full_messages.attachment_version as m_attachment_version,\n"
                + "last_full_messages.attachment_permissions_allow_to_delete as m_attachment_permissions_allow_to_delete,\n"
                + "last_full_messages.attachment_permissions_allow_to_update as m_attachment_permissions_allow_to_update,\n"
                + "last_full_messages.attachment_pinned_to_newsfeed as m_attachment_pinned_to_newsfeed,\n"
                + "last_full_messages.attachment_published as m_attachment_published,\n"
                + "last_full_messages.attachment_tags as m_attachment_tags,\n"
                + "last_full_messages.chat_info_name as m_chat_info_name,\n"
                + "last_full_messages.chat_info_description as m_chat_info_description,\n"
                + "last_full_messages.chat_info_accessType as m_chat_info_accessType,\n"
                + "last_full_messages.members_info_ids as m_members_info_ids,\n"
                + "last_full_messages.members_info_names as m_members_info_names,\n"
                + "last_full_messages.pinned_story_id as m_pinned_story_id,\n"
                + "last_full_messages.pinned_story_channel_id as m_pinned_story_channel_id,\n"
                + "last_full_messages.pinned_story_title as m_pinned_story_title,\n"
                + "last_full_messages.pinned_story_subtitle as m_pinned_story_subtitle,\n"
                + "last_full_messages.pinned_post_id as m_pinned_post_id,\n"
                + "last_full_messages.pinned_post_story_id as m_pinned_post_story_id,\n"
                + "last_full_messages.pinned_post_channel_id as m_pinned_post_channel_id,\n"
                + "last_full_messages.pinned_post_title as m_pinned_post_title,\n"
                + "last_full_messages.pinned_post_type as m_pinned_post_type,\n"
                + "\n"
                + "last_full_messages.reactions_angry as m_reactions_angry,\n"
                + "last_full_messages.reactions_sad as m_reactions_sad,\n"
                + "last_full_messages.reactions_wow as m_reactions_wow,\n"
                + "last_full_messages.reactions_haha as m_reactions_haha,\n"
                + "last_full_messages.reactions_love as m_reactions_love,\n"
                + "last_full_messages.reactions_likes as m_reactions_likes\n"
                + "\n"
                + "\n"
                + "from chats \n"
                + "left join last_full_messages on last_full_messages.chatId = chats.id\n"
                + "left join unread_messages on unread_messages.chatId = chats.id");
        final ViewInfo _existingChatsPreview = ViewInfo.read(_db, "chats_preview");
        if (!_infoChatsPreview.equals(_existingChatsPreview)) {
          return new RoomOpenHelper.ValidationResult(false, "chats_preview(io.brasarel.sdk.data.db.views.ChatPreview).\n"
                  + " Expected:\n" + _infoChatsPreview + "\n"
                  + " Found:\n" + _existingChatsPreview);
        }
        // Reached only when every table and view matched. The null message means there is no error
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "86d2d853969953416ba8022e9854ceb0", "efeff6bddacf4bfffef09988f6fe303a");
    // configuration.name is the file name given to the Room builder, or null for an in-memory
    // database. The callback routes SQLite's create, upgrade and open events to RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the SQLite implementation. The helper is returned
    // without opening the file; the first database access opens it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that Room's observable queries rely on. It receives every table name it may
  // watch and, for each view, the set of tables that view reads.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Shadow tables map FTS tables to their content tables, and none exist in this schema.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Keys are the five view names. An observer registered on a view is resolved to that view's
    // table set, so a write to any listed table notifies it.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(5);
    HashSet<String> _tables;
    // all_posts reads feed and posts, so a write to either table notifies observers of the view.
    _tables = new HashSet<String>(2);
    _tables.add("feed");
    _tables.add("posts");
    _viewTables.put("all_posts", _tables);
    // messages_view's eight tables include items and chats, which it reads through chat_items, and
    // chat_user_info from its unconditioned join. Leaving one out would let writes to that table
    // go unnoticed by observers of the view.
    _tables = new HashSet<String>(8);
    _tables.add("message_actions");
    _tables.add("items");
    _tables.add("chats");
    _tables.add("message");
    _tables.add("members");
    _tables.add("read_receipts");
    _tables.add("deleted_messages");
    _tables.add("chat_user_info");
    _viewTables.put("messages_view", _tables);
    // chat_members_view reads only members and chat_to_member.
    _tables = new HashSet<String>(2);
    _tables.add("members");
    _tables.add("chat_to_member");
    _viewTables.put("chat_members_view", _tables);
    // feed_not_joined_chat_cross_ref_view depends on chats as well as the cross-reference table,
    // because a newly stored chat removes rows from the view.
    _tables = new HashSet<String>(2);
    _tables.add("feed_chat_cross_ref");
    _tables.add("chats");
    _viewTables.put("feed_not_joined_chat_cross_ref_view", _tables);
    // chats_preview reads chats and messages_view, so its set is chats plus the base tables behind
    // messages_view. That gives the same eight names, because the tracker needs base tables rather
    // than the view name.
    _tables = new HashSet<String>(8);
    _tables.add("chats");
    _tables.add("message_actions");
    _tables.add("items");
    _tables.add("message");
    _tables.add("members");
    _tables.add("read_receipts");
    _tables.add("deleted_messages");
    _tables.add("chat_user_info");
    _viewTables.put("chats_preview", _tables);
    // Passes the 29 data tables in creation order; a table must appear here for observers to watch
    // it. room_master_table is not listed, so writes to it notify no one.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channels","channel_tabs","active_channel","stories","posts","items","feed_items","feed","feed_load_keys","reactions","translations","message","chats","members","read_receipts","chat_user_info","chat_to_member","message_actions","deleted_messages","rich_post_content","app_chats","feed_chat_cross_ref","feed_h_story_post_cross_ref","post_read_status","notes","notes_read_time","auth_provider","post_search_queries","media_playback_info");
  }

  // Deletes every row from every data table in one transaction, leaving the schema, the views and
  // room_master_table in place, then reclaims file space.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database here runs creation or migration first if the file is not yet
    // open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The finally block runs its cleanup even if a DELETE throws. In that case
    // setTransactionSuccessful is skipped and endTransaction rolls back every deletion already
    // made.
    try {
      // Starting the transaction through RoomDatabase rather than on _db directly also syncs the
      // invalidation tracker, so observers are told of these deletions once the transaction ends.
      super.beginTransaction();
      // The DELETEs follow creation order; with no foreign keys declared, any order gives the same
      // result.
      _db.execSQL("DELETE FROM `channels`");
      _db.execSQL("DELETE FROM `channel_tabs`");
      _db.execSQL("DELETE FROM `active_channel`");
      _db.execSQL("DELETE FROM `stories`");
      _db.execSQL("DELETE FROM `posts`");
      _db.execSQL("DELETE FROM `items`");
      _db.execSQL("DELETE FROM `feed_items`");
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `feed_load_keys`");
      _db.execSQL("DELETE FROM `reactions`");
      _db.execSQL("DELETE FROM `translations`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `chats`");
      _db.execSQL("DELETE FROM `members`");
      _db.execSQL("DELETE FROM `read_receipts`");
      _db.execSQL("DELETE FROM `chat_user_info`");
      _db.execSQL("DELETE FROM `chat_to_member`");
      _db.execSQL("DELETE FROM `message_actions`");
      _db.execSQL("DELETE FROM `deleted_messages`");
      _db.execSQL("DELETE FROM `rich_post_content`");
      _db.execSQL("DELETE FROM `app_chats`");
      _db.execSQL("DELETE FROM `feed_chat_cross_ref`");
      _db.execSQL("DELETE FROM `feed_h_story_post_cross_ref`");
      _db.execSQL("DELETE FROM `post_read_status`");
      _db.execSQL("DELETE FROM `notes`");
      _db.execSQL("DELETE FROM `notes_read_time`");
      _db.execSQL("DELETE FROM `auth_provider`");
      _db.execSQL("DELETE FROM `post_search_queries`");
      _db.execSQL("DELETE FROM `media_playback_info`");
      // Marks the transaction to commit. It is reached only if all 29 DELETE statements succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. When no outer transaction remains, this also lets the tracker
      // refresh observers.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main database file. The returned cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in one
      // the caller had opened. Otherwise it rebuilds the file without the pages freed by the
      // deletions.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the one AllPostsDao for this database, built on first call. Once the field is set, the
  // unlocked check returns without locking.
  @Override
  public AllPostsDao allPostsDao() {
    if (_allPostsDao != null) {
      return _allPostsDao;
    } else {
      // Threads that saw null lock on this database object.
      synchronized(this) {
        // Checked again under the lock, so a thread that waited while another built the DAO
        // returns that instance instead of creating a second one.
        if(_allPostsDao == null) {
          _allPostsDao = new AllPostsDao_Impl(this);
        }
        return _allPostsDao;
      }
    }
  }

  // Builds FeedDao_Impl once, caches it in _feedDao and hands back that same object on every later
  // call.
  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDao_Impl(this);
        }
        return _feedDao;
      }
    }
  }

  // Locks on this database object, the same monitor every DAO getter here uses, so first-time
  // creations of different DAOs run one after another.
  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  // Without the inner null check, two threads that both missed the cached StoriesDao could each
  // build their own StoriesDao_Impl.
  @Override
  public StoriesDao storiesDao() {
    if (_storiesDao != null) {
      return _storiesDao;
    } else {
      synchronized(this) {
        if(_storiesDao == null) {
          _storiesDao = new StoriesDao_Impl(this);
        }
        return _storiesDao;
      }
    }
  }

  // Returns the cached ReactionsDao. The instance lives as long as this database object and
  // clearAllTables does not replace it.
  @Override
  public ReactionsDao reactionsDao() {
    if (_reactionsDao != null) {
      return _reactionsDao;
    } else {
      synchronized(this) {
        if(_reactionsDao == null) {
          _reactionsDao = new ReactionsDao_Impl(this);
        }
        return _reactionsDao;
      }
    }
  }

  // Creates TranslationDao_Impl on the first call, with this database as its only constructor
  // argument.
  @Override
  public TranslationDao translationDao() {
    if (_translationDao != null) {
      return _translationDao;
    } else {
      synchronized(this) {
        if(_translationDao == null) {
          _translationDao = new TranslationDao_Impl(this);
        }
        return _translationDao;
      }
    }
  }

  // Caches ItemsDao_Impl in _itemsDao; after the first call no lock is taken.
  @Override
  public ItemsDao itemsDao() {
    if (_itemsDao != null) {
      return _itemsDao;
    } else {
      synchronized(this) {
        if(_itemsDao == null) {
          _itemsDao = new ItemsDao_Impl(this);
        }
        return _itemsDao;
      }
    }
  }

  // Builds MessagesDao_Impl lazily, following the same check, lock and recheck pattern as the
  // other getters.
  @Override
  public MessagesDao messagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  // Returns the ChatsDao bound to this database, created under the shared lock the first time it
  // is asked for.
  @Override
  public ChatsDao chatsDao() {
    if (_chatsDao != null) {
      return _chatsDao;
    } else {
      synchronized(this) {
        if(_chatsDao == null) {
          _chatsDao = new ChatsDao_Impl(this);
        }
        return _chatsDao;
      }
    }
  }

  // MessagingDao is created on demand and then reused; its implementation receives this database.
  @Override
  public MessagingDao messagingDao() {
    if (_messagingDao != null) {
      return _messagingDao;
    } else {
      synchronized(this) {
        if(_messagingDao == null) {
          _messagingDao = new MessagingDao_Impl(this);
        }
        return _messagingDao;
      }
    }
  }

  // ReceiptsDao follows the same lazy pattern; a null field means no caller has asked for it yet.
  @Override
  public ReceiptsDao receiptsDao() {
    if (_receiptsDao != null) {
      return _receiptsDao;
    } else {
      synchronized(this) {
        if(_receiptsDao == null) {
          _receiptsDao = new ReceiptsDao_Impl(this);
        }
        return _receiptsDao;
      }
    }
  }

  // Returns the single UserInfoDao, creating UserInfoDao_Impl inside the synchronized block on
  // first use.
  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  // MembersDao is built once; later calls read the volatile field and return it without locking.
  @Override
  public MembersDao membersDao() {
    if (_membersDao != null) {
      return _membersDao;
    } else {
      synchronized(this) {
        if(_membersDao == null) {
          _membersDao = new MembersDao_Impl(this);
        }
        return _membersDao;
      }
    }
  }

  // Returns the MessageActionDao stored in _messageActionDao. The getter is named actionsDao and
  // overrides a method of that name.
  @Override
  public MessageActionDao actionsDao() {
    if (_messageActionDao != null) {
      return _messageActionDao;
    } else {
      synchronized(this) {
        if(_messageActionDao == null) {
          _messageActionDao = new MessageActionDao_Impl(this);
        }
        return _messageActionDao;
      }
    }
  }

  // Lazily creates RichTextDao_Impl and keeps it for this database's lifetime.
  @Override
  public RichTextDao richTextDao() {
    if (_richTextDao != null) {
      return _richTextDao;
    } else {
      synchronized(this) {
        if(_richTextDao == null) {
          _richTextDao = new RichTextDao_Impl(this);
        }
        return _richTextDao;
      }
    }
  }

  // PostReadStatusDao uses the same double-checked creation as the other getters.
  @Override
  public PostReadStatusDao postReadStatusDao() {
    if (_postReadStatusDao != null) {
      return _postReadStatusDao;
    } else {
      synchronized(this) {
        if(_postReadStatusDao == null) {
          _postReadStatusDao = new PostReadStatusDao_Impl(this);
        }
        return _postReadStatusDao;
      }
    }
  }

  // Creates MediaPlaybackDao_Impl only when first requested, then returns the cached object.
  @Override
  public MediaPlaybackDao mediaPlaybackDao() {
    if (_mediaPlaybackDao != null) {
      return _mediaPlaybackDao;
    } else {
      synchronized(this) {
        if(_mediaPlaybackDao == null) {
          _mediaPlaybackDao = new MediaPlaybackDao_Impl(this);
        }
        return _mediaPlaybackDao;
      }
    }
  }

  // AppChatsDao is built on demand against this database and then reused.
  @Override
  public AppChatsDao appChatsDao() {
    if (_appChatsDao != null) {
      return _appChatsDao;
    } else {
      synchronized(this) {
        if(_appChatsDao == null) {
          _appChatsDao = new AppChatsDao_Impl(this);
        }
        return _appChatsDao;
      }
    }
  }

  // Returns the single FeedChatsCrossRefDao, constructed under the shared lock on first call.
  @Override
  public FeedChatsCrossRefDao feedChatsCrossRefDao() {
    if (_feedChatsCrossRefDao != null) {
      return _feedChatsCrossRefDao;
    } else {
      synchronized(this) {
        if(_feedChatsCrossRefDao == null) {
          _feedChatsCrossRefDao = new FeedChatsCrossRefDao_Impl(this);
        }
        return _feedChatsCrossRefDao;
      }
    }
  }

  // FeedHStoryPostCrossRefDao follows the same lazy, locked creation.
  @Override
  public FeedHStoryPostCrossRefDao feedHStoryPostCrossRefDao() {
    if (_feedHStoryPostCrossRefDao != null) {
      return _feedHStoryPostCrossRefDao;
    } else {
      synchronized(this) {
        if(_feedHStoryPostCrossRefDao == null) {
          _feedHStoryPostCrossRefDao = new FeedHStoryPostCrossRefDao_Impl(this);
        }
        return _feedHStoryPostCrossRefDao;
      }
    }
  }

  // Builds NotesDao_Impl, which comes from the separate notes package, once per database object.
  @Override
  public NotesDao notesDao() {
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new NotesDao_Impl(this);
        }
        return _notesDao;
      }
    }
  }

  // AuthProviderDao is created on first request and cached in its volatile field.
  @Override
  public AuthProviderDao authProviderDao() {
    if (_authProviderDao != null) {
      return _authProviderDao;
    } else {
      synchronized(this) {
        if(_authProviderDao == null) {
          _authProviderDao = new AuthProviderDao_Impl(this);
        }
        return _authProviderDao;
      }
    }
  }

  // Returns the single PostSearchQueryDao, creating PostSearchQueryDao_Impl under the lock the
  // first time.
  @Override
  public PostSearchQueryDao postSearchQueryDao() {
    if (_postSearchQueryDao != null) {
      return _postSearchQueryDao;
    } else {
      synchronized(this) {
        if(_postSearchQueryDao == null) {
          _postSearchQueryDao = new PostSearchQueryDao_Impl(this);
        }
        return _postSearchQueryDao;
      }
    }
  }

  // Returns an empty list, so no auto-migrations exist. Version changes rely on migrations
  // supplied to the builder or on the destructive path.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // No AutoMigrationSpec classes are required. Each call returns a new empty set.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room uses this
  // map at setup to match type converters given to the builder with the DAOs that need them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // All 23 DAO types appear, each once. HashMap keeps no insertion order, so the order of these
    // puts has no effect.
    _typeConvertersMap.put(FeedDao.class, FeedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoriesDao.class, StoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReactionsDao.class, ReactionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslationDao.class, TranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AllPostsDao.class, AllPostsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemsDao.class, ItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagesDao.class, MessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatsDao.class, ChatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagingDao.class, MessagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptsDao.class, ReceiptsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MembersDao.class, MembersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageActionDao.class, MessageActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RichTextDao.class, RichTextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostReadStatusDao.class, PostReadStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaPlaybackDao.class, MediaPlaybackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppChatsDao.class, AppChatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedChatsCrossRefDao.class, FeedChatsCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedHStoryPostCrossRefDao.class, FeedHStoryPostCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotesDao.class, NotesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthProviderDao.class, AuthProviderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostSearchQueryDao.class, PostSearchQueryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
