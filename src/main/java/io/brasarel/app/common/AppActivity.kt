/*
 * Base activity that is its own coroutine scope on the main thread, sending uncaught coroutine
 * errors to onError. Creation optionally locks portrait, then calls setupUI before setupData;
 * destruction cancels running coroutines.
 */
package io.brasarel.app.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.sdk.ErrorHandler
import io.kit.base.LOG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.KoinComponent

abstract class AppActivity(resId: Int = 0) : AppCompatActivity(resId), CoroutineScope, KoinComponent {

    protected val job = SupervisorJob()
    /**
     * A supervisor job: one failed child does not cancel the job or its siblings, so later launches
     * in this scope still run.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job + ErrorHandler(::onError)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate; any exception from setting it is
        // swallowed so creation goes on.
        if (resources.getBoolean(R.bool.portrait_only)) {
            runCatching {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        super.onCreate(savedInstanceState)
        setupUI()
        setupData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only the children, so the job itself stays active and the scope can still
        // launch.
        job.cancelChildren()
    }

    open fun setupUI() {}
    open fun setupData() {}

    /**
     * Default handler logs the error and shows a generic error toast; subclasses may override it.
     */
    open fun onError(throwable: Throwable) {
        LOG.e("AppActivity", "error", throwable)
        toast(R.string.error_unknown_error)
    }

}
