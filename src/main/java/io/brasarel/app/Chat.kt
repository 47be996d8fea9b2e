package io.brasarel.app

import io.brasarel.config.Configuration

/**
 * Chat switches of this build, read from BuildConfig. Chat promotion cards in the feed follow the
 * chat switch: with chats off there is nothing to promote.
 */
internal object Chat : Configuration.Chat {
    override val isEnabled: Boolean get() = BuildConfig.CHAT_ENABLED
    override val isChatPromotionEnabled: Boolean get() = BuildConfig.CHAT_ENABLED
}
