/*
 * Reads and writes Coord as a JSON object with "lat", "lon" and "alt" keys, sharing one Int
 * delegate for lat and lon and a Double delegate for alt. fromJson records which keys appeared in
 * a bitmask. It calls the ordinary constructor when all three did, and otherwise a default-filling
 * constructor that is found by reflection once and kept in constructorRef. toJson always writes
 * all three keys.
 */
package com.sysazo.local.trafficmap.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class CoordJsonAdapter(moshi: Moshi) : JsonAdapter<Coord>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "alt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lat")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "alt")

    @Volatile
    private var constructorRef: Constructor<Coord>? = null

    override fun toString(): String = buildString(capacity = 27) {
        append("GeneratedJsonAdapter(").append("Coord").append(')')
    }

    override fun fromJson(reader: JsonReader): Coord {
        // These zeros are placeholders: a missing key leaves its bit set in mask, and the
        // synthetic constructor then substitutes Coord's default instead.
        var lat: Int = 0
        var lon: Int = 0
        var alt: Double = 0.0
        reader.beginObject()
        var mask: Int = -1
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped with their values, and a JSON null for any known key
            // throws.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lat = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    lon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    alt = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alt", "alt", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Call fast-path constructor, if we have one.
        if (mask == 0xfffffff8.toInt()) {
            return Coord(lat = lat, lon = lon, alt = alt)
        } else {
            // Example: {"lat": 5} clears only bit 0, giving mask 0xfffffffe. The result has lat 5,
            // lon INVALID_COORD (Int.MAX_VALUE) and alt Double.MAX_VALUE, so isValid returns
            // false.
            val localConstructor: Constructor<Coord> = this.constructorRef ?: (Coord::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // Some properties were absent; the synthetic constructor fills in their defaults.
            return localConstructor.newInstance(lat, lon, alt, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Coord?) {
        // A null Coord cannot be written directly; the adapter has to be wrapped with nullSafe for
        // that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        intAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        intAdapter.toJson(writer, value_.lon)
        writer.name("alt")
        doubleAdapter.toJson(writer, value_.alt)
        writer.endObject()
    }
}
