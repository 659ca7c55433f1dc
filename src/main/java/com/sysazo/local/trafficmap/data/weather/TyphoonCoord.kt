/*
 * Holds a typhoon position as latitude and longitude, decoded from JSON and writable to an Android
 * Parcel.
 */
package com.sysazo.local.trafficmap.data.weather

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TyphoonCoord(
    val lat: Double,
    val lon: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The values are written as lat then lon without names, so createFromParcel must read them in
     * this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
    }

    class Creator : Parcelable.Creator<TyphoonCoord> {
        /**
         * Kotlin evaluates arguments in the order they are written, so lat is read before lon,
         * matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): TyphoonCoord {
            return TyphoonCoord(
                lat = parcel.readDouble(),
                lon = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<TyphoonCoord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TyphoonCoord> = Creator()
    }
}
