/*
 * Converts CircleAttr to and from a JSON object with the keys r, opacity and stroke, all read and
 * written through one String adapter from Moshi. fromJson fills a nullable local for each key as
 * names arrive in any order and skips unknown names. Once the object closes, it requires every
 * local to be set. toJson writes the keys back in the fixed order r, opacity, stroke.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CircleAttrJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CircleAttr>() {
    private val options: JsonReader.Options = JsonReader.Options.of("r", "opacity", "stroke")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "r")

    /**
     * Capacity 32 matches the output: 21 prefix characters, 10 for CircleAttr and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CircleAttr").append(')')
    }

    override fun fromJson(
        reader: JsonReader,
    ): CircleAttr {
        var r: String? = null
        var opacity: String? = null
        var stroke: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the options order, so 0 is r, 1 is opacity, 2 is stroke and -1 is
            // anything else.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key fails only when
                // the object is built below.
                0 -> r = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("r", "r", reader)
                1 -> opacity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opacity", "opacity", reader)
                2 -> stroke = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stroke", "stroke", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CircleAttr(
            r = r ?: throw Util.missingProperty("r", "r", reader),
            opacity = opacity ?: throw Util.missingProperty("opacity", "opacity", reader),
            stroke = stroke ?: throw Util.missingProperty("stroke", "stroke", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CircleAttr?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("r")
        stringAdapter.toJson(writer, value_.r)
        writer.name("opacity")
        stringAdapter.toJson(writer, value_.opacity)
        writer.name("stroke")
        stringAdapter.toJson(writer, value_.stroke)
        writer.endObject()
    }
}
