/*
 * Converts TrafficMapOrbis to and from a JSON object with Moshi. fromJson matches each key against
 * a fixed name table and keeps the decoded values in nullable locals. It builds the record only
 * after the object closes, so input key order does not matter. toJson writes all nine keys back in
 * one fixed order. The three String? properties may be null; if any other property is missing or
 * null, parsing throws.
 */
package com.sysazo.local.trafficmap.data.trafficmap.orbis

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ## TrafficMapOrbis
 * JSON <-> クラスの変換を行うAdapter
 */
class TrafficMapOrbisJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrafficMapOrbis>() {
    /**
     * Indices 0 to 8 of this table are the case numbers in fromJson, so reordering or inserting a
     * name here shifts every case and must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "area_tag", "path_code", "coordinate_x", "coordinate_y", "angle",
        "Model", "Direction", "RoadName", "MaxSpeed"
    )

    /**
     * The last argument only names a property for error messages. This one adapter also decodes
     * pathCode, just as doubleAdapter serves both coordinates and intAdapter serves angle and
     * maxSpeed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "areaTag")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "coordX")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "angle")
    /**
     * It has the same String type as stringAdapter, and the difference lies only in use: its
     * results are kept even when null instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "model")

    override fun fromJson(reader: JsonReader): TrafficMapOrbis {
        reader.beginObject()

        var areaTag: String? = null
        var pathCode: String? = null
        var coordX: Double? = null
        var coordY: Double? = null
        var angle: Int? = null
        var model: String? = null
        var direction: String? = null
        var roadName: String? = null
        var maxSpeed: Int? = null

        // If a key appears twice, the later value overwrites the earlier one; for example, angle
        // entries of 10 then 20 leave angle equal to 20.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here yields null from the adapter and is rejected at once,
                    // naming both the property and the JSON key, rather than later as a missing
                    // property.
                    areaTag = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("areaTag", "area_tag", reader)
                }

                1 -> {
                    pathCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pathCode", "path_code", reader)
                }

                2 -> {
                    coordX = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coordX", "coordinate_x", reader)
                }

                3 -> {
                    coordY = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coordY", "coordinate_y", reader)
                }

                4 -> {
                    angle = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("angle", "angle", reader)
                }

                // For these optional fields, a JSON null and an absent key both leave the value
                // null.
                5 -> {
                    model = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    direction = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    roadName = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    maxSpeed = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxSpeed", "MaxSpeed", reader)
                }

                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any required value still null here was never in the object, so missingProperty is
        // thrown; for example, an object lacking MaxSpeed fails even if everything else is valid.
        return TrafficMapOrbis(
            areaTag ?: throw Util.missingProperty("areaTag", "area_tag", reader),
            pathCode ?: throw Util.missingProperty("pathCode", "path_code", reader),
            coordX ?: throw Util.missingProperty("coordX", "coordinate_x", reader),
            coordY ?: throw Util.missingProperty("coordY", "coordinate_y", reader),
            angle ?: throw Util.missingProperty("angle", "angle", reader),
            model,
            direction,
            roadName,
            maxSpeed ?: throw Util.missingProperty("maxSpeed", "MaxSpeed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapOrbis?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same spelling as the options table, so this output can be
        // parsed again by fromJson.
        writer.beginObject()
        writer.name("area_tag")
        stringAdapter.toJson(writer, value_.areaTag)
        writer.name("path_code")
        stringAdapter.toJson(writer, value_.pathCode)
        writer.name("coordinate_x")
        doubleAdapter.toJson(writer, value_.coordX)
        writer.name("coordinate_y")
        doubleAdapter.toJson(writer, value_.coordY)
        writer.name("angle")
        intAdapter.toJson(writer, value_.angle)
        writer.name("Model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("Direction")
        nullableStringAdapter.toJson(writer, value_.direction)
        writer.name("RoadName")
        nullableStringAdapter.toJson(writer, value_.roadName)
        writer.name("MaxSpeed")
        intAdapter.toJson(writer, value_.maxSpeed)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(${"TrafficMapOrbis"})"
}
