/*
 * Reads and writes IcTransitTimes as a JSON object whose single key, timeRangeItems, holds an
 * array. Each array element is parsed by whatever adapter moshi resolves for
 * TimeRangeIcTransitTime, so errors in nested groups surface from here. Any other keys are
 * ignored.
 */
package com.sysazo.local.trafficmap.data.trafficmap.transttime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IcTransitTimesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IcTransitTimes>() {
    /**
     * Only one key is recognised, so selectName returns 0 for it and -1 for everything else.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("timeRangeItems")

    /**
     * The parameterized List type makes moshi build a list adapter that parses each element as a
     * TimeRangeIcTransitTime.
     */
    private val listOfTimeRangeIcTransitTimeAdapter: JsonAdapter<List<TimeRangeIcTransitTime>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TimeRangeIcTransitTime::class.java),
            emptySet(), "timeRangeItems")

    override fun fromJson(reader: JsonReader): IcTransitTimes {
        var timeRangeItems: List<TimeRangeIcTransitTime>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timeRangeItems = listOfTimeRangeIcTransitTimeAdapter.fromJson(reader)
                    // An explicit null array fails here, while an empty array [] is accepted and
                    // gives an empty list.
                    if (timeRangeItems == null) {
                        throw Util.unexpectedNull("timeRangeItems", "timeRangeItems", reader)
                    }
                }
                -1 -> {
                    // Extra keys such as metadata are consumed without being stored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check comes after endObject, so the reader has already consumed the
        // whole object when this throws.
        return IcTransitTimes(
            timeRangeItems = timeRangeItems ?: throw Util.missingProperty("timeRangeItems",
                    "timeRangeItems", reader)
        )
    }

    /**
     * A null top-level value is rejected; callers that need to write null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: IcTransitTimes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeRangeItems")
        listOfTimeRangeIcTransitTimeAdapter.toJson(writer, value_.timeRangeItems)
        writer.endObject()
    }

    /**
     * 36 = 21 for the prefix, plus 14 for "IcTransitTimes", plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IcTransitTimes").append(')')
    }
}
