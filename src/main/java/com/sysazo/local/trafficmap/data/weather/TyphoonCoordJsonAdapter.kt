/*
 * Converts between TyphoonCoord and a JSON object holding lat and lon numbers. fromJson accepts
 * the fields in any order and matches each name against the option list. It decodes values through
 * one shared Double adapter and builds the coordinate only after the object closes. toJson always
 * writes lat then lon.
 */
package com.sysazo.local.trafficmap.data.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Jsonと[TyphoonCoord]の変換を行うAdapter
 */
class TyphoonCoordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TyphoonCoord>() {
    /**
     * Positions 0 and 1 correspond to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): TyphoonCoord {
        // Nullable locals tell "not seen yet" apart from any real value, including 0.0.
        var lat: Double? = null
        var lon: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for lat fails immediately rather than falling back to a default.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                -1 -> {
                    // Unknown names are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A repeated name keeps its later value. A missing one throws missingProperty; for
        // example, {"lat": 35.0} fails on lon.
        return TyphoonCoord(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TyphoonCoord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(").append("TyphoonCoord").append(')') }
}
