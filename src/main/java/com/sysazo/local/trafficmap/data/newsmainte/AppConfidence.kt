/*
 * Holds two optional strings, sysazo and voicecontrol, which Moshi can read from JSON and which
 * can be written to an Android Parcel.
 */
package com.sysazo.local.trafficmap.data.newsmainte

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfidence(
    val sysazo: String? = null,
    val voicecontrol: String? = null
) : Parcelable {
    /**
     * Must match the read order in createFromParcel, sysazo then voicecontrol; both are Strings,
     * so a swap would go unnoticed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sysazo)
        parcel.writeString(voicecontrol)
    }

    /**
     * Returns 0 because the parcel contents include no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppConfidence> {
            override fun createFromParcel(parcel: Parcel): AppConfidence {
                // Reads both strings in the order writeToParcel wrote them, and a null that was
                // written reads back as null.
                return AppConfidence(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AppConfidence?> {
                return arrayOfNulls(size)
            }
        }
    }
}
