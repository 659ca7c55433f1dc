/*
 * Holds two optional strings that a generated Moshi adapter reads from JSON and that Android
 * passes between components as a Parcelable. The parcel stores both strings in the order they are
 * declared.
 */
package com.sysazo.local.trafficmap.data.newsmainte

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinSaConfidence(
    val hybrid: String? = null,
    val mwHybrid: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hybrid)
        dest.writeString(mwHybrid)
    }

    class Creator : Parcelable.Creator<MinSaConfidence> {

        /**
         * Arguments evaluate left to right, so the first readString fills hybrid, which matches
         * the write order in writeToParcel.
         */
        override fun createFromParcel(source: Parcel) = MinSaConfidence(source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<MinSaConfidence?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinSaConfidence> = Creator()
    }
}
