/*
 * Declares a non-suspending getStories by channel id that returns nothing.
 */
package io.brasarel.sdk.v2.domain.repos

interface StoriesRepository {

    fun getStories(channelId: Long)
}
