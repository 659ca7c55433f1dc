/*
 * Reads and writes FireWorkSpotCongestion as a JSON object with keys prov_id, spot_id, event_name
 * and prediction_data. The three strings share one nullable String adapter. prediction_data goes
 * through an adapter for List<List<FireWorkPredictionData>>, which Moshi builds from its list
 * adapters and the element adapter it provides for FireWorkPredictionData. fromJson accepts keys
 * in any order and skips unknown ones, and toJson emits the four keys in fixed order.
 */
package com.sysazo.local.trafficmap.data.firework

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FireWorkSpotCongestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FireWorkSpotCongestion>() {

    /**
     * Each name's position must match its branch number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prov_id",
        "spot_id",
        "event_name",
        "prediction_data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "provId")

    /**
     * Types.newParameterizedType builds the nested list type at runtime, because List::class.java
     * alone carries no element type.
     */
    private val nullableListOfListOfFireWorkPredictionDataAdapter: JsonAdapter<List<List<FireWorkPredictionData>>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(List::class.java, FireWorkPredictionData::class.java)),
        emptySet(),
        "predictionData")

    /**
     * Every field starts as null, so a missing key produces null in the result instead of an
     * error.
     */
    override fun fromJson(reader: JsonReader): FireWorkSpotCongestion {
        var provId: String? = null
        var spotId: String? = null
        var eventName: String? = null
        var predictionData: List<List<FireWorkPredictionData>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> provId = nullableStringAdapter.fromJson(reader)
                1 -> spotId = nullableStringAdapter.fromJson(reader)
                2 -> eventName = nullableStringAdapter.fromJson(reader)
                // An empty outer or inner array is read as an empty list, not as null.
                3 -> predictionData = nullableListOfListOfFireWorkPredictionDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FireWorkSpotCongestion(provId, spotId, eventName, predictionData)
    }

    /**
     * A null value is rejected, so writing a nullable value requires nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: FireWorkSpotCongestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("prov_id")
        nullableStringAdapter.toJson(writer, value.provId)

        writer.name("spot_id")
        nullableStringAdapter.toJson(writer, value.spotId)

        writer.name("event_name")
        nullableStringAdapter.toJson(writer, value.eventName)

        writer.name("prediction_data")
        nullableListOfListOfFireWorkPredictionDataAdapter.toJson(writer, value.predictionData)
        writer.endObject()
    }


    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("FireWorkSpotCongestion")
        append(')')
    }
}
