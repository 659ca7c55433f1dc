/*
 * Converts IcInfo to and from JSON through Moshi's streaming reader and writer. fromJson matches
 * each key against a fixed options table, keeps the last value seen per key, and builds IcInfo
 * only after the object closes.
 */
package com.sysazo.local.trafficmap.data.icsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IcInfoJsonAdapter(moshi: Moshi) : JsonAdapter<IcInfo>() {

    /**
     * selectName returns 0 for "ic_name", 1 for "type", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ic_name", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icName")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter")
            append('(')
            append("IcInfo")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): IcInfo {
        reader.beginObject()

        var icName: String? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    icName = this.stringAdapter.fromJson(reader)
                    // An explicit null for "ic_name" fails here; an absent key fails after the
                    // loop instead.
                    if (icName == null) {
                        throw Util.unexpectedNull("icName", "ic_name", reader)
                    }
                }

                1 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // A missing "type" leaves it null, but a missing "ic_name" is an error.
        if (icName == null) {
            throw Util.missingProperty("icName", "ic_name", reader)
        }

        return IcInfo(icName, type)
    }

    override fun toJson(writer: JsonWriter, value_: IcInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ic_name")
        this.stringAdapter.toJson(writer, value_.icName)
        // Type is always written, as JSON null when the value is null.
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
