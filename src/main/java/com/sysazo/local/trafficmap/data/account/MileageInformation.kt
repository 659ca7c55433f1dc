/*
 * Holds a user's mileage data, read from JSON by a generated Moshi adapter and passed between
 * Android components as a Parcelable. Each field is nullable and has a default. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same fixed order. The nested
 * MileagePointInfo is written inline through its own writeToParcel.
 */
package com.sysazo.local.trafficmap.data.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A key missing from the JSON gets the default shown here through the adapter's mask constructor.
 * An explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class MileageInformation(
    val mileagePoint: Int? = 0,
    val pointInfo: MileagePointInfo? = null,
    val latestGrantPlusPointInfo: String? = null,
    val accumulatedPoint: Int? = 0,
    @Json(name = "mileagedistance")
    val mileageDistance: String? = null,
    val mileageMember: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeInt cannot carry null, so each nullable Int, Boolean and pointInfo gets a 0/1
     * presence flag before its value. For example, mileagePoint = 5 writes 1 then 5, and null
     * writes only 0. Strings go straight to writeString, which records null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mileagePoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mileagePoint)
        }
        if (pointInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pointInfo.writeToParcel(dest, flags)
        }
        dest.writeString(latestGrantPlusPointInfo)
        if (accumulatedPoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accumulatedPoint)
        }
        dest.writeString(mileageDistance)
        if (mileageMember == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as the int 1 or 0, and read back as true for any non-zero
            // value.
            dest.writeInt(if (mileageMember == true) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<MileageInformation> {
        /**
         * Arguments are read in exactly the order writeToParcel wrote them. Reordering either side
         * shifts every later read onto the wrong field.
         */
        override fun createFromParcel(source: Parcel): MileageInformation {
            return MileageInformation(
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    // The nested object has no header of its own, so its fields are read straight
                    // from the current parcel position, matching pointInfo.writeToParcel.
                    MileagePointInfo.CREATOR.createFromParcel(source)
                },
                source.readString(),
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                source.readString(),
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<MileageInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MileageInformation> = Creator()
    }
}
