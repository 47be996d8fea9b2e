/*
 * Base fragment that inflates a given layout, runs coroutines on the main thread with a toast for
 * uncaught errors, and cancels them in onDestroy. It registers a back-press callback with the
 * activity's dispatcher and raises its view above others during the listed enter animations.
 */
package io.brasarel.app.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.sdk.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

abstract class AppFragment(
    @LayoutRes private val resId: Int,
) : Fragment(), LifecycleObserver, CoroutineScope {

    private fun onErrorReceived(throwable: Throwable) {
        toast(R.string.error_unknown_error)
    }

    protected val baseErrorHandler = ErrorHandler(::onErrorReceived)
    protected val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job + baseErrorHandler

    /**
     * Navigates with this fragment's NavController to the receiver directions.
     */
    protected fun NavDirections.go() {
        findNavController().navigate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(this)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only the three listed enter animations get translation Z 1, so the entering view draws
        // above the leaving one; any other value, including 0 for no animation, resets it to 0.
        if (nextAnim != R.anim.nav_default_enter_anim
            && nextAnim != R.anim.nav_default_pop_enter_anim
            && nextAnim != R.anim.anim_open_shift
        ) {
            ViewCompat.setTranslationZ(requireView(), 0.0f)
        } else {
            ViewCompat.setTranslationZ(requireView(), 1.0f)
        }

        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(resId, container, false)

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(this)
        job.cancelChildren()
    }

    private var lastBackClick = 0L
    /**
     * Created disabled, so back presses skip it until a subclass sets isEnabled to true; then
     * onBackPress runs.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackPress()
        }
    }

    open fun onBackPress() {}
}
