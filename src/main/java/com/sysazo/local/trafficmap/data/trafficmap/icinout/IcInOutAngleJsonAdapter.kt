/*
 * Reads and writes IcInOutAngle as a JSON object with the keys id and angle. Both values are
 * optional. fromJson starts both at null and fills in only the keys it finds, so {} yields
 * IcInOutAngle(null, null). Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icinout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * IcInOutAngleのJsonAdapter
 */
class IcInOutAngleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IcInOutAngle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "angle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pathCode"
    )

    /**
     * javaObjectType asks for the boxed Integer adapter, so that angle can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "angle"
    )

    override fun fromJson(reader: JsonReader): IcInOutAngle {
        var pathCode: String? = null
        var angle: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is id and index 1 is angle; -1 marks any other key.
            when (reader.selectName(options)) {
                0 -> pathCode = nullableStringAdapter.fromJson(reader)
                1 -> angle = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name must be consumed before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IcInOutAngle(pathCode, angle)
    }

    /**
     * A null IcInOutAngle is rejected here. Null fields inside it are passed to the nullable
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: IcInOutAngle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.pathCode)
        writer.name("angle")
        nullableIntAdapter.toJson(writer, value_.angle)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(34).apply {
            append("GeneratedJsonAdapter(IcInOutAngle)")
        }.toString()
}
