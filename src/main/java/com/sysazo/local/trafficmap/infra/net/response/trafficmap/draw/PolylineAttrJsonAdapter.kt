/*
 * Converts PolylineAttr to and from JSON through Moshi, translating snake_case keys such as
 * stroke_width into the class's camelCase properties. fromJson collects the six values into
 * nullable locals while scanning the object, skipping unknown keys, and constructs PolylineAttr
 * once the object ends, so every key must appear with a non-null string value. toJson emits the
 * same six keys in a fixed order using one shared String adapter.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolylineAttrJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolylineAttr>() {

    /**
     * The order must match the when cases in fromJson: position 0 is stroke_width and position 5
     * is stroke.
     */
    private val options = JsonReader.Options.of("stroke_width", "stroke_linecap",
            "stroke_linejoin", "fill", "opacity", "stroke")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "strokeWidth")

    override fun fromJson(reader: JsonReader): PolylineAttr {
        var strokeWidth: String? = null
        var strokeLinecap: String? = null
        var strokeLinejoin: String? = null
        var fill: String? = null
        var opacity: String? = null
        var stroke: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // In unexpectedNull and missingProperty the first argument is the Kotlin property name
            // and the second the JSON key, so an error names both, for example strokeWidth and
            // stroke_width.
            when (reader.selectName(options)) {
                0 -> strokeWidth = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("strokeWidth", "stroke_width", reader)
                1 -> strokeLinecap = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("strokeLinecap", "stroke_linecap", reader)
                2 -> strokeLinejoin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("strokeLinejoin", "stroke_linejoin", reader)
                3 -> fill = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fill", "fill", reader)
                4 -> opacity = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("opacity", "opacity", reader)
                5 -> stroke = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stroke", "stroke", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key has already overwritten its earlier value; a missing key throws here
        // after endObject, for example when the object has no opacity.
        return PolylineAttr(
            strokeWidth = strokeWidth
                ?: throw Util.missingProperty("strokeWidth", "stroke_width", reader),
            strokeLinecap = strokeLinecap
                ?: throw Util.missingProperty("strokeLinecap", "stroke_linecap", reader),
            strokeLinejoin = strokeLinejoin
                ?: throw Util.missingProperty("strokeLinejoin", "stroke_linejoin", reader),
            fill = fill
                ?: throw Util.missingProperty("fill", "fill", reader),
            opacity = opacity
                ?: throw Util.missingProperty("opacity", "opacity", reader),
            stroke = stroke
                ?: throw Util.missingProperty("stroke", "stroke", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value_: PolylineAttr?) {
        // Nullable values have to go through nullSafe(), which deals with null before this method
        // is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stroke_width")
        stringAdapter.toJson(writer, value_.strokeWidth)
        writer.name("stroke_linecap")
        stringAdapter.toJson(writer, value_.strokeLinecap)
        writer.name("stroke_linejoin")
        stringAdapter.toJson(writer, value_.strokeLinejoin)
        writer.name("fill")
        stringAdapter.toJson(writer, value_.fill)
        writer.name("opacity")
        stringAdapter.toJson(writer, value_.opacity)
        writer.name("stroke")
        stringAdapter.toJson(writer, value_.stroke)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("PolylineAttr")
        append(')')
    }
}
