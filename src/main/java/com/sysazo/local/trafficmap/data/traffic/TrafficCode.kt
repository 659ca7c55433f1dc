/*
 * Carries a traffic congestion code and its display name. Instances are read from JSON through a
 * generated Moshi adapter and passed between Android components as a Parcelable. The code string
 * chooses a colour and a text resource. Only "2" and "3" get their own resources; every other
 * code, null included, is treated as fine.
 */
package com.sysazo.local.trafficmap.data.traffic

import android.os.Parcel
import android.os.Parcelable
import app.resources.ColorResources
import app.resources.StringIds
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficCode(val code: String? = null,
                       val name: String? = null) : Parcelable {
    fun isFine(): Boolean {
        return code == CONGESTION_CODE_FINE
    }

    fun isCongestion(): Boolean {
        return code == CONGESTION_CODE_CONGESTION
    }

    fun isJam(): Boolean {
        return code == CONGESTION_CODE_JAM
    }

    /**
     * A null or unknown code gets the fine colour here, even though isFine returns false for it.
     */
    fun trafficColorRes(): Int {
        return when (code) {
            CONGESTION_CODE_CONGESTION -> ColorResources.traffic_code_congestion_color
            CONGESTION_CODE_JAM -> ColorResources.traffic_code_jam_color
            else -> ColorResources.traffic_code_fine_color
        }
    }

    fun trafficTextRes(): Int {
        return when (code) {
            CONGESTION_CODE_CONGESTION -> StringIds.traffic_code_congestion
            CONGESTION_CODE_JAM -> StringIds.traffic_code_jam
            else -> StringIds.traffic_code_fine
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order (code, then name) must match the read order in Creator.createFromParcel, or the
     * fields come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<TrafficCode> {
        override fun createFromParcel(parcel: Parcel): TrafficCode {
            return TrafficCode(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TrafficCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val CONGESTION_CODE_FINE = "1"
        private const val CONGESTION_CODE_CONGESTION = "2"
        private const val CONGESTION_CODE_JAM = "3"

        @JvmField
        val CREATOR: Parcelable.Creator<TrafficCode> = Creator()
    }
}
