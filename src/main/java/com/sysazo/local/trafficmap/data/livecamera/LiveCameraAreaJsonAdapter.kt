/*
 * Converts LiveCameraArea to and from a JSON object with the string keys "code", "name" and
 * "level". fromJson accepts the keys in any order and reads each value through one shared Moshi
 * String adapter. It keeps the values in nullable locals until endObject and only then builds the
 * immutable data class. toJson writes the three keys in the fixed order code, name, level. Every
 * field is required: a JSON null throws when it is read, and an absent key throws after the object
 * ends.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveCameraAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveCameraArea>() {

    /**
     * The index of each name is the branch number in fromJson: code is 0, name is 1 and level is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "level")
    /**
     * "code" only labels this lookup; the same adapter also reads and writes name and level,
     * because all three are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): LiveCameraArea {
        var code: String? = null
        var name: String? = null
        var level: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and a duplicate key replaces the earlier value without
            // error.
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader
                        )
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }
                2 -> {
                    level = stringAdapter.fromJson(reader)
                    if (level == null) {
                        throw Util.unexpectedNull(
                            "level",
                            "level",
                            reader
                        )
                    }
                }
                -1 -> {
                    // The unmatched name is still pending after selectName, so it is skipped first
                    // and then its value, whatever its type.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws, naming that property and the reader's current path.
        val result = LiveCameraArea(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: LiveCameraArea?) {
        // Null input throws instead of emitting JSON null; wrapping with nullSafe() allows null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("LiveCameraArea")
            append(')')
        }
}
