/*
 * Builds a concrete map icon that writes itself to an Android Parcel and is rebuilt by the nested
 * Creator, which is exposed as CREATOR. writeToParcel and createFromParcel must stay in lockstep:
 * the coordinate, a 0/1 flag then the optional icon id, four strings, a flag then the optional
 * map, and the tag list last. If either side adds or reorders a field without the other, every
 * later read shifts.
 */
package com.sysazo.local.trafficmap.data.mapicon

import android.os.Parcel
import android.os.Parcelable

import com.sysazo.local.trafficmap.data.Coord

import java.util.LinkedHashMap

data class MapIconItem(
    override val coord: Coord,
    override val iconResId: Int? = null,
    override var spotName: String? = null,
    override val provId: String? = null,
    override val spotId: String? = null,
    override val address: String? = null,
    override val detailKeys: Map<String, String>? = null,
    override val tags: List<String>? = null
) : BaseMapIconItem(
    coord,
    iconResId,
    spotName,
    provId,
    spotId,
    address,
    detailKeys,
    tags
) {

    /**
     * Nothing here writes file descriptors, so no special-content bits are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        coord.writeToParcel(parcel, flags)
        // A nullable Int has no Parcel form of its own, so a 0 flag means absent and a 1 flag is
        // followed by the value.
        if (iconResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconResId)
        }
        parcel.writeString(spotName)
        parcel.writeString(provId)
        parcel.writeString(spotId)
        parcel.writeString(address)
        if (detailKeys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the pairs so the reader knows how many key/value reads to make,
            // and the map's iteration order sets the pair order.
            parcel.writeInt(detailKeys.size)
            detailKeys.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        // A null list is written as length -1, which createStringArrayList reads back as null.
        parcel.writeStringList(tags)
    }

    class Creator : Parcelable.Creator<MapIconItem> {
        override fun createFromParcel(source: Parcel): MapIconItem {
            val coord = Coord.CREATOR.createFromParcel(source)
            // Mirrors the icon flag, and the second readInt happens only when the flag is
            // non-zero.
            val iconResId = if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            }
            val spotName = source.readString()
            val provId = source.readString()
            val spotId = source.readString()
            val address = source.readString()
            val detailKeys = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                // LinkedHashMap keeps the written pair order. A null read turns into an empty
                // string, and a repeated key overwrites the earlier pair, leaving fewer entries
                // than size.
                LinkedHashMap<String, String>(size).apply {
                    repeat(size) {
                        put(source.readString() ?: "", source.readString() ?: "")
                    }
                }
            }
            val tags = source.createStringArrayList()
            return MapIconItem(
                coord,
                iconResId,
                spotName,
                provId,
                spotId,
                address,
                detailKeys,
                tags
            )
        }

        override fun newArray(size: Int): Array<MapIconItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapIconItem> = Creator()
    }
}
