/*
 * Refreshes the SDK configuration in the background every 12 hours through WorkManager and records
 * when a refresh last succeeded. schedule() registers this worker under TAG. WorkManager then runs
 * doWork, which first calls sync on the configuration manager. Only if that returns without an
 * exception does it store the current time in prefs. An exception in either step ends the run with
 * failure.
 */
package io.brasarel.sdk.sync

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import io.kit.base.LOG
import io.brasarel.sdk.ConfigurationManager
import io.brasarel.sdk.Brasarel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope

class OrganisationSettingsSyncTask(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "app_configuration_sync"

        /**
         * REPLACE cancels any work already queued under TAG and enqueues a new request, so each
         * call restarts the 12-hour period from that moment.
         */
        fun schedule() {
            WorkManager.getInstance(Brasarel.context)
                .enqueueUniquePeriodicWork(
                    TAG,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PeriodicWorkRequest.Builder(
                        OrganisationSettingsSyncTask::class.java,
                        12,
                        TimeUnit.HOURS
                    ).build()
                )
        }
    }

    /**
     * Both are lazy, so neither is built until doWork first uses it.
     */
    private val prefs: SharedPreferences by lazy { createPrefs(context) }
    private val mConfigManager: ConfigurationManager by lazy { ConfigurationManager.create() }

    override suspend fun doWork(): Result = coroutineScope {
        try {
            LOG.d("OrganisationSettings", "doWork")
            mConfigManager.sync()
        } catch (e: Exception) {
            e.printStackTrace()
            return@coroutineScope Result.failure()
        }

        // Reached only after a sync that did not throw. A failed sync has already returned
        // failure, so the stored time never moves forward on a failed sync.
        try {
            prefs.edit {
                putLong("app_configuration_sync:last_exec_time", System.currentTimeMillis())
            }
            return@coroutineScope Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Result.failure()
    }
}
