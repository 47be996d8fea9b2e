/*
 * Launches an image crop activity with guidelines turned on and suspends until it returns the
 * cropped image Uri, or null when the result is not RESULT_OK.
 */
package io.brasarel.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ImagePickerHelper {
    suspend fun launchImagePicker(fragment: Fragment): Uri? {
        val registry = fragment.requireActivity().activityResultRegistry
        // Registers a one-shot launcher under the pick-image key. Its callback unregisters it
        // before resuming, so a later call can register the same key again.
        return suspendCoroutine<Uri?> { continuation ->
            lateinit var launcher: ActivityResultLauncher<Unit>
            launcher = registry.register(
                "pick-image",
                ImagePickerContract()
            ) { result ->
                launcher.unregister()
                continuation.resume(result)
            }
            launcher.launch(Unit)
        }
    }

    private class ImagePickerContract : ActivityResultContract<Unit, Uri?>() {
        override fun createIntent(context: Context, input: Unit): Intent =
            CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .getIntent(context)
        /**
         * Only RESULT_OK reads the crop result from the intent; cancel or any other code gives
         * null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK) CropImage.getActivityResult(intent).uri else null
    }
}
