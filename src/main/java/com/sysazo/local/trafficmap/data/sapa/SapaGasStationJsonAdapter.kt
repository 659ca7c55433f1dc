/*
 * Converts SapaGasStation to and from a JSON object holding the single key category. The value
 * itself is handled by Moshi's SpotCategory adapter. fromJson walks the object's keys and skips
 * all others. It throws if category is null or absent. toJson always writes exactly that one key.
 */
package com.sysazo.local.trafficmap.data.sapa

import com.sysazo.local.trafficmap.data.spot.SpotCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SapaGasStationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SapaGasStation>() {
    /**
     * The position in this list is what selectName returns, so index 0 means category and -1 means
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category")

    private val spotCategoryAdapter: JsonAdapter<SpotCategory> = moshi.adapter(
        SpotCategory::class.java,
        emptySet(),
        "category",
    )

    override fun fromJson(reader: JsonReader): SapaGasStation {
        var category: SpotCategory? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later value replaces the earlier one. An explicit
                // JSON null throws at once rather than counting as missing.
                0 -> category =
                    spotCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category",
                        "category",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key. Without it, hasNext would see a stray value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This reaches a missing-property error only when no category key was read at all. An
        // explicit null has already thrown above.
        return SapaGasStation(
            category = category
                ?: throw Util.missingProperty("category", "category", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SapaGasStation?,
    ) {
        // A null value is rejected, not written as JSON null. Callers wanting null output must
        // wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        spotCategoryAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

    /**
     * The 36 only presizes the builder and does not limit the text.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("SapaGasStation").append(')')
        }
}
