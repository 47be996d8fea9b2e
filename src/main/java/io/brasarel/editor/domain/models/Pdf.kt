/*
 * Parcelable PDF model that carries only the uri, size and name required by MediaFile.
 */
package io.brasarel.editor.domain.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pdf(
    override val uri: Uri,
    override val size: Long,
    override val name: String
) : MediaFile(), Parcelable
