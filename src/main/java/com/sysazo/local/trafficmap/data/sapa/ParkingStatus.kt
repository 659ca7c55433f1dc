/*
 * Holds a parking status of code, text and update time, which Moshi fills from JSON and Android
 * passes between components as a Parcelable; statusIcon maps the code to one of four drawables.
 */
package com.sysazo.local.trafficmap.data.sapa

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.resources.DrawableResources

@JsonClass(generateAdapter = true)
data class ParkingStatus(
    val code: String?,
    val text: String?,
    @Json(name = "update_time")
    val updateTime: String?
) : Parcelable {
    /**
     * Only the exact strings "0", "1" and "2" pick the empty, crowded and full icons. A null code,
     * or any other value such as "3", falls to the unknown icon.
     */
    val statusIcon: Int
        get() {
            return when (code) {
                "0" -> DrawableResources.vector_parking_status_empty
                "1" -> DrawableResources.vector_parking_status_crowded
                "2" -> DrawableResources.vector_parking_status_full
                else -> DrawableResources.vector_parking_status_unknown
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings in constructor order. createFromParcel reads them back in that same
     * order, so the two must always change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)

        parcel.writeString(text)

        parcel.writeString(updateTime)

    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingStatus> {
            override fun createFromParcel(parcel: Parcel) = ParkingStatus(
                parcel.readString(),

                parcel.readString(),

                parcel.readString()
            )


            override fun newArray(size: Int) = arrayOfNulls<ParkingStatus>(size)
        }
    }
}
