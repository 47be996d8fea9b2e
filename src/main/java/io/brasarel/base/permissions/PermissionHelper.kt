/*
 * Checks and explains Android runtime permissions for an Activity without requesting them itself.
 * checkPermission turns the platform's grant state into a three-way PermissionResult. When that
 * result is ShowRationale, a caller can await showRationale to show the permission's title and
 * message and get back the user's choice. Permissions is a closed set of objects, and each one
 * pairs a manifest permission string with the two string resources the dialog displays.
 */
package io.brasarel.base.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.brasarel.base.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PermissionHelper {
    enum class PermissionResult {
        Granted, ShowRationale, Declined
    }

    fun checkPermission(activity: Activity, permission: Permissions): PermissionResult {
        val permissionCheckResult =
            ContextCompat.checkSelfPermission(activity, permission.permission)
        // The rationale check runs only when the permission is not granted. The platform answers
        // false both before the first request and after a permanent denial, so Declined covers
        // both of those cases.
        if (permissionCheckResult == PackageManager.PERMISSION_GRANTED) {
            return PermissionResult.Granted
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                permission.permission
            )
        ) {
            return PermissionResult.ShowRationale
        }

        return PermissionResult.Declined
    }

    suspend fun showRationale(activity: Activity, permission: Permissions): Boolean {
        // The coroutine resumes only from a button tap, because setCancelable(false) blocks
        // dismissal by back press or an outside touch. Positive yields true and negative yields
        // false.
        return suspendCoroutine {
            AlertDialog.Builder(activity)
                .setTitle(permission.title)
                .setMessage(permission.message)
                .setPositiveButton(R.string.permission_rationale_positive) { _, _ ->
                    it.resume(true)
                }
                .setNegativeButton(R.string.permission_rationale_negative) { _, _ ->
                    it.resume(false)
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * The private constructor limits subtypes to the nested objects, so a when over Permissions
     * can be exhaustive.
     */
    sealed class Permissions private constructor() {
        abstract val permission: String

        @get:StringRes
        abstract val title: Int

        @get:StringRes
        abstract val message: Int

        data object RecordAudio : Permissions() {
            override val permission = Manifest.permission.RECORD_AUDIO
            override val title = R.string.permission_rationale_record_audio_title
            override val message = R.string.permission_rationale_record_audio_message
        }

        data object Camera : Permissions() {
            override val permission = Manifest.permission.CAMERA
            override val title = R.string.permission_rationale_camera_title
            override val message = R.string.permission_rationale_camera_message
        }
    }
}
