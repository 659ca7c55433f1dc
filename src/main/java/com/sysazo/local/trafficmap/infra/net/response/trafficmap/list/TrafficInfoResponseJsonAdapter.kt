/*
 * Reads and writes the JSON object form of TrafficInfoResponse with Moshi, handling only the
 * "items" key. fromJson records in a bit mask whether "items" appeared. It then calls either the
 * plain constructor or, when the key was absent, a default-argument constructor found by
 * reflection once and cached. toJson always writes the "items" name.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.list

import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrafficInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrafficInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfTrafficInfoAdapter: JsonAdapter<List<TrafficInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TrafficInfo::class.java),
            emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<TrafficInfoResponse>? = null

    override fun fromJson(reader: JsonReader): TrafficInfoResponse {
        var items: List<TrafficInfo>? = null
        // Bit 0 set means "items" has not been seen yet; -1 has every bit set, and clearing bit 0
        // gives -2.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null here still clears the bit, so the property takes its null from
                    // the JSON and not from its default.
                    items = this.nullableListOfTrafficInfoAdapter.fromJson(reader)
                    // "items" was present in the JSON.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"items":[]} the mask is -2 and the plain constructor runs; for {} the mask
        // stays -1 and the default-argument path runs.
        if (mask0 == -2) {
            return TrafficInfoResponse(
                items
            )
        } else {
            // Let the default-argument constructor fill in the missing values.
            val localConstructor: Constructor<TrafficInfoResponse> = this.constructorRef ?:
            TrafficInfoResponse::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // A constructor found on one thread can be reused by others through the volatile
                // field; two threads may both look it up before either stores it.
                this.constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills its marker parameter.
            return localConstructor.newInstance(
                items,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrafficInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        this.nullableListOfTrafficInfoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(TrafficInfoResponse)") }
}
