/*
 * Converts FareTableResponse to and from a JSON object whose only recognised key is "items".
 * fromJson reads keys in any order and skips unknown ones. It records in a bit mask whether
 * "items" appeared, then builds the object directly or, if the key was missing, through a cached
 * reflective constructor that applies the property default. toJson writes the single key back, and
 * the list elements go through the FareTable list adapter supplied by the Moshi instance.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.fare

import com.sysazo.local.trafficmap.data.fare.FareTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FareTableResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FareTableResponse>() {
    /**
     * selectName returns index 0 for "items" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfFareTableAdapter: JsonAdapter<List<FareTable>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FareTable::class.java), emptySet(), "items")

    /**
     * Volatile so that a constructor found on one thread is seen by others; racing threads may
     * each look it up, but they store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FareTableResponse>? = null

    /**
     * Capacity 39 is the exact length of the result: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FareTableResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FareTableResponse {
        reader.beginObject()
        var items: List<FareTable>? = null
        // Bit 0 cleared once "items" has been read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is kept here as a null list, and a repeated key overwrites the
                    // earlier value.
                    items = nullableListOfFareTableAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 of -1 gives -2, so this branch runs whenever "items" was present, even if
        // it was null.
        if (mask0 == -2) {
            return FareTableResponse(items = items)
        }
        // Fall back to the synthetic defaults constructor when a property was absent
        val localConstructor: Constructor<FareTableResponse> = this.constructorRef
            ?: FareTableResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 is still -1 here, so its set bit 0 makes the constructor use the default null for
        // items; the trailing null fills the marker parameter.
        return localConstructor.newInstance(items, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: FareTableResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        // The key is written even when items is null.
        nullableListOfFareTableAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
