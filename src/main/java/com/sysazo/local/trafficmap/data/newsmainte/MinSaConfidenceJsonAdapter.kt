/*
 * Reads and writes MinSaConfidence as a JSON object with the keys hybrid and mwHybrid, and hands
 * each value to a String adapter taken from the Moshi instance. While reading, fromJson records in
 * a bit mask which keys it has seen. When both keys are present it calls the primary constructor.
 * Otherwise it calls the Kotlin default-argument constructor, which it finds by reflection once
 * and then caches, so any absent property takes its declared default.
 */
package com.sysazo.local.trafficmap.data.newsmainte

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MinSaConfidenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinSaConfidence>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hybrid", "mwHybrid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "hybrid")

    /**
     * Filled on first use; if two threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<MinSaConfidence>? = null

    override fun fromJson(reader: JsonReader): MinSaConfidence {
        var hybrid: String? = null
        var mwHybrid: String? = null
        // Every bit starts set, meaning "use the default", and reading key i clears bit i. For
        // example, if only hybrid is present the mask becomes -1 and ~1 = -2, so bit 1 still asks
        // for mwHybrid's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hybrid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    mwHybrid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return MinSaConfidence(hybrid, mwHybrid)
        }
        // Some properties were absent: let the synthetic constructor apply their defaults
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            val proxy = MinSaConfidence::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            constructorRef = proxy
            localConstructor = proxy
        }
        return localConstructor.newInstance(hybrid, mwHybrid, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MinSaConfidence?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hybrid")
        nullableStringAdapter.toJson(writer, value_.hybrid)
        writer.name("mwHybrid")
        nullableStringAdapter.toJson(writer, value_.mwHybrid)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MinSaConfidence").append(')')
    }
}
