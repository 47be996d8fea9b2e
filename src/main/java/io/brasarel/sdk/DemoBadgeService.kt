package io.brasarel.sdk

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started for a signed-in demo user when the demo badge is enabled (TConfiguration.ui.appUI); it
 * stays up while the app runs and is not bound.
 */
class DemoBadgeService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY
}
