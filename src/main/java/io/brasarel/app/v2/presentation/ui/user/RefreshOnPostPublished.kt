/*
 * Stamps the view model's refresh value with the current time for a PostPublished event; any other
 * event type throws at the cast.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.AppEvent
import java.sql.Date

internal suspend fun UserProfileViewModel.refreshOnPostPublished(event: AppEvent) {
    event as AppEvent.PostPublished
    refresh.value = Date(System.currentTimeMillis())
}
