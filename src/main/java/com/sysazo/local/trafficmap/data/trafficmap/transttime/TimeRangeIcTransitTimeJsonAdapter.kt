/*
 * Reads and writes TimeRangeIcTransitTime as a JSON object with a string time and an array of
 * IcTransitTime items. Keys may arrive in any order. Both fields must be present and non-null, and
 * each item is parsed by moshi's adapter for IcTransitTime, so a missing pathCode inside any item
 * aborts the whole slot.
 */
package com.sysazo.local.trafficmap.data.trafficmap.transttime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeRangeIcTransitTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeRangeIcTransitTime>() {
    /**
     * Index 0 is time and index 1 is items; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "time")

    /**
     * Nested list adapter: each element goes through the IcTransitTime adapter, so per-item rules
     * such as the required pathCode apply inside this list.
     */
    private val listOfIcTransitTimeAdapter: JsonAdapter<List<IcTransitTime>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IcTransitTime::class.java),
            emptySet(), "items")

    override fun fromJson(reader: JsonReader): TimeRangeIcTransitTime {
        var time: String? = null
        var items: List<IcTransitTime>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The time string is stored as read, without any parsing or format check.
                    time = stringAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                }
                1 -> {
                    // An empty items array is accepted; only a JSON null or an absent key is
                    // rejected.
                    items = listOfIcTransitTimeAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
                -1 -> {
                    // Unrecognised keys and their values are skipped so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so if both keys are missing the error names time
        // rather than items.
        return TimeRangeIcTransitTime(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * The output always lists time before items, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, value_: TimeRangeIcTransitTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("items")
        listOfIcTransitTimeAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * 44 = 21 for the prefix, plus 22 for "TimeRangeIcTransitTime", plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TimeRangeIcTransitTime").append(')')
    }
}
