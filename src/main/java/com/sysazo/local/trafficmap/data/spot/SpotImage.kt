package com.sysazo.local.trafficmap.data.spot

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpotImage(
        val path: String? = null,
        val caption: String? = null,
        val link: String? = null,
        val copyright: String? = null,
        @Json(name = "screen_sizes") val screenSizes: List<String>? = null
) : Parcelable {

    /**
     * セキュアなURLに変換します
     */
    fun securePath(): String? = path?.replace("^http:".toRegex(), "https:")

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpotImage> = object : Parcelable.Creator<SpotImage> {
            // Reads the five fields in the same order writeToParcel writes them. Reordering either
            // side would shift every value into the wrong property.
            override fun createFromParcel(parcel: Parcel): SpotImage = SpotImage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<SpotImage?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null screenSizes list is written so that createStringArrayList reads it back as null,
     * keeping the round trip symmetric.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(caption)
        parcel.writeString(link)
        parcel.writeString(copyright)
        parcel.writeStringList(screenSizes)
    }
}
