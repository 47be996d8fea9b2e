/*
 * Lets a coroutine pick an existing video through the system picker and get its content Uri, or
 * null when the user backs out. Both public overloads reduce to an ActivityResultRegistry and
 * share the private launch. That method registers a one-shot launcher with PicVideoContract and
 * suspends until the callback resumes with the Uri. It then unregisters in the finally block,
 * whether the wait ended in a result, an exception or cancellation.
 */
package io.brasarel.media_picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Select a local video
 */
object PicVideo {

    /**
     * Select a video from [activity]
     */
    suspend fun launch(activity: FragmentActivity): Uri? {
        return launch(activity.activityResultRegistry)
    }

    /**
     * Select a video from [fragment]
     */
    suspend fun launch(fragment: Fragment): Uri? {
        // Uses the hosting activity's registry, so requireActivity throws if the fragment is not
        // attached.
        return launch(fragment.requireActivity().activityResultRegistry)
    }

    private suspend fun launch(registry: ActivityResultRegistry): Uri? {
        // Declared outside the suspending block so the finally clause can reach it; if register
        // throws it stays null and unregister is skipped.
        var launcher: ActivityResultLauncher<Unit>? = null
        return try {
            suspendCancellableCoroutine { continuation ->
                launcher = registry.register("mp-pic-video", PicVideoContract()) { uri: Uri? ->
                    continuation.resume(uri)
                }
                launcher?.launch(Unit)
            }
        } finally {
            launcher?.unregister()
        }
    }

    class PicVideoContract : ActivityResultContract<Unit, Uri?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // A cancelled pick and a missing result Intent both give null, which launch returns to
            // the caller unchanged.
            if (resultCode != Activity.RESULT_OK || intent == null) return null
            return intent.data
        }

    }
}
