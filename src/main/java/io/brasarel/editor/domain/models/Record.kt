/*
 * Parcelable recording model that adds a duration to MediaFile's uri, size and name, the same
 * shape as Movie.
 */
package io.brasarel.editor.domain.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Record(
    override val uri: Uri,
    override val size: Long,
    override val name: String,
    val duration: Long,
) : MediaFile(), Parcelable
