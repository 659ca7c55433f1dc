/*
 * Holds an optional count and an optional list of Spot, which Moshi fills from JSON and Android
 * passes between components as a Parcelable. Each nullable field goes into the parcel as a 1 or 0
 * presence flag followed by its data. CREATOR reads that same sequence back, so writeToParcel and
 * createFromParcel must change together.
 */
package com.sysazo.local.trafficmap.data.spot

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpotResponse(
    val count: Count? = null,
    val items: List<Spot>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            count.writeToParcel(parcel, flags)
        }
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many Spot entries follow. An empty list
            // writes flag 1 and size 0 and comes back as an empty list, not null.
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SpotResponse> {
        override fun createFromParcel(parcel: Parcel): SpotResponse {
            val count = if (parcel.readInt() != 0) parcelableCreator<Count>().createFromParcel(parcel) else null
            var items: ArrayList<Spot>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                items = ArrayList(size)
                for (i in 0 until size) {
                    items.add(Spot.CREATOR.createFromParcel(parcel))
                }
            }
            return SpotResponse(
                count = count,
                items = items
            )
        }

        override fun newArray(size: Int): Array<SpotResponse?> = arrayOfNulls(size)
    }
}
