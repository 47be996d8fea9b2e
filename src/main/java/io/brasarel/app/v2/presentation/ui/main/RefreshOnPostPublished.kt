/*
 * Cancels any refresh job still stored on the model, then stores the one returned by
 * model.refresh(), so each new post replaces the pending refresh.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.AppEvent

class RefreshOnPostPublished(private val model: MainViewModel) {

    suspend operator fun invoke(event: AppEvent.PostPublished) {
        model.refreshJob?.cancel()
        model.refreshJob = model.refresh()
    }

}
