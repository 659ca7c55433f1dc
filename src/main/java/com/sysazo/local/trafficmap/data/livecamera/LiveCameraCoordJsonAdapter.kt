/*
 * Converts LiveCameraCoord to and from a JSON object with the integer keys "lon" and "lat". Either
 * key may be absent, and then the class default Int.MIN_VALUE applies; an explicit JSON null still
 * throws. fromJson records which keys it saw in a bitmask. When both keys are present it calls the
 * normal constructor. Otherwise it calls the defaults-aware constructor through reflection, which
 * it looks up once and caches in constructorRef. toJson always writes both keys, lon first.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveCameraCoordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveCameraCoord>() {

    /**
     * Holds the cached reflective constructor. Volatile makes a stored value visible to other
     * threads; if two threads race, both may look it up, and one result overwrites the other.
     */
    @Volatile
    private var constructorRef: Constructor<LiveCameraCoord>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("lon", "lat")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lon")

    override fun fromJson(reader: JsonReader): LiveCameraCoord {
        // These 0 values are placeholders that are passed for absent keys; the mask tells the
        // constructor to ignore them.
        var lon: Int? = 0
        var lat: Int? = 0
        // Every bit starts set. Bit 0 stands for lon and bit 1 for lat, and a set bit means the
        // key was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lon =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lon", "lon", reader)
                    // Clears bit 0 once lon has been read.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    lat =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lat", "lat", reader)
                    // Clears bit 1 once lat has been read.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both low bits are cleared, so both keys were present and no default is
        // needed.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            LiveCameraCoord(lon!!, lat!!)
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<LiveCameraCoord> =
                this.constructorRef
                    ?: LiveCameraCoord::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Example: with only "lat" present the mask is 0xFFFFFFFD, bit 0 is still set, so lon
            // becomes Int.MIN_VALUE while lat keeps the parsed value.
            localConstructor.newInstance(
                lon,
                lat,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws; use nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LiveCameraCoord?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("lon")
        intAdapter.toJson(writer, value_.lon)
        writer.name("lat")
        intAdapter.toJson(writer, value_.lat)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("LiveCameraCoord")
            append(')')
        }
}
