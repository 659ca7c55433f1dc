/*
 * Converts TrafficMapNearIc objects to and from JSON objects with Moshi, mapping the snake_case
 * keys path_code, node_name, coord, area and distance onto the constructor properties. Each value
 * is handed to a Moshi adapter looked up once at construction. fromJson accepts keys in any order
 * and collects them into nullable locals. It builds the object only after the closing brace, so a
 * key that is missing or explicitly null throws instead of yielding a partial object. toJson
 * writes all five keys in a fixed order.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icsapa

import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapNearIcJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficMapNearIc>() {
    /**
     * Each name's position in this list is the number selectName returns, and fromJson's when
     * branches are keyed to those numbers, so reordering the list means reordering the branches
     * too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("path_code", "node_name", "coord", "area", "distance")

    /**
     * A single String adapter serves both path_code and node_name; the "pathCode" argument is only
     * the field name given to Moshi for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "pathCode",
        )

    private val coordAdapter: JsonAdapter<Coord> =
        moshi.adapter(
            Coord::class.java,
            emptySet(),
            "coord",
        )

    private val trafficMapNearIcAreaAdapter: JsonAdapter<TrafficMapNearIcArea> =
        moshi.adapter(
            TrafficMapNearIcArea::class.java,
            emptySet(),
            "area",
        )

    /**
     * Although it is looked up with Int::class.java, a JSON null for distance still fails, because
     * fromJson rejects a null result through unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "distance",
        )

    /**
     * The capacity 38 is the exact length of the result, "GeneratedJsonAdapter(TrafficMapNearIc)":
     * 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TrafficMapNearIc")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TrafficMapNearIc = reader.run {
        var pathCode: String? = null
        var nodeName: String? = null
        var coord: Coord? = null
        var area: TrafficMapNearIcArea? = null
        var distance: Int? = null
        beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (hasNext()) {
            // selectName returns -1 for any key that is not in options.
            when (selectName(options)) {
                // An explicit JSON null fails at once, and the error names both the Kotlin
                // property and the JSON key.
                0 -> pathCode = stringAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("pathCode", "path_code", this)
                1 -> nodeName = stringAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("nodeName", "node_name", this)
                2 -> coord = coordAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("coord", "coord", this)
                3 -> area = trafficMapNearIcAreaAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("area", "area", this)
                4 -> distance = intAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("distance", "distance", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the next hasNext and selectName start at the following key.
                    skipValue()
                }
            }
        }
        endObject()
        // For example, an object that has the first four keys but no distance is read to its end
        // and then fails with missingProperty for distance.
        TrafficMapNearIc(
            pathCode = pathCode ?: throw Util.missingProperty("pathCode", "path_code", this),
            nodeName = nodeName ?: throw Util.missingProperty("nodeName", "node_name", this),
            coord = coord ?: throw Util.missingProperty("coord", "coord", this),
            area = area ?: throw Util.missingProperty("area", "area", this),
            distance = distance ?: throw Util.missingProperty("distance", "distance", this)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapNearIc?): Unit = writer.run {

        // Only non-null values are written here; a caller that needs a JSON null must use the
        // adapter's nullSafe() wrapper, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order is always the same, whatever order the object was read in.
        beginObject()
        name("path_code")
        stringAdapter.toJson(this, value_.pathCode)
        name("node_name")
        stringAdapter.toJson(this, value_.nodeName)
        name("coord")
        coordAdapter.toJson(this, value_.coord)
        name("area")
        trafficMapNearIcAreaAdapter.toJson(this, value_.area)
        name("distance")
        intAdapter.toJson(this, value_.distance)
        endObject()
    }
}
