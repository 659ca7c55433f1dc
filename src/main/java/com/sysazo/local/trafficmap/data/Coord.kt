/*
 * Holds a coordinate as integer lat and lon plus a double altitude, with MAX_VALUE defaults
 * marking unset values, and moves it through an Android Parcel via writeToParcel and the CREATOR
 * factory.
 */
package com.sysazo.local.trafficmap.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.sysazo.components.common.location.NTGeoLocation
import com.squareup.moshi.JsonClass

private const val INVALID_COORD = Int.MAX_VALUE

@Keep
@JsonClass(generateAdapter = true)
data class Coord(var lat: Int = INVALID_COORD, var lon: Int = INVALID_COORD, val alt: Double = Double.MAX_VALUE) : Parcelable {

    /**
     * The write order lat, lon, alt must match the read order in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(lat)
        writeInt(lon)
        writeDouble(alt)
    }

    override fun describeContents() = 0

    /**
     * Only lat and lon are checked; alt is ignored both here and in equalLatLon.
     */
    fun isValid() = lat != INVALID_COORD && lon != INVALID_COORD

    fun toStringLatLon() = "$lat,$lon"

    fun equalLatLon(coord: Coord) = lat == coord.lat && lon == coord.lon

    fun toStringLatLonDegree(): String {
        val location = NTGeoLocation(lat, lon)
        return "${location.latitude},${location.longitude}"
    }

    class Creator : Parcelable.Creator<Coord> {
        override fun createFromParcel(parcel: Parcel) = Coord(parcel.readInt(), parcel.readInt(), parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<Coord>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coord> = Creator()
    }
}
