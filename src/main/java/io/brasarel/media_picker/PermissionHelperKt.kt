/*
 * Fragment-side shortcut that asks for permissions through the hosting activity.
 */
@file:JvmName("PermissionHelperKt")

package io.brasarel.media_picker

import androidx.fragment.app.Fragment

suspend fun Fragment.checkPermission(vararg permissions: String): Boolean {
    return PermissionHelper.checkPermissions(requireActivity(), *permissions)
}
