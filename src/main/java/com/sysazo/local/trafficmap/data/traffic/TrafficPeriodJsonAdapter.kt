/*
 * Reads a JSON object into a TrafficPeriod and writes one back, using one nullable String adapter
 * for both start_time and end_time. fromJson skips unknown keys and records in a two-bit mask
 * which keys it saw. It then either calls the constructor directly or hands the mask to the cached
 * synthetic defaults constructor. toJson always writes both keys.
 */
package com.sysazo.local.trafficmap.data.traffic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrafficPeriodJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficPeriod>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "start_time",
            "end_time"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "startTime")

    @Volatile
    private var constructorRef: Constructor<TrafficPeriod>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("TrafficPeriod").append(')') }

    override fun fromJson(reader: JsonReader): TrafficPeriod = reader.run {
        var _startTime: String? = null
        var _endTime: String? = null

        // Bit 0 stands for a missing start_time and bit 1 for a missing end_time. An object with
        // only end_time ends at -1 with 2 cleared, which is -3, so startTime takes its default.
        var status: Int = -1

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }

                0 -> {
                    _startTime = nullableStringAdapter.fromJson(this)
                    status = status and 1.inv()
                }

                1 -> {
                    _endTime = nullableStringAdapter.fromJson(this)
                    status = status and 2.inv()
                }

                else -> Unit
            }
        }
        endObject()

        // -4 is -1 with both low bits cleared, so both keys were present, even if one of them was
        // null.
        if (status == -4) {
            TrafficPeriod(
                    startTime = _startTime,
                    endTime = _endTime
            )
        } else {
            (constructorRef ?: TrafficPeriod::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Keeping the constructor here means the reflective lookup usually runs once per
                // adapter instance.
                constructorRef = it
            }).newInstance(
                    _startTime,
                    _endTime,
                    status,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TrafficPeriod?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.run {
            beginObject()
            name("start_time")
            nullableStringAdapter.toJson(writer, value.startTime)
            name("end_time")
            nullableStringAdapter.toJson(writer, value.endTime)
            endObject()
        }
    }
}
