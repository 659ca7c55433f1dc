package com.sysazo.local.trafficmap.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
        val path: String? = null,
        val caption: String? = null,
        val link: String? = null,
        val copyright: String? = null,
        @Json(name = "screen_sizes") val screenSizes: List<String>? = null
) : Parcelable {
    fun securePath() = path?.replace("^http:".toRegex(), "https:")

    override fun describeContents(): Int = 0
    /**
     * The write order must match the read order in createFromParcel, since Parcel fields are
     * positional.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(path)
        writeString(caption)
        writeString(link)
        writeString(copyright)
        writeStringList(screenSizes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            // createStringArrayList reads what writeStringList wrote, so a null list comes back as
            // null.
            override fun createFromParcel(parcel: Parcel) = Image(
                    path = parcel.readString(),
                    caption = parcel.readString(),
                    link = parcel.readString(),
                    copyright = parcel.readString(),
                    screenSizes = parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
