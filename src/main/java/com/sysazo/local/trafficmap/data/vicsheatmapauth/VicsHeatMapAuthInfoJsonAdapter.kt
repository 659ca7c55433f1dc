/*
 * Converts between a JSON object and VicsHeatMapAuthInfo. fromJson walks the object's names and
 * matches each against a fixed option list. It decodes both values through one shared String
 * adapter and builds the result only after the object is closed. toJson writes the same two names
 * in a fixed order.
 */
package com.sysazo.local.trafficmap.data.vicsheatmapauth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSONを解析し、[VicsHeatMapAuthInfo]と相互に変換を行う
 */
class VicsHeatMapAuthInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VicsHeatMapAuthInfo>() {

    /**
     * selectName returns an index into this list, so the order here must match the 0 and 1
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "authentication_key",
        "update_time",
    )

    /**
     * One String adapter is shared by both properties.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "authKey")

    override fun fromJson(reader: JsonReader): VicsHeatMapAuthInfo {
        var authKey: String? = null
        var updateTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a name that never appears fails
                // only after the object ends.
                0 -> authKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authKey", "authentication_key", reader)
                1 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields don't
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If a name appears twice, the later value has overwritten the earlier one by this point.
        return VicsHeatMapAuthInfo(
            authKey = authKey ?: throw Util.missingProperty("authKey", "authentication_key", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VicsHeatMapAuthInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authentication_key")
        stringAdapter.toJson(writer, value_.authKey)
        writer.name("update_time")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("VicsHeatMapAuthInfo").append(')') }
}
