/*
 * Parcelable record holding one disclosure's five text fields. The fields are written to and read
 * from a Parcel in the same fixed order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

data class DisclosureInfo(
    val name: String,
    val type: String,
    val maxAge: String,
    val domain: String,
    val purposes: String,
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = with(parcel) {
        // This write order must match the read order in createFromParcel; swapping two lines would
        // put values into the wrong fields.
        writeString(name)
        writeString(type)
        writeString(maxAge)
        writeString(domain)
        writeString(purposes)
    }

    /**
     * Zero signals that no file descriptors are carried.
     */
    override fun describeContents(): Int = 0

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DisclosureInfo> = object : Parcelable.Creator<
                DisclosureInfo,
                > {
            override fun createFromParcel(parcel: Parcel): DisclosureInfo = DisclosureInfo(
                name = parcel.readString().orEmpty(),
                type = parcel.readString().orEmpty(),
                maxAge = parcel.readString().orEmpty(),
                domain = parcel.readString().orEmpty(),
                purposes = parcel.readString().orEmpty(),
            )

            override fun newArray(size: Int): Array<out DisclosureInfo?>? = arrayOfNulls(size)
        }
    }
}
