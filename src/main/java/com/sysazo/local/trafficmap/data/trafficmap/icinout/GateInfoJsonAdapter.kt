/*
 * Reads and writes GateInfo as a JSON object with the keys dir, entrance and exit. Integers go
 * through Moshi's int adapter, and both angle objects go through one shared IcInOutAngle adapter.
 * fromJson keeps each value in a local while it scans keys in any order and skips unknown keys. It
 * builds GateInfo only after the closing brace. dir must be present and non-null, while entrance
 * and exit fall back to null. toJson writes the three keys in a fixed order.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icinout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ゲート情報のJsonAdapter
 */
class GateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GateInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("dir", "entrance", "exit")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "direction"
    )

    /**
     * One adapter serves both entrance and exit, although its label names only entrance.
     */
    private val nullableIcInOutAngleAdapter: JsonAdapter<IcInOutAngle?> = moshi
        .adapter(IcInOutAngle::class.java, emptySet(), "entrance")

    override fun fromJson(reader: JsonReader): GateInfo {
        var direction: Int? = null
        var entrance: IcInOutAngle? = null
        var exit: IcInOutAngle? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options (0 dir, 1 entrance, 2 exit), or -1
            // for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    direction = intAdapter.fromJson(reader)
                    if (direction == null) {
                        throw Util.unexpectedNull(
                            "direction",
                            "dir",
                            reader
                        )
                    }
                }
                1 -> {
                    entrance = nullableIcInOutAngleAdapter.fromJson(reader)
                }
                2 -> {
                    exit = nullableIcInOutAngleAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key has not been consumed yet, so its name and then its value
                    // must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing dir fails here, after the whole object has been read. If a key repeats, its
        // last value wins.
        return GateInfo(
            direction = direction
                ?: throw Util.missingProperty("direction", "dir", reader),
            entrance = entrance,
            exit = exit
        )
    }

    override fun toJson(writer: JsonWriter, value_: GateInfo?) {
        // A null GateInfo cannot be written directly; callers need a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dir")
        intAdapter.toJson(writer, value_.direction)
        writer.name("entrance")
        nullableIcInOutAngleAdapter.toJson(writer, value_.entrance)
        writer.name("exit")
        nullableIcInOutAngleAdapter.toJson(writer, value_.exit)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(30).apply {
            append("GeneratedJsonAdapter(GateInfo)")
        }.toString()
}
