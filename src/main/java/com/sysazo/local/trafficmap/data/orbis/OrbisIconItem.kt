/*
 * Carries a speed-camera icon's coordinate and its optional type, speed limit, road type, road
 * name and direction, and passes it between Android components as a Parcelable. The secondary
 * constructors copy fields from either of two sources. From a map speed-camera spot, the speed
 * limit is left null. From a TrafficMapOrbis, the coordinate is a default Coord and the speed
 * limit and road type are left null. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order, so a change to one needs the same change to the other.
 */
package com.sysazo.local.trafficmap.data.orbis

import android.os.Parcel
import android.os.Parcelable

import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotSpeedCamera
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis

import parcel.ParcelIntWriter

/**
 * 速度計測器のアイテムのデータクラス
 *
 * @param coord 座標
 * @param type 種別
 * @param maxSpeed 最高速度
 * @param direction 方向
 * @param roadType 道路種別
 * @param roadName 道路名
 */
data class OrbisIconItem(
    val coord: Coord,
    val type: String? = null,
    val maxSpeed: Int? = null,
    val roadType: String? = null,
    val roadName: String? = null,
    val direction: String? = null
) : Parcelable {
    /**
     * NTMapSpotSpeedCameraからの変換コンストラクタ
     */
    constructor(
        coord: Coord,
        orbis: NTMapSpotSpeedCamera
    ) : this(coord, orbis.type, null, orbis.roadType, roadName = orbis.roadName, direction = orbis.direction)

    /**
     * orbisの変換コンストラクタ
     * 座標・最高速度・道路種別は設定されない
     */
    constructor(
        orbis: TrafficMapOrbis
    ) : this(Coord(), type = orbis.model, roadName = orbis.roadName, direction = orbis.direction)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        coord.writeToParcel(out, flags)
        out.writeString(type)
        // A null limit is written as a single 0. A present limit is written as a flag of 1
        // followed by the value, so 80 becomes 1 then 80, which createFromParcel reads back as a
        // flag and a value.
        if (maxSpeed == null) out.writeInt( 0) else ParcelIntWriter.writeIntPair(out, 1, maxSpeed)
        out.writeString(roadType)
        out.writeString(roadName)
        out.writeString(direction)
    }

    class Creator : Parcelable.Creator<OrbisIconItem> {
        override fun createFromParcel(parcel: Parcel): OrbisIconItem {
            // Reads in the order they were written: coord, type, speed-limit flag and value,
            // roadType, roadName, direction.
            return OrbisIconItem(
                coord = Coord.CREATOR.createFromParcel(parcel),
                type = parcel.readString(),
                maxSpeed = if (parcel.readInt() == 0) null else parcel.readInt(),
                roadType = parcel.readString(),
                roadName = parcel.readString(),
                direction = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrbisIconItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrbisIconItem> = Creator()
    }
}
