/*
 * Describes one gallery image by id, width, height, thumb and url. It implements Parcelable by
 * hand so that arrays of it can travel in navigation arguments.
 */
package io.brasarel.app.ui.gallery

import android.os.Parcel
import android.os.Parcelable

data class Picture(
  val id: Long,
  val width: Int,
  val height: Int,
  val thumb: String,
  val url: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The write order here (long, int, int, string, string) must match the read order in
   * createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(this@Picture.id)
    out.writeInt(this@Picture.width)
    out.writeInt(this@Picture.height)
    out.writeString(this@Picture.thumb)
    out.writeString(this@Picture.url)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Picture> = object : Parcelable.Creator<Picture> {
      // A null string read back becomes "", so a Picture rebuilt from a parcel never holds a null
      // thumb or url.
      override fun createFromParcel(parcel: Parcel) : Picture = Picture(
          id = parcel.readLong(),
          width = parcel.readInt(),
          height = parcel.readInt(),
          thumb = parcel.readString() ?: "",
          url = parcel.readString() ?: ""
      )

      override fun newArray(size: Int): Array<Picture?> = arrayOfNulls(size)
    }
  }
}
