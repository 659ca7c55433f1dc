/*
 * Holds one record of eleven fields (nine strings and the flags isIcIn and isIcOut) that Moshi can
 * build from JSON and Android can pass between components as a Parcelable. writeToParcel writes
 * the fields in declaration order. Creator.createFromParcel reads them back in that same order, so
 * the two lists must change together.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icsapa

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapCircleIcInfo(
    val icId: String,
    val pathCode: String,
    val icName: String,
    val icNameEn: String,
    val icRuby: String,
    val isIcIn: Boolean,
    val isIcOut: Boolean,
    val lat: String,
    val lon: String,
    val roadName: String,
    val roadNameEn: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(icId)
            writeString(pathCode)
            writeString(icName)
            writeString(icNameEn)
            writeString(icRuby)
            // Parcel has no boolean write here, so each flag is stored as an int: 1 for true, 0
            // for false.
            writeInt(if (isIcIn) 1 else 0)
            writeInt(if (isIcOut) 1 else 0)
            writeString(lat)
            writeString(lon)
            writeString(roadName)
            writeString(roadNameEn)
        }
    }

    class Creator : Parcelable.Creator<TrafficMapCircleIcInfo> {
        /**
         * Each readString()!! throws if the parcel holds null at that position, since every field
         * is non-null.
         */
        override fun createFromParcel(parcel: Parcel): TrafficMapCircleIcInfo {
            return parcel.run {
                // Arguments are positional, so a parcel written as (icId, pathCode, ...,
                // isIcIn=true) comes back with 1 != 0 giving true for the sixth argument.
                TrafficMapCircleIcInfo(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readInt() != 0,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<TrafficMapCircleIcInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficMapCircleIcInfo> = Creator()
    }
}
