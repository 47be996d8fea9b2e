/*
 * Shares plain text through the system chooser titled "Share via"; the chooser starts only when
 * some activity resolves it, and otherwise the call does nothing.
 */
package io.brasarel.app.utils

import android.app.Activity
import androidx.core.app.ShareCompat

object ShareUtil {
    fun share(activity: Activity, content: String) {
        val sendIntent = ShareCompat.IntentBuilder(activity)
        val intent = sendIntent
            .setChooserTitle("Share via")
            .setType("text/plain")
            .setText(content)
            .createChooserIntent()

        // Verify the intent will resolve to at least one activity
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
