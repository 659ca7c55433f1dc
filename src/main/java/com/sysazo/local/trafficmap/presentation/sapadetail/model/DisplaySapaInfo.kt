/*
 * Holds the display data for one SAPA detail page and makes it Parcelable. writeToParcel and
 * createFromParcel must process the fields in the same fixed order. Enum values travel as their
 * names, and the optional facility list is stored as a presence flag followed by a count.
 */
package com.sysazo.local.trafficmap.presentation.sapadetail.model

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.trafficmap.data.sapa.ParkingStatus
import com.sysazo.local.trafficmap.data.spot.Spot
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapSapaFacility
import com.sysazo.local.trafficmap.presentation.sapadetail.page.SapaDetailPageType

data class DisplaySapaInfo(
        val mapCode: String,
        val name: String,
        val type: SapaDetailPageType,
        val parkingStatus: ParkingStatus?,
        val largeCarParkingStatus: ParkingStatus?,
        val facilities: List<TrafficMapSapaFacility>?,
        val spotData: Spot?
) : Parcelable {

    /** Parcelable **/

    override fun describeContents() = 0

    /**
     * Any field added here must be read back at the same position in createFromParcel, or every
     * later read shifts. The page type is written by name so valueOf can restore it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mapCode)
        parcel.writeString(name)
        parcel.writeString(type.name)
        parcel.writeParcelable(parkingStatus, flags)
        parcel.writeParcelable(largeCarParkingStatus, flags)
        // 有無フラグ、件数、各要素の順に書き込む
        facilities?.let {
            // Two facilities write 1, 2 and then two names. An empty list writes 1, 0. A null list
            // writes only 0, which the reader turns back into null rather than an empty list.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { facility ->
                parcel.writeString(facility.name)
            }
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(spotData, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisplaySapaInfo> {
            override fun createFromParcel(parcel: Parcel): DisplaySapaInfo {
                // Reads in write order. The !! calls rely on mapCode, name and type being non-null
                // when written, which their non-null types guarantee.
                return DisplaySapaInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        SapaDetailPageType.valueOf(parcel.readString()!!),
                        parcel.readParcelable(DisplaySapaInfo::class.java.classLoader),
                        parcel.readParcelable(DisplaySapaInfo::class.java.classLoader),
                        if (parcel.readInt() == 0) null else {
                            // Only reached when the flag was non-zero. The count presizes the list
                            // and bounds the loop.
                            val size = parcel.readInt()
                            ArrayList<TrafficMapSapaFacility>(size).apply {
                                repeat(size) {
                                    // Names map back through valueOf, which throws if a written
                                    // name matches no constant.
                                    add(TrafficMapSapaFacility.valueOf(parcel.readString()!!))
                                }
                            }
                        },
                        parcel.readParcelable(DisplaySapaInfo::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<DisplaySapaInfo?> = arrayOfNulls(size)
        }
    }

}
