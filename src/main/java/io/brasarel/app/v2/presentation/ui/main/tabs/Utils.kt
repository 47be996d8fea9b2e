/*
 * Derives per-tab navigation settings from build-time flags: whether a tab is shown, its menu item
 * id and its order. Each property is an exhaustive when over the six Channel.Tab subtypes, so
 * adding a subtype stops all of them compiling until it is mapped.
 */
package io.brasarel.app.v2.presentation.ui.main.tabs

import io.brasarel.app.BuildConfig.CHAT_ENABLED
import io.brasarel.app.BuildConfig.CHAT_VISIBLE_FOR_DEMO
import io.brasarel.app.BuildConfig.TAB_CHATS_ENABLED
import io.brasarel.app.BuildConfig.TAB_CHATS_POSITION
import io.brasarel.app.BuildConfig.TAB_FEED_ENABLED
import io.brasarel.app.BuildConfig.TAB_FEED_POSITION
import io.brasarel.app.BuildConfig.TAB_NOTES_ENABLED
import io.brasarel.app.BuildConfig.TAB_NOTES_POSITION
import io.brasarel.app.BuildConfig.TAB_PINNED_ENABLED
import io.brasarel.app.BuildConfig.TAB_PINNED_POSITION
import io.brasarel.app.BuildConfig.TAB_STORIES2_ENABLED
import io.brasarel.app.BuildConfig.TAB_STORIES2_POSITION
import io.brasarel.app.BuildConfig.TAB_STORIES_ENABLED
import io.brasarel.app.BuildConfig.TAB_STORIES_POSITION
import io.brasarel.app.R
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Channel

/**
 * Returns only each tab's build-time enabled flag, without the runtime checks that enabled adds
 * for Pinned and Chats.
 */
val Channel.Tab.defaultIconRes: Boolean
    get() = when (this) {
        is Channel.Tab.Feed -> TAB_FEED_ENABLED
        is Channel.Tab.Stories -> TAB_STORIES_ENABLED
        is Channel.Tab.Stories2 -> TAB_STORIES2_ENABLED
        is Channel.Tab.Pinned -> TAB_PINNED_ENABLED
        is Channel.Tab.Chats -> TAB_CHATS_ENABLED
        is Channel.Tab.Profile -> TAB_NOTES_ENABLED
    }

/**
 * Pinned also needs the SDK configuration to report a pinned tag. Chats ignores TAB_CHATS_ENABLED
 * and needs CHAT_ENABLED plus either a registered user or CHAT_VISIBLE_FOR_DEMO, so with chat
 * enabled, no registration and demo off, the tab stays hidden.
 */
val Channel.Tab.enabled: Boolean
    get() = when (this) {
        is Channel.Tab.Feed -> TAB_FEED_ENABLED
        is Channel.Tab.Stories -> TAB_STORIES_ENABLED
        is Channel.Tab.Stories2 -> TAB_STORIES2_ENABLED
        is Channel.Tab.Pinned -> Brasarel.configuration.hasPinnedTag && TAB_PINNED_ENABLED
        is Channel.Tab.Chats -> CHAT_ENABLED &&
                (Brasarel.isUserRegistered() || CHAT_VISIBLE_FOR_DEMO)
        is Channel.Tab.Profile -> TAB_NOTES_ENABLED
    }

/**
 * Menu item ids that tie each tab to its navigation menu entry.
 */
val Channel.Tab.itemId: Int
    get() = when (this) {
        is Channel.Tab.Feed -> R.id.nav_tab_feed
        is Channel.Tab.Stories -> R.id.nav_tab_stories
        is Channel.Tab.Stories2 -> R.id.nav_tab_stories2
        is Channel.Tab.Pinned -> R.id.nav_tab_pinned
        is Channel.Tab.Chats -> R.id.nav_tab_chats
        is Channel.Tab.Profile -> R.id.nav_tab_profile
    }

/**
 * Tab order comes from build-config values converted with toInt(). Two tabs given equal values get
 * the same position.
 */
val Channel.Tab.position: Int
    get() = when (this) {
        is Channel.Tab.Feed -> TAB_FEED_POSITION.toInt()
        is Channel.Tab.Stories -> TAB_STORIES_POSITION.toInt()
        is Channel.Tab.Stories2 -> TAB_STORIES2_POSITION.toInt()
        is Channel.Tab.Pinned -> TAB_PINNED_POSITION.toInt()
        is Channel.Tab.Chats -> TAB_CHATS_POSITION.toInt()
        is Channel.Tab.Profile -> TAB_NOTES_POSITION.toInt()
    }
