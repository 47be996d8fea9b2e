/*
 * A picker entry that can travel in a Bundle or Intent. writeToParcel writes id, title, icon and
 * mime in that order, and createFromParcel reads them back in the same order, so the two must
 * change together.
 */
package io.kit.media_picker

import android.os.Parcel
import android.os.Parcelable

/**
 * mime may be null, and here only takeFile reads it.
 */
data class Option(val id: Int, val title: Int, val icon: Int, val mime: String?): Parcelable {
    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(title)
        parcel.writeInt(icon)
        parcel.writeString(mime)
    }

}
