/*
 * Holds a spot's detail record as decoded from JSON, with every field optional and defaulting to
 * null, and copies it across Android parcels by hand. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order with the same markers, because a Parcel carries no
 * field names. If one side changes without the other, every later field is misread. Nested
 * Provider, TextItem, SpotImage and BooleanItem values write and read themselves through their own
 * Parcelable code.
 */
package com.sysazo.local.trafficmap.data.spot

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpotDetail(
    val provider: Provider? = null,
    @Json(name = "provider_spot_id")
    val providerSpotId: String? = null,
    val texts: List<TextItem>? = null,
    val dates: List<TextItem>? = null,
    val copies: List<TextItem>? = null,
    val urls: List<TextItem>? = null,
    val images: List<SpotImage>? = null,
    val annotations: List<String>? = null,
    val open24h: Boolean? = null,
    @Json(name = "opening_hours")
    val openingHours: String? = null,
    val flags: List<BooleanItem>? = null
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are preceded by a 0/1 presence marker; lists also carry their size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 here makes createFromParcel skip the Provider read entirely and pass null.
        if (provider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            provider.writeToParcel(dest, flags)
        }
        // Strings need no marker because Parcel.writeString records null itself and readString
        // returns it.
        dest.writeString(providerSpotId)
        if (texts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size tells the reader how many items to build. An empty list is written as 1
            // then 0 and comes back as an empty list, not null.
            dest.writeInt(texts.size)
            for (item in texts) {
                item.writeToParcel(dest, flags)
            }
        }
        val dates = this.dates
        if (dates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dates.size)
            for (item in dates) {
                item.writeToParcel(dest, flags)
            }
        }
        if (copies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(copies.size)
            for (item in copies) {
                item.writeToParcel(dest, flags)
            }
        }
        if (urls == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(urls.size)
            for (item in urls) {
                item.writeToParcel(dest, flags)
            }
        }
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            for (item in images) {
                item.writeToParcel(dest, flags)
            }
        }
        // writeStringList encodes null itself and createStringArrayList gives it back as null, so
        // no presence marker is written first.
        dest.writeStringList(annotations)
        // Two ints are written: presence, then the value as 1 or 0. For example, false becomes 1,
        // 0 and reads back as false.
        if (open24h == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (open24h) 1 else 0)
        }
        dest.writeString(openingHours)
        // The Int parameter flags shadows the property, so this.flags is needed to reach the
        // BooleanItem list.
        val flagItems = this.flags
        if (flagItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(flagItems.size)
            for (item in flagItems) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SpotDetail> {
        /**
         * Reads in exactly the write order. Each readInt() == 0 test consumes a presence marker,
         * and for lists the next readInt is the size given to MutableList, which then reads that
         * many items in sequence.
         */
        override fun createFromParcel(source: Parcel): SpotDetail = SpotDetail(
            if (source.readInt() == 0) null else parcelableCreator<Provider>().createFromParcel(source),
            source.readString(),
            if (source.readInt() == 0) null else MutableList(source.readInt()) { TextItem.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else MutableList(source.readInt()) { TextItem.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else MutableList(source.readInt()) { TextItem.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else MutableList(source.readInt()) { TextItem.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else MutableList(source.readInt()) { SpotImage.CREATOR.createFromParcel(source) },
            source.createStringArrayList(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) null else MutableList(source.readInt()) { parcelableCreator<BooleanItem>().createFromParcel(source) }
        )

        override fun newArray(size: Int): Array<SpotDetail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpotDetail> = Creator()
    }
}
