/*
 * Converts PredictionData to and from a JSON object with the keys datetime, vics_jam_length,
 * ai_jam_length and jam_level. It uses one String adapter and one shared Int adapter, both
 * obtained from the given Moshi instance at construction. Reading matches each name against a
 * fixed options table and skips unknown keys. If a key repeats, the last value wins. All four
 * fields are required and non-null, and reading throws otherwise. Writing emits the four keys in a
 * fixed order and rejects a null value.
 */
package com.sysazo.local.trafficmap.data.trafficforecast.prediction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PredictionDataJsonAdapter(moshi: Moshi): JsonAdapter<PredictionData>() {
    /**
     * Uses stringAdapter and intAdapter declared further down. Both are set when the adapter is
     * constructed, so they exist before any call.
     */
    override fun toJson(writer: JsonWriter, value_: PredictionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("datetime")
        stringAdapter.toJson(writer, value_.datetime)
        // Property names are written under their JSON keys, so vicsJamLength comes out as
        // vics_jam_length.
        writer.name("vics_jam_length")
        intAdapter.toJson(writer, value_.vicsJamLength)
        writer.name("ai_jam_length")
        intAdapter.toJson(writer, value_.aiJamLength)
        writer.name("jam_level")
        intAdapter.toJson(writer, value_.jamLevelValue)
        writer.endObject()
    }

    /**
     * Indexes 0 to 3 follow this order and must match the when-branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("datetime",
        "vics_jam_length",
        "ai_jam_length",
        "jam_level")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "datetime")

    /**
     * One Int adapter serves all three integer fields, although it is looked up under the
     * vicsJamLength name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(),
        "vicsJamLength")

    override fun fromJson(reader: JsonReader): PredictionData {
        var datetime: String? = null
        var vicsJamLength: Int? = null
        var aiJamLength: Int? = null
        var jamLevelValue: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value so the next name can
                    // be read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val tempDatetime = stringAdapter.fromJson(reader)
                    // A JSON null datetime throws at once instead of being reported as missing.
                    datetime = tempDatetime ?: throw unexpectedNull("datetime", "datetime", reader)
                }
                // The model's Int fields are non-null, so a JSON null here throws, and the error
                // names both the property and its JSON key.
                1 -> vicsJamLength = intAdapter.fromJson(reader) ?: throw unexpectedNull("vicsJamLength",
                    "vics_jam_length",
                    reader)
                2 -> aiJamLength = intAdapter.fromJson(reader) ?: throw unexpectedNull("aiJamLength",
                    "ai_jam_length",
                    reader)
                3 -> jamLevelValue = intAdapter.fromJson(reader) ?: throw unexpectedNull("jamLevelValue",
                    "jam_level",
                    reader)
            }
        }
        // The object must be fully closed before the required fields are checked.
        reader.endObject()
        // Any of the four fields left unread throws here, so an object lacking jam_level fails
        // even when the other three are present.
        return PredictionData(
            datetime = datetime ?: throw missingProperty("datetime", "datetime", reader),
            vicsJamLength = vicsJamLength ?: throw missingProperty("vicsJamLength", "vics_jam_length", reader),
            aiJamLength = aiJamLength ?: throw missingProperty("aiJamLength", "ai_jam_length", reader),
            jamLevelValue = jamLevelValue ?: throw missingProperty("jamLevelValue", "jam_level", reader)
        )
    }

    override fun toString(): String {
        // 36 is the result's exact length, 21 + 14 + 1 characters.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("PredictionData").append(')')
        }
    }
}
