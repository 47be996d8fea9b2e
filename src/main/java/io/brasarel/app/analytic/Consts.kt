/*
 * Shared string names for analytics: event names, parameter and user-property keys, reported
 * screen names, item types and reaction keys, plus one session duration in milliseconds. The
 * reported strings often differ from the constant names, so a tracker dashboard must be matched
 * against the values and not the identifiers.
 */
package io.brasarel.app.analytic

/**
 * 10 * 60 * 1000 = 600000 milliseconds, that is ten minutes, stored as an Int.
 */
const val TRACKING_SESSION_DURATION = 10 * 60 * 1000
const val TRACKING_PARAM_DURATION = "duration"
const val TRACKING_PARAM_SESSION_ID = "session_id"

const val TRACKING_EVENT_SCREEN_ENGAGEMENT = "screen_engagement"
const val TRACKING_ENGAGEMENT_STORY = "engagement_story"
const val TRACKING_PARAM_ENGAGEMENT_TARGET = "engagement_target"

/**
 Screen names
 */
const val TRACKING_SCREEN_WELCOME = "Welcome"
/**
 * These values are the reported screen names: for example, TRACKING_SCREEN_FEED is reported as
 * "NewsTab".
 */
const val TRACKING_SCREEN_LOGIN = "Login"
const val TRACKING_SCREEN_FEED = "NewsTab"
const val TRACKING_SCREEN_PINNED = "PinnedTab"
const val TRACKING_SCREEN_STORIES = "StoriesTab"
const val TRACKING_SCREEN_CHATS = "ChatsTab"
const val TRACKING_SCREEN_NOTIFICATIONS = "NotificationsTab"
const val TRACKING_SCREEN_SETTINGS = "Settings"

/**
 * The two-factor screens are reported as "TwoFaSetup", "TwoFaVerification" and "TwoFaRecovery".
 */
const val TRACKING_SCREEN_2FA_SETUP = "TwoFaSetup"
const val TRACKING_SCREEN_2FA_VERIFY = "TwoFaVerification"
const val TRACKING_SCREEN_2FA_RECOVERY = "TwoFaRecovery"

const val TRACKING_SCREEN_PROFILE_EDIT = "ProfileEdit"

const val TRACKING_SCREEN_CHANNELS = "ChannelList"

/**
 * A post detail screen is reported as "ItemDetail", matching the "item_" parameter prefix used for
 * posts below.
 */
const val TRACKING_SCREEN_POST = "ItemDetail"
const val TRACKING_SCREEN_STORY = "StoryDetail"

const val TRACKING_SCREEN_CHAT = "Chat"
const val TRACKING_SCREEN_CHAT_CREATE = "ChatCreate"
const val TRACKING_SCREEN_CHAT_MEMBERS = "ChatParticipants"

/**
 Item types
 */
const val TRACKING_ITEM_ARTICLE = "article"
/**
 * Item type values sent with post events; TRACKING_ITEM_SOCIAL is reported as "quote".
 */
const val TRACKING_ITEM_RICH_TEXT = "rich_text"
const val TRACKING_ITEM_TEXT = "text"
const val TRACKING_ITEM_VIDEO = "video"
const val TRACKING_ITEM_AUDIO = "audio"
const val TRACKING_ITEM_IMAGE = "image"
const val TRACKING_ITEM_PDF = "pdf"
const val TRACKING_ITEM_THREAD = "thread"
const val TRACKING_ITEM_SOCIAL = "quote"

/**
 * User-property keys, as opposed to the per-event parameter keys below.
 */
const val TRACKING_USER_PARAM_USER_ID = "brasarel_user_id"
const val TRACKING_USER_PARAM_CHANNEL_ID = "cur_channel_id"
const val TRACKING_USER_PARAM_CHANNEL_NAME = "cur_channel_name"

/**
 * Holds the same string as TRACKING_USER_PARAM_CHANNEL_ID, so both report under "cur_channel_id",
 * while the newer event parameter is "channel_id".
 */
const val TRACKING_PARAM_CHANNEL_ID_OLD = "cur_channel_id"

const val TRACKING_PARAM_CHANNEL_ID = "channel_id"
const val TRACKING_PARAM_CHANNEL_NAME = "channel_name"
const val TRACKING_PARAM_MIX_ID = "mix_id"
/**
 * The mix name parameter is reported as "mix_title", not "mix_name".
 */
const val TRACKING_PARAM_MIX_NAME = "mix_title"
const val TRACKING_PARAM_STORY_ID = "story_id"
const val TRACKING_PARAM_STORY_NAME = "story_name"
const val TRACKING_PARAM_USER_ID = "user_id"
const val TRACKING_PARAM_USER_DEMO = "user_demo"
const val TRACKING_PARAM_CHAT_ID = "chat_id"
/**
 * Post parameters are all sent with the "item_" prefix, for example item_id and item_title.
 */
const val TRACKING_PARAM_POST_ID = "item_id"
const val TRACKING_PARAM_POST_TITLE = "item_title"
const val TRACKING_PARAM_POST_DESCRIPTION = "item_description"
const val TRACKING_PARAM_POST_TYPE = "item_type"
const val TRACKING_PARAM_POST_URL = "item_url"

/**
 * Reaction keys, one per reaction kind, all prefixed "reaction_".
 */
const val TRACKING_REACTION_LIKE = "reaction_like"
const val TRACKING_REACTION_HAHA = "reaction_haha"
const val TRACKING_REACTION_WOW = "reaction_wow"
const val TRACKING_REACTION_SAD = "reaction_sad"
const val TRACKING_REACTION_LOVE = "reaction_love"
const val TRACKING_REACTION_ANGRY = "reaction_angry"

const val TRACKING_EVENT_LOGIN = "login"
const val TRACKING_EVENT_LOGOUT = "logout"
/**
 * Reported as "sign_up".
 */
const val TRACKING_EVENT_SING_UP = "sign_up"
const val TRACKING_EVENT_SWITCH_CHANNEL = "channel_selected"
const val TRACKING_EVENT_POST_REACTION = "post_reaction"
/**
 * Opening a post is reported as "click_open_article" and opening a story as "click_open_mix".
 */
const val TRACKING_EVENT_OPEN_POST = "click_open_article"
const val TRACKING_EVENT_OPEN_STORY = "click_open_mix"

/**
 * Parameters and event name recorded when a push notification is opened.
 */
const val TRACKING_PARAM_PUSH_ID = "push_id"
const val TRACKING_PARAM_PUSH_FROM = "push_from"
const val TRACKING_EVENT_PUSH_OPEN = "push_open"
