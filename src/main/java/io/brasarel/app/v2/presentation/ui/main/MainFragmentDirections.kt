/*
 * Builds NavDirections for the two actions leaving the main screen. Each factory returns a private
 * data class that pairs a navigation action id with an arguments getter building a fresh Bundle on
 * every read.
 */
package io.brasarel.app.v2.presentation.ui.main

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.app.R

class MainFragmentDirections private constructor() {
    companion object {
        fun navSearchPosts(channelId: Long): NavDirections = NavSearchPosts(channelId)

        /**
         * Defaults to true when omitted; the value travels under the key "logout_enabled".
         */
        fun navigateToSettings(logoutEnabled: Boolean = true): NavDirections =
            MainFragmentDirections.NavigateToSettings(logoutEnabled)
    }

    private data class NavigateToSettings(val logoutEnabled: Boolean = true) : NavDirections {

        override val actionId = R.id.NavigateToSettings

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("logout_enabled", this.logoutEnabled)
                return result
            }
    }


    private data class NavSearchPosts(val channelId: Long) : NavDirections {

        override val actionId = R.id.nav_search_posts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The channel id is stored as a Long under "channel_id".
                result.putLong("channel_id", this.channelId)
                return result
            }
    }
}
