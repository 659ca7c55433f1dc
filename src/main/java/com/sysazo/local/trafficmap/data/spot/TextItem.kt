/*
 * Holds a label, a value and an id, all optional strings, readable from JSON by the generated
 * adapter and passed around as a Parcelable.
 */
package com.sysazo.local.trafficmap.data.spot

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextItem(
    val label: String? = null,
    val value: String? = null,
    val id: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TextItem> {
        /**
         * The three readString calls run left to right, so they fill label, value and id in the
         * order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): TextItem = TextItem(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<TextItem?> = arrayOfNulls(size)
    }
}
