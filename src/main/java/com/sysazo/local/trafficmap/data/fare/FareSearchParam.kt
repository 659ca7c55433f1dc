/*
 * Carries a toll fare search through a Parcel: the entry and exit interchanges, the charge
 * division, the time basis, the search time and the payment kind. Writing and reading walk the
 * fields in the same fixed order, so the two methods must change together.
 */
package com.sysazo.local.trafficmap.data.fare

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis
import com.sysazo.local.trafficmap.data.setting.ChargeDivision

import java.util.Date

@Keep
data class FareSearchParam(
    val inIc: IcSapa.Ic,
    val outIc: IcSapa.Ic,
    val chargeDivision: ChargeDivision,
    val routeTimeBasis: RouteTimeBasis,
    val routeSearchTimeDate: Date,
    val etcType: EtcType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each interchange writes itself inline, with no null marker, and its own creator reads it
        // back at the same position.
        inIc.writeToParcel(parcel, flags)
        outIc.writeToParcel(parcel, flags)
        // Enums are written by name, so renaming a constant breaks values parcelled under the old
        // name.
        parcel.writeString(chargeDivision.name)
        parcel.writeString(routeTimeBasis.name)
        parcel.writeSerializable(routeSearchTimeDate)
        parcel.writeString(etcType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FareSearchParam> {
            override fun createFromParcel(parcel: Parcel): FareSearchParam {
                return FareSearchParam(
                    inIc = parcelableCreator<IcSapa.Ic>().createFromParcel(parcel),
                    outIc = parcelableCreator<IcSapa.Ic>().createFromParcel(parcel),
                    chargeDivision = ChargeDivision.valueOf(parcel.readString()!!),
                    routeTimeBasis = RouteTimeBasis.valueOf(parcel.readString()!!),
                    routeSearchTimeDate = parcel.readSerializable() as Date,
                    etcType = EtcType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<FareSearchParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
