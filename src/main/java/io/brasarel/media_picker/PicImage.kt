/*
 * Opens the system image picker from a suspend call and returns the chosen image URI. It returns
 * null if the user cancels. Both public overloads use the activity's result registry. A one-off
 * launcher is registered under a fixed key, and it is unregistered on delivery or cancellation.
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
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object PicImage {

    suspend fun launch(activity: FragmentActivity): Uri? {
        return launch(activity.activityResultRegistry)
    }

    suspend fun launch(fragment: Fragment): Uri? {
        return launch(fragment.requireActivity().activityResultRegistry)
    }

    /**
     * Registering directly on the registry, not through a lifecycle owner, allows launching at any
     * time, but the launcher then has to be unregistered by hand.
     */
    private suspend fun launch(registry: ActivityResultRegistry) =
        suspendCancellableCoroutine<Uri?> {
            var launcher: ActivityResultLauncher<Unit>? = null
            launcher = registry.register(
                "mp-pic-image", PicImageContract()
            ) { uri -> launcher?.unregister(); it.resume(uri) }
            // If the coroutine is cancelled, the launcher is unregistered and any later result
            // goes nowhere.
            it.invokeOnCancellation { launcher?.unregister() }
            launcher.launch(Unit)
        }

    class PicImageContract : ActivityResultContract<Unit, Uri?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return if (resultCode == Activity.RESULT_OK) {
                // The result is the picked item's content URI. It is null when no data came back.
                intent?.data
            } else {
                null
            }
        }
    }
}
