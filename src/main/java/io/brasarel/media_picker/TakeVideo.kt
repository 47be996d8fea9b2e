/*
 * Records a video with the built-in camera app and returns the MediaStore Uri it was written to,
 * or null. Like the photo contract, it inserts an empty video row before launch and deletes it
 * unless the result is RESULT_OK. Unlike the other two launchers, cleanup happens inside the
 * suspending block rather than in finally. The result callback unregisters before resuming, and
 * invokeOnCancellation unregisters if the coroutine is cancelled while the camera is open.
 */
package io.brasarel.media_picker

import android.app.Activity
import android.content.ContentValues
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
 * Take a video with built-in camera application.
 */
object TakeVideo {

    /**
     * launch build-in camera from [activity]
     */
    suspend fun launch(activity: FragmentActivity): Uri? {
        return launch(activity.activityResultRegistry)
    }

    /**
     * launch build-in camera from [fragment]
     */
    suspend fun launch(fragment: Fragment): Uri? {
        return launch(fragment.requireActivity().activityResultRegistry)
    }

    private suspend fun launch(registry: ActivityResultRegistry): Uri? {
        return suspendCancellableCoroutine { continuation ->
            lateinit var launcher: ActivityResultLauncher<Unit>
            // lateinit lets the callback refer to the launcher it is being assigned from; the
            // callback only runs after register has returned.
            launcher = registry.register("mp-take-video", TakeVideoContract()) { uri: Uri? ->
                launcher.unregister()
                continuation.resume(uri)
            }
            // Covers the path where no result ever arrives, so the registry entry is still
            // released.
            continuation.invokeOnCancellation { launcher.unregister() }
            // Launched last, after both cleanup paths are in place.
            launcher.launch(Unit)
        }
    }

    class TakeVideoContract : ActivityResultContract<Unit, Uri?>() {
        private lateinit var ctx: Context
        private lateinit var uri: Uri
        override fun createIntent(context: Context, input: Unit): Intent {
            ctx = context.applicationContext
            // Whole seconds name the entry: at 12345678 ms the title is "12345.mp4".
            val title = "${System.currentTimeMillis() / 1000}.mp4"
            val values = ContentValues()
            values.put(MediaStore.Video.Media.TITLE, title)
            values.put(MediaStore.Video.Media.DESCRIPTION, context.applicationInfo.name)
            uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
            return Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Remove the placeholder entry when no video was recorded
            if (resultCode != Activity.RESULT_OK) {
                ctx.contentResolver.delete(uri, null, null)
                return null
            }
            // The result Intent is ignored on success; the Uri passed as EXTRA_OUTPUT already
            // holds the recording.
            return uri
        }

    }


}
