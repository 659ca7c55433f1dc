/*
 * Models one road segment of a traffic text report, decoded from JSON by Moshi-generated adapters
 * and passed between Android components as a Parcelable. The outer class and its three nested
 * types each write their fields in a fixed order in writeToParcel and read them back in that same
 * order in a secondary constructor, which their CREATOR companion calls. Nullable nested objects
 * are written as an int flag, 0 for null and 1 for present, and the object's own fields follow
 * only when the flag is 1.
 */
package com.sysazo.local.trafficmap.data.traffictext

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficTextRoadInfo(
    val roadName: String = "",
    val from: TrafficPoint? = null,
    val to: TrafficPoint? = null,
    val congestion: TrafficCode? = null,
    val cause: TrafficCode? = null,
    val regulation: TrafficCode? = null,
    val direction: String? = null,
    val time: Int = 0,
    val distance: Int = 0,
    @Json(name = "path_codes") val pathCodes: List<String>? = null,
    @Json(name = "start_path_codes") val startPathCodes: List<String>? = null
) : Parcelable {
    /**
     * Must read fields in exactly the order writeToParcel writes them, or every later field is
     * read from the wrong position. roadName uses !!, so a null string in that slot throws;
     * writeToParcel always writes the non-null roadName there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0}?.let {
            TrafficPoint.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            TrafficPoint.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            TrafficCode.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            TrafficCode.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            TrafficCode.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    /**
     * Each branch below writes the presence flag before the nested object, matching the takeIf
     * checks in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roadName)

        when (val tempItem1 = from) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The nested object writes its fields straight into this parcel, with no class
                // name, so the reader must call the matching CREATOR directly.
                tempItem1.writeToParcel(parcel, flags)
            }
        }

        when (val tempItem1 = to) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                tempItem1.writeToParcel(parcel, flags)
            }
        }

        when (val tempItem1 = congestion) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                tempItem1.writeToParcel(parcel, flags)
            }
        }

        when (val tempItem1 = cause) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                tempItem1.writeToParcel(parcel, flags)
            }
        }

        when (val tempItem1 = regulation) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                tempItem1.writeToParcel(parcel, flags)
            }
        }
        // direction may be null; writeString accepts null and readString returns it as null.
        parcel.writeString(direction)
        parcel.writeInt(time)
        parcel.writeInt(distance)
        parcel.writeStringList(pathCodes)
        parcel.writeStringList(startPathCodes)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Endpoint of the segment, with an optional coordinate and two optional strings.
     */
    @JsonClass(generateAdapter = true)
    data class TrafficPoint(
        var coord: Coordinate? = null,
        var name: String? = null,
        var suffix: String? = null
    ) : Parcelable {
        /**
         * Reads the coord flag first, then name and suffix, matching writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let {
                Coordinate.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            when (val tempItem1 = coord) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    tempItem1.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(name)
            parcel.writeString(suffix)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TrafficPoint> {
            override fun createFromParcel(parcel: Parcel): TrafficPoint {
                return TrafficPoint(parcel)
            }

            override fun newArray(size: Int): Array<TrafficPoint?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Written and read as two plain ints with no null flag; a missing Coordinate is handled only
     * by the flag in TrafficPoint.
     */
    @JsonClass(generateAdapter = true)
    data class Coordinate(
        var lat: Int = 0,
        var lon: Int = 0
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(lat)
            parcel.writeInt(lon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Coordinate> {
            override fun createFromParcel(parcel: Parcel): Coordinate {
                return Coordinate(parcel)
            }

            override fun newArray(size: Int): Array<Coordinate?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A code and display name pair used for congestion, cause and regulation; both strings may be
     * null in the parcel.
     */
    @JsonClass(generateAdapter = true)
    data class TrafficCode(
        var code: String? = null,
        var name: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TrafficCode> {
            override fun createFromParcel(parcel: Parcel): TrafficCode {
                return TrafficCode(parcel)
            }

            override fun newArray(size: Int): Array<TrafficCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lets Android rebuild a TrafficTextRoadInfo through the parcel constructor; newArray returns
     * an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<TrafficTextRoadInfo> {
        override fun createFromParcel(parcel: Parcel): TrafficTextRoadInfo {
            return TrafficTextRoadInfo(parcel)
        }

        override fun newArray(size: Int): Array<TrafficTextRoadInfo?> {
            return arrayOfNulls(size)
        }
    }
}
