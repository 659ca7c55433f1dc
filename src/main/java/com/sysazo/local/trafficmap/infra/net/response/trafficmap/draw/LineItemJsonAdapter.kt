/*
 * Reads and writes LineItem JSON objects with Moshi, mapping the five keys id, y1, x1, y2 and x2
 * to string fields. fromJson matches each name against a prebuilt options table, keeps the last
 * value seen for a repeated key, and builds the LineItem only after the whole object is read.
 * toJson writes the fields back in the same key order. Both directions share one String adapter
 * taken from the Moshi instance.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LineItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineItem>() {

    /**
     * The index of each name here is its case number in the when in fromJson, so reordering these
     * names would assign values to the wrong fields.
     */
    private val options = JsonReader.Options.of("id", "y1", "x1", "y2", "x2")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): LineItem {
        var id: String? = null
        var y1: String? = null
        var x1: String? = null
        var y2: String? = null
        var x2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and a JSON null for a known key
            // throws through unexpectedNull rather than being stored.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> y1 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("y1", "y1", reader)
                2 -> x1 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("x1", "x1", reader)
                3 -> y2 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("y2", "y2", reader)
                4 -> x2 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("x2", "x2", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so missingProperty throws; for
        // example, an object holding only id and x1 fails on y1.
        return LineItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            y1 = y1 ?: throw Util.missingProperty("y1", "y1", reader),
            x1 = x1 ?: throw Util.missingProperty("x1", "x1", reader),
            y2 = y2 ?: throw Util.missingProperty("y2", "y2", reader),
            x2 = x2 ?: throw Util.missingProperty("x2", "x2", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value_: LineItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("y1")
        stringAdapter.toJson(writer, value_.y1)
        writer.name("x1")
        stringAdapter.toJson(writer, value_.x1)
        writer.name("y2")
        stringAdapter.toJson(writer, value_.y2)
        writer.name("x2")
        stringAdapter.toJson(writer, value_.x2)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("LineItem")
        append(')')
    }
}
