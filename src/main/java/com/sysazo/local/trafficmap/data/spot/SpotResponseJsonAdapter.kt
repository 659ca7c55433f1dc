/*
 * Reads and writes SpotResponse JSON for Moshi. fromJson matches each key by its position in
 * options, hands the value to the nested Count or List<Spot> adapter, and skips unknown keys. It
 * then builds the object directly, or, when count never appeared, through Kotlin's
 * default-arguments constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes both keys in a fixed order.
 */
package com.sysazo.local.trafficmap.data.spot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpotResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "items")

    private val nullableCountAdapter: JsonAdapter<Count?> = moshi.adapter(Count::class.java,
            emptySet(), "count")

    private val nullableListOfSpotAdapter: JsonAdapter<List<Spot>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Spot::class.java),
            emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<SpotResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SpotResponse)"

    override fun fromJson(reader: JsonReader): SpotResponse {
        reader.beginObject()
        var count: Count? = null
        var items: List<Spot>? = null
        // A set bit marks a parameter that was not read and keeps its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = nullableCountAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                // items clears no bit because its constructor parameter has no default; a missing
                // key just leaves it null.
                1 -> items = nullableListOfSpotAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning count was present. For {"items":[]} the mask stays
        // -1, so the reflective path runs and count takes its default null.
        if (mask == -2) {
            return SpotResponse(
                count = count,
                items = items
            )
        }
        // The lookup runs on the first call that needs it and is reused afterwards; two threads
        // racing may each look it up before one stores it.
        val localConstructor: Constructor<SpotResponse> = this.constructorRef
            ?: SpotResponse::class.java.getDeclaredConstructor(Count::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter.
        return localConstructor.newInstance(count, items, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SpotResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableCountAdapter.toJson(writer, value_.count)
        writer.name("items")
        nullableListOfSpotAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
