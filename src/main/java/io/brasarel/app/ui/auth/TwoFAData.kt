/*
 * Moves an email, password, secret, link string and barcode bytes between Android components
 * through a Parcel; CREATOR rebuilds an instance with the Parcel constructor, which must read
 * fields in the same order writeToParcel writes them.
 */
package io.brasarel.app.ui.auth

import android.os.Parcel
import android.os.Parcelable

class TwoFAData(
    val email: String,
    val password: String,
    val secret: String,
    val optLink: String,
    val barcode: ByteArray
) : Parcelable {

    /**
     * Each !! throws NullPointerException if the Parcel holds null at that slot, so every field is
     * required on the way back in.
     */
    constructor(parcel: Parcel) : this(
        email = parcel.readString()!!,
        password = parcel.readString()!!,
        secret = parcel.readString()!!,
        optLink = parcel.readString()!!,
        barcode = parcel.createByteArray()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(email)
        writeString(password)
        writeString(secret)
        writeString(optLink)
        writeByteArray(barcode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TwoFAData> {
        override fun createFromParcel(parcel: Parcel): TwoFAData = TwoFAData(parcel)

        override fun newArray(size: Int): Array<TwoFAData?> = arrayOfNulls(size)
    }
}
