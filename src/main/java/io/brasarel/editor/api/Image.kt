/*
 * Describes an image as one of three sealed forms that share a uri and a pixel width and height.
 * Embedded also carries the Bitmap, Local adds a size and a name, and Remote adds a numeric id.
 * Each form writes its fields to a Parcel by hand, and its CREATOR rebuilds it by reading the same
 * fields in the same order. The shared ratio works on any form.
 */
package io.brasarel.editor.api

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class Image : Parcelable {

    abstract val uri: Uri
    abstract val width: Int
    abstract val height: Int

    /**
     * Converts height to Float before dividing so the result keeps its fraction, so 1920 by 1080
     * gives about 1.78 rather than 1. A zero height yields Infinity, or NaN when width is also
     * zero, instead of throwing.
     */
    val ratio: Float
        get() = width / height.toFloat()

    @SuppressLint("ParcelCreator")
    data class Embedded(
        override val uri: Uri = Uri.EMPTY,
        override val width: Int,
        override val height: Int,
        val bitmap: Bitmap,
    ) : Image() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
            dest.writeInt(width)
            dest.writeInt(height)
            dest.writeParcelable(bitmap, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Embedded> {

                // Reads fields in exactly the order writeToParcel wrote them, and the !! throws
                // NullPointerException if the parcel held null for the uri or bitmap.
                override fun createFromParcel(parcel: Parcel): Embedded = Embedded(
                    uri = parcel.readParcelable(Embedded::class.java.classLoader)!!,
                    width = parcel.readInt(),
                    height = parcel.readInt(),
                    bitmap = parcel.readParcelable(Embedded::class.java.classLoader)!!,
                )

                override fun newArray(size: Int): Array<Embedded?> = arrayOfNulls(size)

            }
        }

    }


    @SuppressLint("ParcelCreator")
    data class Local(
        override val uri: Uri,
        override val width: Int,
        override val height: Int,
        val size: Long,
        val name: String,
    ) : Image() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
            dest.writeInt(width)
            dest.writeInt(height)
            dest.writeLong(size)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Local> {

                // Mirrors the write order uri, width, height, size, name. Reading size as an Int
                // or swapping two steps would misalign every later field.
                override fun createFromParcel(parcel: Parcel): Local = Local(
                    uri = parcel.readParcelable(Local::class.java.classLoader)!!,
                    width = parcel.readInt(),
                    height = parcel.readInt(),
                    size = parcel.readLong(),
                    name = parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<Local?> = arrayOfNulls(size)

            }
        }

    }


    @SuppressLint("ParcelCreator")
    data class Remote(
        override val uri: Uri,
        override val width: Int,
        override val height: Int,
        val id: Long,
    ) : Image() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
            dest.writeInt(width)
            dest.writeInt(height)
            dest.writeLong(id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Remote> {

                // Reads id as a Long right after the two Ints, matching writeToParcel.
                override fun createFromParcel(parcel: Parcel): Remote = Remote(
                    uri = parcel.readParcelable(Remote::class.java.classLoader)!!,
                    width = parcel.readInt(),
                    height = parcel.readInt(),
                    id = parcel.readLong(),
                )

                override fun newArray(size: Int): Array<Remote?> = arrayOfNulls(size)

            }
        }

    }

}
