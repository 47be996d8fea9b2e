/*
 * Base dialog fragment that inflates a given layout, applies an optional theme and lets subclasses
 * intercept back presses. It is a main-thread coroutine scope whose running coroutines are
 * cancelled in onDestroy.
 */
package io.brasarel.app.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class AppDialogFragment(
    @LayoutRes private val resId: Int,
    @StyleRes val theme: Int? = null,
) : DialogFragment(), LifecycleObserver, CoroutineScope {

    protected val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog asks the fragment first: true from onBackPressed consumes the press, false
        // falls through to the default dialog handling.
        return object : Dialog(requireContext(), getTheme()) {
            override fun onBackPressed() {
                if (!this@AppDialogFragment.onBackPressed()) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(resId, container, false)

    override fun onDestroy() {
        super.onDestroy()
        job.cancelChildren()
        // Removes the observer added in onCreate, pairing the two calls.
        lifecycle.removeObserver(this)
    }

    /**
     * A null theme falls back to DialogFragment's own theme.
     */
    override fun getTheme(): Int = theme ?: super.getTheme()

    open fun onBackPressed(): Boolean = false
}
