/*
 * Carries an enforcement-point icon's coordinate, direction, road name, roadRuby, road type and
 * optional speed limit, and passes it between Android components as a Parcelable. The secondary
 * constructor copies a police-trap map spot and turns a limit of zero or below into null, so a
 * limit of 0 is stored as no limit. writeToParcel and Creator.createFromParcel share one field
 * order, which differs from OrbisIconItem because maxSpeed comes last here.
 */
package com.sysazo.local.trafficmap.data.policetrap

import android.os.Parcel
import android.os.Parcelable

import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotPoliceTrap
import com.sysazo.local.trafficmap.data.Coord

import parcel.ParcelIntWriter

/**
 * 取締情報のアイテムのデータクラス
 */
data class PoliceTrapIconItem(
    val coord: Coord,
    val direction: String? = null,
    val roadName: String? = null,
    val roadRuby: String? = null,
    val roadType: String? = null,
    val maxSpeed: Int? = null
) : Parcelable {

    /**
     * [NTMapSpotPoliceTrap]からの変換コンストラクタ
     * 最高速度が0以下の場合はnullとする
     */
    constructor(
        coord: Coord,
        policeTrap: NTMapSpotPoliceTrap
    ) : this(
        coord = coord,
        direction = policeTrap.direction,
        roadName = policeTrap.roadName,
        roadRuby = policeTrap.roadRuby,
        roadType = policeTrap.roadType,
        maxSpeed = policeTrap.maxSpeed.run { if (toInt() > 0) this else null }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        coord.writeToParcel(out, flags)
        out.writeString(direction)
        out.writeString(roadName)
        out.writeString(roadRuby)
        out.writeString(roadType)
        // A null limit is written as one 0. A present limit is written as a flag of 1 followed by
        // the value, which matches the flag check in createFromParcel.
        if(maxSpeed == null) out.writeInt(0) else ParcelIntWriter.writeIntPair(out, 1, maxSpeed)
    }

    class Creator : Parcelable.Creator<PoliceTrapIconItem> {
        override fun createFromParcel(parcel: Parcel): PoliceTrapIconItem {
            // Each read takes the next value written by writeToParcel, so reordering either side
            // shifts every later field.
            return PoliceTrapIconItem(
                coord = Coord.CREATOR.createFromParcel(parcel),
                direction = parcel.readString(),
                roadName = parcel.readString(),
                roadRuby = parcel.readString(),
                roadType = parcel.readString(),
                maxSpeed = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PoliceTrapIconItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoliceTrapIconItem> = Creator()
    }
}
