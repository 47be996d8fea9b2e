/*
 * Public entry point of the picker. It offers fixed action descriptors, a global hook for drawing
 * previews, and a builder that opens the picker dialog. The builder captures a fragment manager
 * and a result callback, and show() passes both to the dialog.
 */
package io.brasarel.media_picker

import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evtaza.media_picker.R
import io.brasarel.media_picker.picker.MediaPickerDialog

/**
 * The default loader draws nothing, so previews stay blank until the host assigns previewLoader.
 */
private val EMPTY_IM_LOADER: (ImageView, Uri) -> Unit = { _, _ -> }

object MediaPicker {
    /**
     * Action ids are negative, which keeps them apart from media row ids that come from the store.
     */
    val ACTION_TAKE_PHOTO = Action(-2, R.drawable.mp_action_take_photo, R.string.mp_action_take_photo)
    val ACTION_TAKE_VIDEO = Action(-3, R.drawable.mp_action_take_video, R.string.mp_action_take_video)
    val ACTION_PIC_IMAGE = Action(-4, R.drawable.mp_action_pic_image, R.string.mp_action_pic_image)
    val ACTION_PIC_VIDEO = Action(-5, R.drawable.mp_action_pic_video, R.string.mp_action_pic_video)
    val ACTION_CLIPBOARD = Action(-6, R.drawable.mp_action_clipboard, R.string.mp_action_clipboard)

    /**
     * This is shared global state. Every dialog reads whichever loader was last assigned here.
     */
    var previewLoader: (ImageView, Uri) -> Unit = EMPTY_IM_LOADER

    /**
     * A fragment host uses its child fragment manager, so the dialog is tied to that fragment's
     * lifecycle and not to the activity's.
     */
    class Builder {
        private var fm: FragmentManager
        private var block: (Result) -> Unit = {}

        constructor(activity: FragmentActivity) {
            fm = activity.supportFragmentManager
        }

        constructor(fragment: Fragment) {
            fm = fragment.childFragmentManager
        }

        fun setCallback(block: (Result) -> Unit): Builder {
            this.block = block
            return this
        }

        fun show() {
            // If setCallback was never called, the no-op default callback is passed and the result
            // is ignored.
            MediaPickerDialog.show(fm, block)
        }
    }

    data class Action(val id: Long, val icon: Int, val title: Int)

    /**
     * On success the picked URIs come with one MIME string. Failures wrap the throwable.
     */
    sealed class Result {
        data class Success(val mime: String, val uris: List<Uri>) : Result()

        data class Error(val t: Throwable) : Result()
    }
}
