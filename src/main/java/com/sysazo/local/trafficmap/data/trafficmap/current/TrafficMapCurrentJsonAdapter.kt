/*
 * Converts TrafficMapCurrent to and from JSON objects with Moshi, using one adapter per value type
 * taken from the given Moshi instance. fromJson matches each key against a fixed options table and
 * fills a nullable local per property, then builds the record once the object ends. toJson writes
 * all seven properties in a fixed order. A JSON null value, an absent key or a null record each
 * end the call with an exception.
 */
package com.sysazo.local.trafficmap.data.trafficmap.current

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapCurrentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrafficMapCurrent>() {
    /**
     * selectName returns the position of the matched key in this list, so this order fixes the
     * numbers 0 to 6 in the when below; reordering it without changing the branches would store
     * values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pathCodeCenterPosX", "pathCodeCenterPosY", "pathCode", "meshNo",
        "areaTag", "linkNo", "carAngle"
    )

    /**
     * A single Double adapter reads and writes both coordinates; the name argument does not
     * restrict it to one field.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "pathCodeCenterPosX")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pathCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "carAngle")

    /**
     * Each local stays null until its key is read, which lets the end of the method tell an absent
     * key from a present one. A repeated key overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): TrafficMapCurrent {
        var pathCodeCenterPosX: Double? = null
        var pathCodeCenterPosY: Double? = null
        var pathCode: String? = null
        var meshNo: String? = null
        var areaTag: String? = null
        var linkNo: String? = null
        var carAngle: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once, before the rest of the object is read.
                    pathCodeCenterPosX = this.doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pathCodeCenterPosX", "pathCodeCenterPosX", reader)
                }
                1 -> {
                    pathCodeCenterPosY = this.doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pathCodeCenterPosY", "pathCodeCenterPosY",
                                reader)
                }
                2 -> {
                    pathCode = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pathCode", "pathCode", reader)
                }
                3 -> {
                    meshNo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "meshNo",
                            "meshNo", reader)
                }
                4 -> {
                    areaTag = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaTag",
                            "areaTag", reader)
                }
                5 -> {
                    linkNo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkNo",
                            "linkNo", reader)
                }
                6 -> {
                    carAngle = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carAngle",
                            "carAngle", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so for the input {"pathCode":"A"} the first error
        // raised names pathCodeCenterPosX.
        return TrafficMapCurrent(
            pathCodeCenterPosX = pathCodeCenterPosX ?: throw Util.missingProperty(
                    "pathCodeCenterPosX", "pathCodeCenterPosX", reader),
            pathCodeCenterPosY = pathCodeCenterPosY ?: throw Util.missingProperty(
                    "pathCodeCenterPosY", "pathCodeCenterPosY", reader),
            pathCode = pathCode ?: throw Util.missingProperty("pathCode", "pathCode", reader),
            meshNo = meshNo ?: throw Util.missingProperty("meshNo", "meshNo", reader),
            areaTag = areaTag ?: throw Util.missingProperty("areaTag", "areaTag", reader),
            linkNo = linkNo ?: throw Util.missingProperty("linkNo", "linkNo", reader),
            carAngle = carAngle ?: throw Util.missingProperty("carAngle", "carAngle", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapCurrent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pathCodeCenterPosX")
        this.doubleAdapter.toJson(writer, value_.pathCodeCenterPosX)
        writer.name("pathCodeCenterPosY")
        this.doubleAdapter.toJson(writer, value_.pathCodeCenterPosY)
        writer.name("pathCode")
        this.stringAdapter.toJson(writer, value_.pathCode)
        writer.name("meshNo")
        this.stringAdapter.toJson(writer, value_.meshNo)
        writer.name("areaTag")
        this.stringAdapter.toJson(writer, value_.areaTag)
        writer.name("linkNo")
        this.stringAdapter.toJson(writer, value_.linkNo)
        writer.name("carAngle")
        // carAngle goes through the Int adapter, so it is written as a whole number.
        this.intAdapter.toJson(writer, value_.carAngle)
        writer.endObject()
    }

    /**
     * The capacity 39 equals the length of the built text: 21 characters for the prefix, 17 for
     * the class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TrafficMapCurrent").append(')')
    }
}
