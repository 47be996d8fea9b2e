/*
 * Parcelable image model with width and height; name and size have defaults.
 */
package io.brasarel.editor.domain.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Picture(
    override val uri: Uri,
    val width: Int,
    val height: Int,
    override val name: String = "",
    override val size: Long = 0L
) : MediaFile(), Parcelable {
    /**
     * Float division, so 1920 by 1080 gives about 1.78; a zero height yields Infinity or NaN
     * instead of throwing.
     */
    val ratio: Float get() = width / height.toFloat()
}
