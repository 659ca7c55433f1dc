/*
 * Reads and writes TrafficPoint as a JSON object with the keys coord, name and suffix, using Moshi
 * adapters for Coord and String. fromJson records in a bit mask which keys appeared. When all
 * three keys were present it calls the constructor directly. Otherwise it passes the mask to the
 * Kotlin default-argument constructor, looked up by reflection and cached, so absent keys take
 * TrafficPoint's defaults. toJson writes the three keys in a fixed order.
 */
package com.sysazo.local.trafficmap.data.traffic

import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TrafficPointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficPoint>() {
    /**
     * The position of each name here is the index selectName returns, and it must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coord",
        "name",
        "suffix",
    )
    private val nullableCoordAdapter: JsonAdapter<Coord?> =
        moshi.adapter(Coord::class.java, emptySet(), "coord")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Holds the constructor after the first reflective lookup, so later partial objects skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<TrafficPoint>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TrafficPoint").append(')')
    }

    override fun fromJson(reader: JsonReader): TrafficPoint {
        var coord: Coord? = null
        var name: String? = null
        var suffix: String? = null
        // All bits start set. Bits 0, 1 and 2 are cleared when coord, name and suffix are read,
        // even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coord = nullableCoordAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    suffix = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Keys that are not in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only name leaves mask0 at 0xfffffffd, so bits 0 and 2 stay set
        // and the reflective path below gives coord and suffix their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return TrafficPoint(
                coord = coord,
                name = name,
                suffix = suffix,
            )
        }
        val localConstructor = this.constructorRef ?: TrafficPoint::class.java.getDeclaredConstructor(
            Coord::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
        ).also { this.constructorRef = it }

        return localConstructor.newInstance(
            coord,
            name,
            suffix,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coord")
        nullableCoordAdapter.toJson(writer, value_.coord)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("suffix")
        nullableStringAdapter.toJson(writer, value_.suffix)
        writer.endObject()
    }
}
