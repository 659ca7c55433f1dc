/*
 * Holds one traffic report decoded from JSON by Moshi, with the snake_case keys road_name and
 * path_codes mapped onto camelCase properties, and sorts it into a TrafficInfoType. The report can
 * be passed between Android components through hand-written Parcel code. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. Most nullable fields are
 * written as a 0/1 presence flag followed by the value only when the flag is 1.
 */
package com.sysazo.local.trafficmap.data.traffic

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficInfo(
    @Json(name = "road_name") val roadName: String? = null,
    val from: TrafficPoint? = null,
    val to: TrafficPoint? = null,
    // 2 => CONGESTION, 3 => JAM
    val congestion: TrafficCode? = null,
    val cause: TrafficCode? = null,
    val regulation: TrafficCode? = null,
    val direction: String? = null,
    val time: Int? = null,
    val distance: Int? = null,
    val periods: List<TrafficPeriod>? = null,
    @Json(name = "path_codes") val pathCodes: List<String>? = null
) : Parcelable {

    /**
     * This is true whenever a congestion code object is present, even if its code is neither "2"
     * nor "3", so type() can still return a non-congestion type.
     */
    val isCongestionInfo: Boolean
        get() = congestion != null

    // Checked in order: congestion code, regulation code range, cause code range; falls back to REGULATION.
    fun type(): TrafficInfoType {
        var type: TrafficInfoType? = null

        // A code string "3" gives JAM; any other string leaves type null so the regulation and
        // cause checks still run.
        congestion?.code?.run {
            type = when (this) {
                CONGESTION_CODE_CONGESTION -> TrafficInfoType.CONGESTION
                CONGESTION_CODE_JAM -> TrafficInfoType.JAM
                else -> null
            }
        }

        if (type == null) {
            // A code such as "150" becomes CLOSURE and "650" becomes CHAIN_REGULATION; a
            // non-numeric code fails toIntOrNull and is skipped.
            regulation?.code?.toIntOrNull()?.also { code ->
                type = when (code) {
                    in CLOSURE_CODE_RANGE -> TrafficInfoType.CLOSURE
                    in CHAIN_REGULATION_CODE_RANGE -> TrafficInfoType.CHAIN_REGULATION
                    else -> null
                }
            }
        }

        if (type == null) {
            // A cause code "400" is ACCIDENT but "500" is not, because until excludes the end
            // value; a regulation code already matched above takes priority over any cause.
            cause?.code?.toIntOrNull()?.also { code ->
                type = when (code) {
                    in ACCIDENT_CODE_RANGE_1, in ACCIDENT_CODE_RANGE_2 -> TrafficInfoType.ACCIDENT
                    else -> null
                }
            }
        }

        // A report with no matching code, or with no codes at all, is reported as REGULATION
        // rather than null.
        return type ?: TrafficInfoType.REGULATION
    }

    companion object {

        private const val CONGESTION_CODE_CONGESTION = "2"

        private const val CONGESTION_CODE_JAM = "3"

        /**
         * This range is the same as ACCIDENT_CODE_RANGE_1, but it is applied to the regulation
         * code, while that one is applied to the cause code.
         */
        private val CLOSURE_CODE_RANGE = 100 until 200

        private val CHAIN_REGULATION_CODE_RANGE = 600 until 700

        private val ACCIDENT_CODE_RANGE_1 = 100 until 200

        private val ACCIDENT_CODE_RANGE_2 = 300 until 500

        @JvmField
        val CREATOR: Parcelable.Creator<TrafficInfo> = Creator()
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(roadName)
        // The flag lets the reader tell an absent point from a present one before it tries to read
        // the nested object.
        if (from == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            from.writeToParcel(parcel, flags)
        }

        if (to == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            to.writeToParcel(parcel, flags)
        }

        if (congestion == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            congestion.writeToParcel(parcel, flags)
        }

        if (cause == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cause.writeToParcel(parcel, flags)
        }

        if (regulation == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            regulation.writeToParcel(parcel, flags)
        }

        parcel.writeString(direction)

        // With the flag, a time of 0 stays distinct from a null time.
        if (time == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(time)
        }

        if (distance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(distance)
        }

        // The list is written as a flag, then its size, then each element, so the reader knows how
        // many elements to read.
        if (periods == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(periods.size)
            periods.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // writeStringList encodes null itself, so no flag is needed; createStringArrayList reads
        // it back.
        parcel.writeStringList(pathCodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrafficInfo> {
        override fun createFromParcel(parcel: Parcel): TrafficInfo {
            // Each argument reads from the parcel in turn, so this order must match writeToParcel
            // exactly; a zero flag skips the value.
            return TrafficInfo(
                roadName = parcel.readString(),
                from = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<TrafficPoint>().createFromParcel(parcel) },
                to = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<TrafficPoint>().createFromParcel(parcel) },
                congestion = parcel.readInt().takeIf { it != 0 }?.let { TrafficCode.CREATOR.createFromParcel(parcel) },
                cause = parcel.readInt().takeIf { it != 0 }?.let { TrafficCode.CREATOR.createFromParcel(parcel) },
                regulation = parcel.readInt().takeIf { it != 0 }?.let { TrafficCode.CREATOR.createFromParcel(parcel) },
                direction = parcel.readString(),
                time = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                distance = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                periods = parcel.readInt().takeIf { it != 0 }?.let {
                    // For example, a stored size of 2 reads two TrafficPeriod objects, and an
                    // empty list comes back as empty, not null.
                    val size = parcel.readInt()
                    ArrayList<TrafficPeriod>(size).apply {
                        repeat(size) { add(parcelableCreator<TrafficPeriod>().createFromParcel(parcel)) }
                    }
                },
                pathCodes = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<TrafficInfo?> {
            return arrayOfNulls(size)
        }
    }
}
