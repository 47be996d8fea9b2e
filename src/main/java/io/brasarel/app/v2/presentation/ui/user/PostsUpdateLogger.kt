package io.brasarel.app.v2.presentation.ui.user

import android.util.Log

internal object PostsUpdateLogger {
    
    // The result itself is ignored; only the update event is logged.
    suspend operator fun invoke(result: Result<Unit>) {
        // Logs under the LIKES tag for success and failure alike.
        Log.d("LIKES", "posts updated")
    }
}
