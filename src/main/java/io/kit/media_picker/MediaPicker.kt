/*
 * Builds and shows a media-source picker. Builder collects Option entries, a Style and a callback,
 * then show passes them to a new MediaPickerDialog and displays it. Companion factories return
 * preset Options, each with a fixed numeric id and a MIME pattern.
 */
package io.kit.media_picker

import android.graphics.Color
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import io.kit.media_picker.R

@Suppress("MemberVisibilityCanBePrivate")
abstract class MediaPicker {
    class Builder {
        private val options = ArrayList<Option>()
        private var style = Style()
        /**
         * The default callback ignores its arguments, so without setCallback the dialog gets a
         * no-op.
         */
        private var block: (Option, List<Uri>) -> Unit = { _: Option, _: List<Uri> -> }

        fun addOptions(options: List<Option>): Builder {
            // Options accumulate across calls, so calling addOptions twice keeps both lists,
            // duplicates included.
            this.options.addAll(options)
            return this
        }

        fun setCallback(block: (Option, List<Uri>) -> Unit): Builder {
            this.block = block
            return this
        }

        fun setStyle(style: Style): Builder {
            this.style = style
            return this
        }

        fun show(fm: FragmentManager): MediaPickerDialog {
            val dialog = MediaPickerDialog().apply {
                options = this@Builder.options
                style = this@Builder.style
                callback = block
            }
            // The dialog is tagged in the FragmentManager with its class's simple name.
            dialog.show(fm, MediaPickerDialog::class.java.simpleName)
            return dialog
        }
    }

    /**
     * Every parameter has a default, so Style() gives the title "Complete with", white iconTint,
     * blue backTint, black titleColor, size 14f and 3 for both column counts.
     */
    class Style(
        val title: String = "Complete with",
        @ColorInt val iconTint: Int = Color.WHITE,
        @ColorInt val backTint: Int = Color.BLUE,
        @ColorInt val titleColor: Int = Color.BLACK,
        val titleSize: Float = 14f,
        val columns: Int = 3,
        val minColumns: Int = 3,
    )

    companion object {
        /**
         * The factories differ only in id (30001 to 30005) and default resources and MIME type;
         * title, icon and mime can be overridden, but the id stays fixed.
         */
        fun photo(
            @StringRes title: Int = R.string.media_picker_action_camera,
            @DrawableRes icon: Int = R.drawable.type_media_picker_camera,
            mime: String = "image/*",
        ) = Option(30001, title, icon, mime)

        fun photoGallery(
            @StringRes title: Int = R.string.media_picker_action_gallery,
            @DrawableRes icon: Int = R.drawable.type_media_picker_gallery,
            mime: String = "image/*",
        ) = Option(30002, title, icon, mime)

        fun video(
            @StringRes title: Int = R.string.media_picker_action_video,
            @DrawableRes icon: Int = R.drawable.type_media_picker_video,
            mime: String = "video/*",
        ) = Option(30003, title, icon, mime)

        fun videoGallery(
            @StringRes title: Int = R.string.media_picker_action_video_gallery,
            @DrawableRes icon: Int = R.drawable.type_media_picker_video_gallery,
            mime: String = "video/*",
        ) = Option(30004, title, icon, mime)

        fun audio(
            @StringRes title: Int = R.string.media_picker_action_audio,
            @DrawableRes icon: Int = R.drawable.type_media_picker_audio,
            mime: String = "audio/*",
        ) = Option(30005, title, icon, mime)
    }
}
