/*
 * Sets the view model's refresh value to the current time when a PostPublished event arrives.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.AppEvent

import java.sql.Date

internal suspend fun ProfileViewModel.refreshOnEvent(event: AppEvent) {
  // Other event types throw ClassCastException.
  event as AppEvent.PostPublished
  refresh.value = Date(System.currentTimeMillis())
}
