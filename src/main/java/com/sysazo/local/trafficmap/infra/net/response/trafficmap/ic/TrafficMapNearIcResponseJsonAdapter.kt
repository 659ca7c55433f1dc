/*
 * Converts TrafficMapNearIcResponse to and from a JSON object with the single key "items", whose
 * list may not be null. fromJson skips unknown keys and clears a mask bit when "items" is read. It
 * then builds the object directly, or through a reflectively found and cached constructor that
 * supplies the empty-list default when the key was absent. toJson always writes the key with the
 * current list.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.ic

import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapNearIc
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrafficMapNearIcResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficMapNearIcResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfTrafficMapNearIcAdapter: JsonAdapter<List<TrafficMapNearIc>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TrafficMapNearIc::class.java), emptySet(), "items")

    /**
     * Volatile so that a constructor found on one thread is seen by others; racing lookups store
     * an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TrafficMapNearIcResponse>? = null

    /**
     * Capacity 46 is the exact length of the result: 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TrafficMapNearIcResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TrafficMapNearIcResponse {
        reader.beginObject()
        var items: List<TrafficMapNearIc>? = null
        // Bit 0 cleared once "items" has been read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "items" throws an exception naming the key instead
                    // of falling back to the empty default. A repeated key overwrites the earlier
                    // value.
                    items = listOfTrafficMapNearIcAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 means the non-null branch above ran, which is why the cast below cannot
        // fail.
        if (mask0 == -2) {
            return TrafficMapNearIcResponse(items = items as List<TrafficMapNearIc>)
        }
        // Fall back to the synthetic defaults constructor when a property was absent
        val localConstructor: Constructor<TrafficMapNearIcResponse> = this.constructorRef
            ?: TrafficMapNearIcResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With the key absent, mask0 is -1, and its set bit 0 makes the constructor substitute
        // emptyList() for the null items.
        return localConstructor.newInstance(items, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapNearIcResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfTrafficMapNearIcAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
