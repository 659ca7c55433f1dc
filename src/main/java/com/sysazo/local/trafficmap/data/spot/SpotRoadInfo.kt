/*
 * Holds road details for a spot, namely a name, mnaviCode and a direction name and code, read from
 * JSON by the generated adapter and passed around as a Parcelable. Strings go into the parcel
 * directly. Each nullable Int is written as a 1 or 0 flag and, when present, the value.
 */
package com.sysazo.local.trafficmap.data.spot

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpotRoadInfo(
    val name: String? = null,
    @Json(name = "mnavi_code") val mnaviCode: Int? = null,
    @Json(name = "direction_type_name") val directionTypeName: String? = null,
    @Json(name = "direction_type_code") val directionTypeCode: Int? = null
) : Parcelable {

    /**
     * True only when mnaviCode is exactly 2; null or any other code gives false.
     */
    fun isHighway(): Boolean = mnaviCode != null && mnaviCode == MNAVI_HIGHWAY_CODE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (mnaviCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mnaviCode)
        }
        parcel.writeString(directionTypeName)
        if (directionTypeCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(directionTypeCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SpotRoadInfo> {

        private const val MNAVI_HIGHWAY_CODE = 2

        /**
         * Named arguments are evaluated in the order written here, which matches the write order;
         * swapping two lines would read fields into the wrong slots.
         */
        override fun createFromParcel(parcel: Parcel): SpotRoadInfo = SpotRoadInfo(
            name = parcel.readString(),
            mnaviCode = if (parcel.readInt() != 0) parcel.readInt() else null,
            directionTypeName = parcel.readString(),
            directionTypeCode = if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int): Array<SpotRoadInfo?> = arrayOfNulls(size)
    }
}
