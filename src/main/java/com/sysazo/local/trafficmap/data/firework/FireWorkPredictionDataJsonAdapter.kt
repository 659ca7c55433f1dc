/*
 * Reads and writes FireWorkPredictionData as a JSON object with keys datetime, past_jam_ratio and
 * prediction_jam_ratio, passing each value to Moshi adapters for nullable String and Float.
 * fromJson fills local variables as names arrive in any order, skips unknown keys and leaves
 * absent keys null. toJson writes the three keys in fixed order.
 */
package com.sysazo.local.trafficmap.data.firework

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FireWorkPredictionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FireWorkPredictionData>() {

    /**
     * The position of each name here is the branch number matched in fromJson, so reordering the
     * names would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("datetime",
        "past_jam_ratio",
        "prediction_jam_ratio")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "datetime")

    /**
     * javaObjectType asks for the boxed Float, so a JSON null can be carried as a Kotlin null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "pastJamRatio")

    override fun fromJson(reader: JsonReader): FireWorkPredictionData {
        var datetime: String? = null
        var pastJamRatio: Float? = null
        var predictionJamRatio: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and the whole name-value pair is
            // then skipped.
            when (reader.selectName(options)) {
                0 -> datetime = nullableStringAdapter.fromJson(reader)
                1 -> pastJamRatio = nullableFloatAdapter.fromJson(reader)
                2 -> predictionJamRatio = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FireWorkPredictionData(datetime, pastJamRatio, predictionJamRatio)
    }

    /**
     * A null value is rejected here, so callers that must write null wrap this adapter in
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: FireWorkPredictionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("datetime")
        nullableStringAdapter.toJson(writer, value.datetime)

        writer.name("past_jam_ratio")
        nullableFloatAdapter.toJson(writer, value.pastJamRatio)

        writer.name("prediction_jam_ratio")
        nullableFloatAdapter.toJson(writer, value.predictionJamRatio)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("FireWorkPredictionData")
        append(')')
    }
}
