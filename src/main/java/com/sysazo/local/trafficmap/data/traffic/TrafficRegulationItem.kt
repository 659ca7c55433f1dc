/*
 * Holds one traffic regulation entry and turns its fields into display strings for a period, a
 * section and a road name with direction. It also passes the entry between Android components as a
 * Parcelable. writeToParcel and CREATOR must write and read the same fields in the same order. The
 * nullable regulationType and length are each preceded by an int flag: 1 when a value follows and
 * 0 when none does.
 */
package com.sysazo.local.trafficmap.data.traffic

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.DateFormat
import java.util.Date
import app.resources.IntegerResources
import app.traffic.RestrictionType

class TrafficRegulationItem(
    val regulationType: RestrictionType? = null,
    val coord: Coord,
    val roadName: String? = null,
    val fromName: String? = null,
    val toName: String? = null,
    val regulationId: Int = Int.MIN_VALUE,
    val cause: String? = null,
    val regulation: String? = null,
    val length: Int? = null,
    val direction: Int = Int.MAX_VALUE,
    val startTime: Date? = null,
    val endTime: Date? = null,
) : Parcelable {

    /**
     * チェーンの規制がされているか。
     */
    fun hasChainRegulation(): Boolean {
        // True only for the two ids held in ID_NEED_CHAIN and ID_FITTED_CHAIN. The default
        // Int.MIN_VALUE never matches.
        return regulationId == ID_NEED_CHAIN || regulationId == ID_FITTED_CHAIN
    }

    /**
     * 期間を表す文字列を取得する。
     */
    fun period(): String? {
        val startPeriod = startTime?.let {
            "${DateFormat.DATETIME_EXCLUDE_YEAR_SIMPLE.toString(it)} "
        }.orEmpty()
        val finishPeriod = endTime?.let {
            " ${DateFormat.DATETIME_EXCLUDE_YEAR_SIMPLE.toString(it)} "
        }.orEmpty()
        // Returns null when both times are null. With only a start the result is "S ~", with only
        // an end "~ E ", and with both "S ~ E ", where S and E are the formatted dates.
        return if (startPeriod.isBlank() && finishPeriod.isBlank()) null else "$startPeriod~$finishPeriod"
    }

    /**
     * 道路名称を進行方向の文字列と一緒に取得する。
     */
    fun roadNameDirection(context: Context): String? {
        return roadName?.let {
            val arr = context.resources.obtainTypedArray(IntegerResources.map_traffic_direction)
            // A direction of 0, a negative one or one past the array's end, including the default
            // Int.MAX_VALUE, gives no direction text, and the outer elvis then returns the bare
            // roadName.
            val direction = direction.takeIf { it != 0 && it in 0 until arr.length() }
            val nameWithDirection =
                direction?.let { arr.getString(it) }?.let { (roadName ?: "") + " " + it }
            // The TypedArray is recycled before returning so its resources can be reused.
            arr.recycle()
            nameWithDirection
        } ?: roadName
    }

    /**
     * 開始地点と終了地点の文字列を取得する。
     */
    fun section(): String? {
        val start = fromName?.takeIf(String::isNotBlank)?.let { "$it " }.orEmpty()
        val end = toName?.takeIf(String::isNotBlank)?.let { " $it" }.orEmpty()
        // Blank or null names are dropped. For example, fromName "A" with a blank toName gives "A
        // ~", and two blank names give null.
        return if (start.isBlank() && end.isBlank()) null else "$start~$end"
    }

    fun trafficRegulationType(): TrafficRegulationType? {
        // Null when regulationType is null; otherwise whatever the findByNTType lookup returns.
        return regulationType?.let {
            TrafficRegulationType.findByNTType(
                it
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by name, so createFromParcel can rebuild it with valueOf only while
        // that name still exists in RestrictionType.
        regulationType?.let { regulationType ->
            parcel.writeInt(1)
            parcel.writeString(regulationType.name)
        } ?: run {
            parcel.writeInt(0)
        }
        coord.writeToParcel(parcel, flags)
        parcel.writeString(roadName)
        parcel.writeString(fromName)
        parcel.writeString(toName)
        parcel.writeInt(regulationId)
        parcel.writeString(cause)
        parcel.writeString(regulation)
        length?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(direction)
        // The dates go through Java serialization and are cast back to Date? in createFromParcel.
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val ID_NEED_CHAIN = 602
        private const val ID_FITTED_CHAIN = 603

        @JvmField
        val CREATOR: Parcelable.Creator<TrafficRegulationItem> = object : Parcelable.Creator<TrafficRegulationItem> {
            override fun createFromParcel(parcel: Parcel) : TrafficRegulationItem{
                return TrafficRegulationItem(
                    regulationType = if (parcel.readInt() == 0) null else {
                        RestrictionType.valueOf(parcel.readString()!!)
                    },
                    coord = com.sysazo.local.trafficmap.data.Coord.CREATOR.createFromParcel(parcel),
                    roadName = parcel.readString(),
                    fromName = parcel.readString(),
                    toName = parcel.readString(),
                    regulationId = parcel.readInt(),
                    cause = parcel.readString(),
                    regulation = parcel.readString(),
                    length = if (parcel.readInt() == 0) null else {
                        parcel.readInt()
                    },
                    direction = parcel.readInt(),
                    startTime = parcel.readSerializable() as Date?,
                    endTime = parcel.readSerializable() as Date?
                )
            }

            override fun newArray(size: Int): Array<TrafficRegulationItem?> {
                return arrayOfNulls<TrafficRegulationItem?>(size)
            }
        }
    }

}
