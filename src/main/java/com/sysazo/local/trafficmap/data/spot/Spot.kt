/*
 * Spot holds a place record that Moshi decodes from JSON through a generated adapter, with
 * snake_case keys mapped to the annotated properties, and that travels between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and the nested Creator reads
 * them back in that same order, so adding or reordering a field means changing both together.
 * Nullable numbers, booleans, provider, details and detailKeys each carry an int presence flag
 * first, while strings and string lists use Parcel's own null encoding.
 */
package com.sysazo.local.trafficmap.data.spot

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import java.util.LinkedHashMap

@Keep
@JsonClass(generateAdapter = true)
data class Spot(
    @Json(name = "address_code") val addressCode: String? = null,
    val types: List<String>? = null,
    val code: String? = null,
    var distance: Int? = null,
    @Json(name = "address_name") var addressName: String? = null,
    val ruby: String? = null,
    @Json(name = "display_phone") val displayPhone: String? = null,
    var coord: Coord = Coord(),
    val provider: Provider? = null,
    var phone: String? = null,
    var name: String? = null,
    val details: List<SpotDetail>? = null,
    val detailKeys: Map<String, String>? = null,
    @Json(name = "with_parking") val withParking: Boolean? = null,
    val mapIconTags: List<String>? = null,
    val isHighway: Boolean? = null,
    val isGuideLocation: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(addressCode)
        writeStringList(types)
        writeString(code)
        // The local copy is needed because distance is a var, and Kotlin will not smart-cast a
        // mutable property to non-null.
        val distance = this@Spot.distance
        if (distance == null) writeInt(0) else {
            writeInt(1)
            writeInt(distance)
        }
        writeString(addressName)
        writeString(ruby)
        writeString(displayPhone)
        // The non-null coord is written with no presence flag, and the Creator reads it at this
        // same position through Coord.CREATOR.
        coord.writeToParcel(dest, flags)
        if (provider == null) writeInt(0)
        else {
            writeInt(1)
            provider.writeToParcel(dest, flags)
        }
        writeString(phone)
        writeString(name)
        if (details == null) writeInt(0) else {
            writeInt(1)
            // Writing the count first lets the reader presize the list and loop exactly that many
            // times.
            writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(dest, flags)
            }
        }
        if (detailKeys == null) writeInt(0) else {
            writeInt(1)
            writeInt(detailKeys.size)
            // Keys and values alternate after the count, so the map {a=1, b=2} becomes 1, 2, "a",
            // "1", "b", "2".
            for ((key, value) in detailKeys) {
                writeString(key)
                writeString(value)
            }
        }
        if (withParking == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (withParking) 1 else 0)
        }
        writeStringList(mapIconTags)
        if (isHighway == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isHighway) 1 else 0)
        }
        // isGuideLocation cannot be null, so it is a bare 0 or 1 with no presence flag.
        writeInt(if (isGuideLocation) 1 else 0)
    }

    class Creator : Parcelable.Creator<Spot> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): Spot = with(source) {
            Spot(
                addressCode = readString(),
                types = createStringArrayList(),
                code = readString(),
                distance = if (readInt() == 0) null else readInt(),
                addressName = readString(),
                ruby = readString(),
                displayPhone = readString(),
                coord = Coord.CREATOR.createFromParcel(this),
                provider = if (readInt() == 0) null else parcelableCreator<Provider>().createFromParcel(this),
                phone = readString(),
                name = readString(),
                details = if (readInt() == 0) null else {
                    val size = readInt()
                    val list = ArrayList<SpotDetail>(size)
                    repeat(size) { list.add(SpotDetail.CREATOR.createFromParcel(this)) }
                    list
                },
                detailKeys = if (readInt() == 0) null else {
                    val size = readInt()
                    // LinkedHashMap keeps entries in the order they were written; the cast is
                    // unchecked because readString returns nullable strings.
                    val map = LinkedHashMap<String?, String?>(size)
                    repeat(size) { map.put(readString(), readString()) }
                    map as Map<String, String>
                },
                withParking = if (readInt() == 0) null else readInt() != 0,
                mapIconTags = createStringArrayList(),
                isHighway = if (readInt() != 0) readInt() != 0 else null,
                isGuideLocation = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Spot?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Spot> = Creator()
    }
}
