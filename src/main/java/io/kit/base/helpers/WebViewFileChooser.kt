/*
 * Runs a file-picker intent through a headless fragment and returns the picked URIs to a callback.
 * selectFile finds a FragmentManager from the view's context, and show creates a
 * FileChooserFragment, sets its intent and callback, then commits it with no view. The fragment's
 * onCreate launches the intent. When the result arrives, the fragment removes itself and turns the
 * returned Intent into a URI array, or into null on cancel or error.
 */
package io.kit.base.helpers

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

abstract class WebViewFileChooser {

    /*
       --------------------------------------------------------------------------------------------
       INNER CLASS
       --------------------------------------------------------------------------------------------
    */

    class FileChooserFragment : Fragment() {

        /**
         * Must be set before the fragment is added, because onCreate launches it right away. It is
         * not saved, so a fragment recreated by the framework never holds it.
         */
        lateinit var intent: Intent
        /**
         * This is not restored after recreation either; onActivityResult checks isInitialized and
         * drops the result when the callback is missing.
         */
        lateinit var onFileSelected: (uri: Array<Uri>?) -> Unit

        /*
        --------------------------------------------------------------------------------------------
        PUBLIC
        --------------------------------------------------------------------------------------------
        */

        fun chooseFile() {
            // onActivityResult accepts only results that carry this same request code.
            startActivityForResult(intent, 3841)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // The fragment is removed before any early return, so it leaves the manager on every
            // result. State loss is allowed because the result can arrive after the activity's
            // state has been saved.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (!::onFileSelected.isInitialized) return

            // A different request code, a cancel, or missing data all report null to the callback.
            if (requestCode != 3841 || resultCode != Activity.RESULT_OK || data == null) {
                onFileSelected(null)
                return
            }

            val uri = data.data
            val clipData = data.clipData

            // This is null when there is no clip data; otherwise it holds one URI per clip item,
            // in item order.
            val clipUris = clipData?.let { clip ->
                (0 until clip.itemCount).map { i -> clip.getItemAt(i).uri }
            }

            // Select the file URI: the single data URI wins over the clip data items
            val results: Array<Uri>? = when {
                // Example: a data URI plus two clip items gives a one-element array that holds
                // only the data URI.
                uri != null -> arrayOf(uri)
                clipUris != null -> clipUris.toTypedArray()
                else -> null
            }

            // results can still be null when the intent carries neither a data URI nor clip data.
            onFileSelected(results)
        }

        /*
        --------------------------------------------------------------------------------------------
        INIT
        --------------------------------------------------------------------------------------------
        */

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Adding the fragment is what opens the chooser, since it launches the intent as soon
            // as it is first created; a restored fragment only waits for the pending result.
            if (savedInstanceState == null) chooseFile()
        }
    }

    companion object {

        /*
        --------------------------------------------------------------------------------------------
        STATIC METHOD
        --------------------------------------------------------------------------------------------
        */

        fun selectFile(view: View, intent: Intent, onFileSelected: (uri: Array<Uri>?) -> Unit) {

            // A FragmentActivity is used directly. A ContextWrapper is unwrapped one level and its
            // base is cast, which throws ClassCastException when that base is not a
            // FragmentActivity. Any other context skips the chooser and never calls the callback.
            val fragmentManager = when (val context = view.context) {
                is FragmentActivity -> context.supportFragmentManager
                is ContextWrapper -> (context.baseContext as FragmentActivity).supportFragmentManager
                else -> return
            }

            show(fragmentManager, intent, onFileSelected)
        }

        private fun show(fm: FragmentManager, intent: Intent, onFileSelected: (uri: Array<Uri>?) -> Unit) {
            val fragment = FileChooserFragment()
            fragment.intent = intent
            fragment.onFileSelected = onFileSelected

            // The fragment is added with no container and no tag, so it has no view. commit is
            // asynchronous, so onCreate, and with it the chooser launch, runs later on the main
            // thread.
            fm.beginTransaction()
                .add(fragment, null)
                .commit()
        }
    }
}
