/*
 * Reads and writes IcTransitTime as a JSON object with the keys pathCode and transitTime. fromJson
 * walks the keys in any order and delegates each value to a String or nullable Int adapter. It
 * checks for a missing pathCode only after the whole object is consumed.
 */
package com.sysazo.local.trafficmap.data.trafficmap.transttime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IcTransitTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IcTransitTime>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 for pathCode and 1 for
     * transitTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pathCode",
            "transitTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "pathCode")

    /**
     * The boxed Integer class lets this adapter return null for a JSON null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "transitTime")

    override fun fromJson(reader: JsonReader): IcTransitTime {
        reader.beginObject()
        var pathCode: String? = null
        // This field stays null when the key is absent, so a missing transitTime and an explicit
        // null give the same result.
        var _transitTime: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pathCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null for pathCode fails at once, with the reader's current
                    // path in the error.
                    if (pathCode == null) {
                        throw Util.unexpectedNull("pathCode", "pathCode", reader)
                    }
                }
                1 -> {
                    // If a key repeats, the later value overwrites the earlier one, and this holds
                    // for both fields.
                    _transitTime = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so a missing pathCode is reported after the entire
        // object has been read.
        if (pathCode == null) {
            throw Util.missingProperty("pathCode", "pathCode", reader)
        }
        return IcTransitTime(pathCode, _transitTime)
    }

    override fun toJson(writer: JsonWriter, value_: IcTransitTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pathCode")
        stringAdapter.toJson(writer, value_.pathCode)
        writer.name("transitTime")
        // Whether a null transitTime actually appears in the output depends on the writer's
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.transitTime)
        writer.endObject()
    }

    /**
     * The capacity 35 is 21 characters for "GeneratedJsonAdapter(", plus 13 for the class name,
     * plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("IcTransitTime").append(')')
    }
}
