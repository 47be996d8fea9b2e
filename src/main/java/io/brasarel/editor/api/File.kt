/*
 * Models the media files the editor handles as a closed tree of kinds: video, audio and PDF. Each
 * kind has a local variant, carrying byte size and name, and a remote variant, carrying a numeric
 * id. Only the leaf data classes are parcelized, so instances can travel through Android bundles.
 */
package io.brasarel.editor.api

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over File or any kind can cover every variant without an else branch.
 */
sealed class File : Parcelable {

  sealed class Video : File() {
    abstract val uri: Uri
    abstract val duration: Long

    /**
     * Parcelize builds the parcel code from the constructor properties, so each must be
     * parcelable.
     */
    @Parcelize
    data class Local(
        override val uri: Uri,
        override val duration: Long,
        val size: Long,
        val name: String,
    ) : Video(), Parcelable {
      /**
       * The empty companion lets extension functions be called as Local.name().
       */
      companion object
    }

    @Parcelize
    data class Remote(
        override val uri: Uri,
        override val duration: Long,
        val id: Long
    ) : Video(), Parcelable {
      companion object
    }
  }

  sealed class Audio : File() {
    abstract val uri: Uri
    abstract val duration: Long

    @Parcelize
    data class Local(
        override val uri: Uri,
        override val duration: Long,
        val size: Long,
        val name: String,
    ) : Audio(), Parcelable {
      companion object
    }

    @Parcelize
    data class Remote(
        override val uri: Uri,
        override val duration: Long,
        val id: Long
    ) : Audio(), Parcelable {
      companion object
    }
  }

  /**
   * Unlike Video and Audio, Pdf declares no duration.
   */
  sealed class Pdf : File() {
    abstract val uri: Uri

    @Parcelize
    data class Local(
        override val uri: Uri,
        val size: Long,
        val name: String,
    ) : Pdf(), Parcelable {
      companion object
    }

    @Parcelize
    data class Remote(
        override val uri: Uri,
        val id: Long
    ) : Pdf(), Parcelable {
      companion object
    }
  }
}
