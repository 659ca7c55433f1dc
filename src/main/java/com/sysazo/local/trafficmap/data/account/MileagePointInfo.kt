/*
 * Describes how a mileage point entry is shown, as five optional strings. It is read from JSON by
 * a generated Moshi adapter and can be written to a Parcel, including inline inside
 * MileageInformation.
 */
package com.sysazo.local.trafficmap.data.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MileagePointInfo(
    val color: String? = null,
    val icon: String? = null,
    val text: String? = null,
    val type: String? = null,
    val version: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The five strings are written in declaration order, and writeString accepts null.
     * createFromParcel reads them back in the same order, so the two lists must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeString(icon)
        dest.writeString(text)
        dest.writeString(type)
        dest.writeString(version)
    }

    class Creator : Parcelable.Creator<MileagePointInfo> {
        /**
         * No presence flags are needed because readString returns null for a null written by
         * writeString.
         */
        override fun createFromParcel(source: Parcel): MileagePointInfo {
            return MileagePointInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<MileagePointInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MileagePointInfo> = Creator()
    }
}
