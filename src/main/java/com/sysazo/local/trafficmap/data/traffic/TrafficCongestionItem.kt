/*
 * Holds one congestion entry for a road and moves it across Android Parcels. writeToParcel writes
 * the fields in a fixed order, putting a 0 or 1 presence marker before each enum and Int value,
 * while roadName, fromName and toName are written directly. Creator.createFromParcel reads them
 * back in that same order, so any change on one side must be mirrored on the other. fromToName
 * builds a display span from the two endpoint names.
 */
package com.sysazo.local.trafficmap.data.traffic

import android.os.Parcel
import android.os.Parcelable
import strings.StringFormatter
import parcel.ParcelIntWriter

data class TrafficCongestionItem(
    val roadType: TrafficCongestionRoadType? = null,
    val detailRoadType: TrafficCongestionDetailRoadType? = null,
    val roadName: String? = null,
    val jamType: TrafficCongestionType? = null,
    val fromName: String? = null,
    val toName: String? = null,
    val length: Int? = null,
    val travelTime: Int? = null
) : Parcelable {
    /**
     * Blank names count as absent. For example, fromName "X" with toName "  " joins only "X" and
     * the separator, and the result is null when both names are blank.
     */
    fun fromToName(): String? {
        return if (!fromName.isNullOrBlank() && !toName.isNullOrBlank()) {
            StringFormatter.join(fromName, "〜", toName)
        } else if (!fromName.isNullOrBlank()) {
            StringFormatter.join(fromName, "〜")
        } else if (!toName.isNullOrBlank()) {
            StringFormatter.join("〜", toName)
        } else {
            null
        }
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable value is preceded by a marker: 0 for null, 1 for present.
        with(out) {
            if (roadType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Enums are stored by constant name, so if the reader's enum lacks that name,
                // valueOf throws.
                writeString(roadType.name)
            }

            if (detailRoadType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(detailRoadType.name)
            }

            // Plain strings carry no marker because Parcel.writeString records null itself.
            writeString(roadName)

            if (jamType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(jamType.name)
            }

            writeString(fromName)
            writeString(toName)

            if (length == null) {
                writeInt(0)
            } else {
                // The reader expects marker 1 followed by the value, so this call must leave those
                // two ints in that order.
                ParcelIntWriter.writeIntPair(this, 1, length)
            }

            if (travelTime == null) {
                writeInt(0)
            } else {
                ParcelIntWriter.writeIntPair(this, 1, travelTime)
            }
        }
    }

    class Creator : Parcelable.Creator<TrafficCongestionItem> {
        /**
         * Kotlin evaluates arguments left to right, so each marker readInt runs before its value
         * is read. The `!!` throws if a marker of 1 is followed by a null string.
         */
        override fun createFromParcel(parcel: Parcel): TrafficCongestionItem {
            return with(parcel) {
                TrafficCongestionItem(
                    if (readInt() == 0) null else TrafficCongestionRoadType.valueOf(readString()!!),
                    if (readInt() == 0) null else TrafficCongestionDetailRoadType.valueOf(readString()!!),
                    readString(),
                    if (readInt() == 0) null else TrafficCongestionType.valueOf(readString()!!),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<TrafficCongestionItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficCongestionItem> = Creator()
    }
}
