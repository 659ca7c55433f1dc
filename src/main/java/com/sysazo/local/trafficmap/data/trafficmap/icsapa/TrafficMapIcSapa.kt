/*
 * Carries one circle-shaped map marker (centre cx/cy, radius r) with its path code, area tag,
 * comma-separated types, optional slash-and-comma coded info text and optional list of
 * TrafficMapCircleIcInfo between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, including the flag-then-count
 * encoding of the nullable list, or reads shift onto the wrong fields.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icsapa

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TrafficMapIcSapa(
    val id: Int,
    val pathCode: String,
    val areaTag: String,
    val cx: Int,
    val cy: Int,
    val r: Int,
    val type: String,
    val sapaInfo: String?,
    val icInfoList: List<TrafficMapCircleIcInfo>?,
) : Parcelable {

    /**
     * Split once at construction; a type of "a,b" gives ["a","b"], and an empty type gives a
     * single empty string.
     */
    val typeList: List<String> = type.split(",")

    /**
     * Parsed again on every call; "x/y,z/w" becomes two TrafficMapSapaInfo(x,y) and (z,w), text
     * after a second slash is dropped, and an entry with no slash makes it[1] throw.
     */
    fun sapaInfoList(): List<TrafficMapSapaInfo>? {
        return sapaInfo?.split(",")
            ?.map { sapaInfoString ->
                sapaInfoString.split("/").let {
                    TrafficMapSapaInfo(it[0], it[1])
                }
            }
    }

    class Creator : Parcelable.Creator<TrafficMapIcSapa> {
        override fun createFromParcel(source: Parcel): TrafficMapIcSapa {
            return TrafficMapIcSapa(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString(),
                if (source.readInt() != 0) {
                    ArrayList<TrafficMapCircleIcInfo>().apply {
                        repeat(source.readInt()) { add(TrafficMapCircleIcInfo.CREATOR.createFromParcel(source)) }
                    }
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<TrafficMapIcSapa?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrafficMapIcSapa> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format read back positionally by Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(pathCode)
        dest.writeString(areaTag)
        dest.writeInt(cx)
        dest.writeInt(cy)
        dest.writeInt(r)
        dest.writeString(type)
        dest.writeString(sapaInfo)
        if (icInfoList != null) {
            dest.writeInt(1)
            dest.writeInt(icInfoList.size)
            icInfoList.forEach { it.writeToParcel(dest, flags) }
        } else {
            dest.writeInt(0)
        }
    }
}
