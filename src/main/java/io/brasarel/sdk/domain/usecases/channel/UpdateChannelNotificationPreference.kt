/*
 * Declares a suspending switch for one channel's notification preference, with the outcome wrapped
 * in Result.
 */
package io.brasarel.sdk.domain.usecases.channel

interface UpdateChannelNotificationPreference {
    suspend operator fun invoke(channelId: Long, enabled: Boolean): Result<Unit>
}
