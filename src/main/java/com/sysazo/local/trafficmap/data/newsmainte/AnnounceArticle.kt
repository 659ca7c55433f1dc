/*
 * Holds an optional version string that Moshi can read from JSON and that can be written to an
 * Android Parcel.
 */
package com.sysazo.local.trafficmap.data.newsmainte

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnounceArticle(
    val version: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This single nullable string is the only value createFromParcel reads back, so any added
        // field needs a matching write and read in the same order.
        parcel.writeString(version)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnnounceArticle> {
            override fun createFromParcel(parcel: Parcel): AnnounceArticle {
                return AnnounceArticle(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AnnounceArticle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
