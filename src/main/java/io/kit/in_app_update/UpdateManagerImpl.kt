package io.kit.in_app_update

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateManagerImpl(private val activity: AppCompatActivity) {
    /**
     * Each call creates a fresh manager and asks Play for update info; the result arrives
     * asynchronously in the listener below.
     */
    fun checkForUpdate() {
        // Creates instance of the manager.
        val appUpdateManager = AppUpdateManagerFactory.create(activity)

        // Task that resolves to the current update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo


        // A failed info request is only logged, and no update flow starts.
        appUpdateInfoTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val appUpdateInfo = task.result
                // Create a listener to track request state updates.
                lateinit var listener: InstallStateUpdatedListener
                listener = InstallStateUpdatedListener { state ->
                    if (state.installStatus() == InstallStatus.DOWNLOADING) {
                        val bytesDownloaded = state.bytesDownloaded()
                        val totalBytesToDownload = state.totalBytesToDownload()

                        Log.d(
                            "UpdateManager",
                            "downloaded: $bytesDownloaded/$totalBytesToDownload"
                        )
                    }
                    // Install the update once it has been downloaded.
                    if (state.installStatus() == InstallStatus.DOWNLOADED)
                        // Needed for the flexible flow, where the download finishes in the
                        // background and installation waits for this call.
                        appUpdateManager.completeUpdate()
                    // The listener has no further work once the download or install has ended.
                    if (state.installStatus() == InstallStatus.DOWNLOADED
                        || state.installStatus() == InstallStatus.INSTALLED
                        || state.installStatus() == InstallStatus.FAILED
                        || state.installStatus() == InstallStatus.CANCELED
                    )
                        appUpdateManager.unregisterListener(listener)
                }
                // The listener is registered only when an update is available or in progress.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                )
                    appUpdateManager.registerListener(listener)

                // Immediate is tried first; flexible runs only when an update is available but
                // immediate is not allowed. Both use request code 1845, so a result handler sees
                // the same code for either type.
                Log.d("UpdateManager", "$appUpdateInfo")

                // Checks that the platform will allow the specified type of update.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    // Request the update.
                    appUpdateManager.startUpdateFlowForResult(
                        // The info returned by 'getAppUpdateInfo()'.
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        // The current activity making the update request.
                        activity,
                        // Request code of this update request.
                        1845
                    )
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    // Request the update.
                    appUpdateManager.startUpdateFlowForResult(
                        // The info returned by 'getAppUpdateInfo()'.
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        // The current activity making the update request.
                        activity,
                        // Request code of this update request.
                        1845
                    )
                }
            } else
                Log.e("UpdateManager", "", task.exception)
        }
    }
}
