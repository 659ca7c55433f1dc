/*
 * Reads and writes RegulationPrefecture as a JSON object with two required string keys, code and
 * name, using one String adapter for both. fromJson collects the values in a single pass and skips
 * unknown keys. It throws if either value is null or absent. toJson writes code and then name.
 */
package com.sysazo.local.trafficmap.data.regulation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegulationPrefectureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegulationPrefecture>() {
    /**
     * Index 0 is code and 1 is name, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    /**
     * The label only names the field in error messages; the same adapter also reads and writes
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")


    override fun fromJson(reader: JsonReader): RegulationPrefecture {
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // A null value fails here at once, naming the field, instead of waiting for
                    // the missing-key check.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        // For input {"code":"13"}, name is never set, so this throws a missing-property error
        // after the object has been read.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return RegulationPrefecture(code, name)
    }

    override fun toJson(writer: JsonWriter, value_: RegulationPrefecture?) {
        // Nullable values need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }


    /**
     * The capacity is exact: 21 prefix characters plus 20 for the class name plus 1 for the
     * bracket make 42.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RegulationPrefecture").append(')') }
}
