/*
 * A headless fragment asks for runtime permissions and exposes the outcome as a deferred boolean.
 * launch() adds it with the given arguments, onCreate fires the request, and the result callback
 * completes the deferred and then removes the fragment.
 */
package io.brasarel.media_picker

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CompletableDeferred

internal class PermissionCheckerFragment : Fragment(), PermissionChecker {

    /**
     * It completes true only when every grant result is granted. Any denial or any foreign request
     * code gives false.
     */
    override val result = CompletableDeferred<Boolean>()

    private fun exit() {
        // Retention is switched off before removal, so the instance is really destroyed.
        retainInstance = false
        val currentActivity = activity
        // Removal goes through the activity's manager and is skipped while the activity is
        // finishing, because the fragment is going away anyway.
        if (currentActivity != null && !currentActivity.isFinishing) {
            currentActivity.supportFragmentManager.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps the same deferred alive across configuration changes while
        // the system dialog is showing.
        retainInstance = true
        val permissions = arguments?.getStringArray(ARG_PERMISSIONS) ?: emptyArray()
        requestPermissions(permissions, RQ)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == RQ) {
            // This looks for the first non-granted entry. An empty grant array counts as all
            // granted here.
            grantResults.firstOrNull { it != PackageManager.PERMISSION_GRANTED }?.also {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                result.complete(false)
                exit()
            } ?: run {
                result.complete(true)
                exit()
            }
            return
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        result.complete(false)
        exit()
    }

    companion object {

        const val RQ = 0xff01

        private const val ARG_PERMISSIONS = "permissions"

        /**
         * The returned fragment's result can be awaited at once. The request starts only when the
         * transaction runs and onCreate is called.
         */
        fun launch(fm: FragmentManager, permissions: Array<out String>): PermissionChecker {
            val checkFragment = PermissionCheckerFragment().apply {
                arguments = bundleOf(ARG_PERMISSIONS to permissions)
            }
            fm.beginTransaction()
                .add(checkFragment, null)
                .commit()
            return checkFragment
        }
    }

}
