/*
 * Builds and shows the app's dialogs from Material or AppCompat alert builders, mostly
 * fire-and-forget helpers that wire button callbacks and cancelability. Some helpers return the
 * dialog so the caller can dismiss it later, and waiting only creates one without showing it.
 * LoadingDialog is a fragment-hosted overlay whose cancelability and dimming are read from its
 * arguments bundle, so it is created through newInstance, which stores both flags.
 */
package io.brasarel.app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.kit.base.then
import io.brasarel.app.Navigator
import io.brasarel.app.R
import io.brasarel.app.common.AppDialogFragment
import io.brasarel.app.utils.common.applyIf

object Alerts {

    fun showSimpleMessageDialog(activity: Activity, message: String) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .show()
    }

    fun showSimpleMessageDialog(activity: Activity, title: String, message: String) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setMessage(message)
            .show()
    }

    /**
     * Resolves the string resource with the activity, then delegates to the String overload.
     */
    fun showSimpleMessageDialog(activity: Activity, message: Int) {
        showSimpleMessageDialog(activity, activity.getString(message))
    }

    fun showAppLockRequiredDialog(activity: Activity) {
        // Cancelable is off, so the dialog closes only through one of its two buttons.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.brasarel_dialog_app_lock_title)
            .setMessage(R.string.brasarel_dialog_app_lock_text)
            .setNegativeButton(R.string.brasarel_dialog_app_no) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.brasarel_dialog_app_yes) { dialog, _ ->
                Navigator.navDeviceScreenLockSettings(activity).then(dialog.dismiss())
            }
            .setCancelable(false)
            .show()
    }

    /**
     * A null positive or negative pair leaves that button out; each pair's first value is the
     * button's label resource and its second receives the dialog when clicked.
     */
    fun showConfirmationDialog(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        positive: Pair<Int, (dialog: DialogInterface) -> Unit>? = null,
        negative: Pair<Int, (dialog: DialogInterface) -> Unit>? = null,
        cancelable: Boolean = true
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .also { dialog ->
                negative?.let {
                    dialog.setNegativeButton(it.first) { dialog, _ ->
                        it.second.invoke(dialog)
                    }
                }
                positive?.let {
                    dialog.setPositiveButton(it.first) { dialog, _ ->
                        it.second.invoke(dialog)
                    }
                }
            }
            .setCancelable(cancelable)
            .show()
    }

    /**
     * Cancel is always shown; Retry is added only when a retry callback is given.
     */
    fun showErrorDialog(activity: Activity, @StringRes message: Int, retry: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                dialog.cancel()
            }
            .applyIf(retry != null) {
                setPositiveButton(R.string.action_retry) { dialog, _ ->
                    dialog.cancel()
                    retry?.invoke()
                }
            }
            .show()
    }

    /**
     * Uses the host activity's fragment manager, so requireActivity throws if the fragment is not
     * attached.
     */
    fun showLoading(fragment: Fragment, cancelable: Boolean = false, shadow: Boolean = false): LoadingDialog {
        return LoadingDialog
            .newInstance(cancelable, shadow)
            .also { it.show(fragment.requireActivity().supportFragmentManager, null) }
    }

    fun showWaiting(context: Context, cancelable: Boolean = false): AlertDialog {
        return waiting(context, cancelable).also { it.show() }
    }
    /**
     * Creates the dialog without showing it, letting the caller decide when to show it;
     * showWaiting is the variant that also shows it.
     */
    fun waiting(context: Context, cancelable: Boolean = false): AlertDialog {
        return MaterialAlertDialogBuilder(context)
            .setMessage(R.string.brasarel_dialog_wait)
            .setCancelable(cancelable)
            .create()
    }


    fun showAddPasscodeFromBuffer(c: Context, receiver: () -> Unit) {
        MaterialAlertDialogBuilder(c)
            .setTitle(R.string.brasarel_2fa_dialog_passcode_in_buffer_title)
            .setMessage(R.string.brasarel_2fa_dialog_passcode_in_buffer_message)
            .setPositiveButton(R.string.brasarel_2fa_dialog_passcode_in_buffer_paste) { dialog, _ ->
                receiver()
                // The receiver runs before the dialog is cancelled.
                dialog.cancel()
            }
            .setNegativeButton(R.string.brasarel_2fa_dialog_passcode_in_buffer_cancel) { dialog, _ ->
                dialog.cancel()
            }
            .show()
    }


    class LoadingDialog : AppDialogFragment(R.layout.dialog_preload, R.style.FullScreenTransparentDialog) {

        /**
         * newInstance assigns arguments only after construction, so this read sees no arguments
         * and yields false; onCreateDialog reads the flag again.
         */
        init {
            isCancelable = cancelable
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // By now the arguments are attached, including after recreation, so the stored flag
            // takes effect.
            isCancelable = cancelable
            return super.onCreateDialog(savedInstanceState).also {
                it.window.also {
                    // With shadow the background behind the window is dimmed to half; otherwise it
                    // is not dimmed at all.
                    it!!.setDimAmount(if (shadow) 0.5f else 0f)
                }
            }
        }

        companion object {

            private const val shadowTag = "shadow"
            private const val cancelableTag = "cancelable"

            /**
             * Without arguments, or without the key, both flags fall back to false.
             */
            private val LoadingDialog.cancelable: Boolean
                get() = arguments?.getBoolean(cancelableTag) ?: false

            private val LoadingDialog.shadow: Boolean
                get() = arguments?.getBoolean(shadowTag) ?: false

            /**
             * Stores both flags in the arguments bundle, where the getters above read them.
             */
            fun newInstance(cancelable: Boolean = false, shadow: Boolean): LoadingDialog {
                return LoadingDialog().also {
                    it.arguments = bundleOf(
                        cancelableTag to cancelable,
                        shadowTag to shadow
                    )
                }
            }
        }
    }
}
