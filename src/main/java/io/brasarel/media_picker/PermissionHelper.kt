/*
 * Suspends until the permission fragment reports whether all requested permissions were granted.
 */
package io.brasarel.media_picker

import androidx.fragment.app.FragmentActivity

object PermissionHelper {

    suspend fun checkPermissions(activity: FragmentActivity, vararg permissions: String): Boolean {
        return PermissionCheckerFragment.launch(activity.supportFragmentManager, permissions)
            .result.await()
    }

}
