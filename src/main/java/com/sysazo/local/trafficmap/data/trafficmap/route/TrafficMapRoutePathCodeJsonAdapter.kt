/*
 * Reads and writes TrafficMapRoutePathCode as a JSON object with seven named fields. Reading
 * matches each name to an index in a table built once, reads the value with a double, string or
 * int adapter taken from the Moshi instance at construction, and keeps it in a nullable local
 * until the object closes. It then builds the value and throws if any field never appeared.
 * Writing emits all seven fields in a fixed order through the same three adapters.
 */
package com.sysazo.local.trafficmap.data.trafficmap.route

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapRoutePathCodeJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrafficMapRoutePathCode>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so this order
     * must match the when branches: for example "meshNo" is 3 and "carAngle" is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pathCodeCenterPosX",
            "pathCodeCenterPosY", "pathCode", "meshNo", "areaTag", "linkNo", "carAngle")

    /**
     * This one adapter reads both coordinates, although its lookup is labelled with the X field
     * name.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "pathCodeCenterPosX")

    /**
     * Shared by pathCode, meshNo, areaTag and linkNo.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "pathCode")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "carAngle")

    /**
     * Each local stays null until its key is read. An explicit JSON null throws unexpectedNull at
     * once, while an absent key throws missingProperty only after the whole object is read. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TrafficMapRoutePathCode {
        var pathCodeCenterPosX: Double? = null
        var pathCodeCenterPosY: Double? = null
        var carAngle: Int? = null
        var pathCode: String? = null
        var meshNo: String? = null
        var areaTag: String? = null
        var linkNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and does not consume it, which is
            // why the unknown branch must skip the name itself.
            when (reader.selectName(options)) {
                0 -> {
                    pathCodeCenterPosX = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pathCodeCenterPosX", "pathCodeCenterPosX", reader)
                }
                1 -> {
                    pathCodeCenterPosY = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pathCodeCenterPosY", "pathCodeCenterPosY", reader)
                }
                2 -> {
                    pathCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pathCode",
                            "pathCode", reader)
                }
                3 -> {
                    meshNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meshNo",
                            "meshNo", reader)
                }
                4 -> {
                    areaTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaTag",
                            "areaTag", reader)
                }
                5 -> {
                    linkNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkNo",
                            "linkNo", reader)
                }
                6 -> {
                    carAngle = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carAngle",
                            "carAngle", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value pending, and the next
                    // hasNext/selectName step would then misread it as a name.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the checks below, so keys may arrive in any order.
        reader.endObject()
        // Checks run in argument order, so the first absent field in this list is the one
        // reported. For example, input missing both meshNo and carAngle fails on meshNo.
        return TrafficMapRoutePathCode(
                pathCodeCenterPosX = pathCodeCenterPosX ?: throw Util.missingProperty("pathCodeCenterPosX",
                "pathCodeCenterPosX", reader),
                pathCodeCenterPosY = pathCodeCenterPosY ?: throw Util.missingProperty("pathCodeCenterPosY",
                "pathCodeCenterPosY", reader),
                pathCode = pathCode ?: throw Util.missingProperty("pathCode", "pathCode", reader),
                meshNo = meshNo ?: throw Util.missingProperty("meshNo", "meshNo", reader),
                areaTag = areaTag ?: throw Util.missingProperty("areaTag", "areaTag", reader),
                linkNo = linkNo ?: throw Util.missingProperty("linkNo", "linkNo", reader),
                carAngle = carAngle ?: throw Util.missingProperty("carAngle", "carAngle", reader)
        )
    }

    /**
     * Output always lists the names in this fixed order, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, value_: TrafficMapRoutePathCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pathCodeCenterPosX")
        doubleAdapter.toJson(writer, value_.pathCodeCenterPosX)
        writer.name("pathCodeCenterPosY")
        doubleAdapter.toJson(writer, value_.pathCodeCenterPosY)
        writer.name("pathCode")
        stringAdapter.toJson(writer, value_.pathCode)
        writer.name("meshNo")
        stringAdapter.toJson(writer, value_.meshNo)
        writer.name("areaTag")
        stringAdapter.toJson(writer, value_.areaTag)
        writer.name("linkNo")
        stringAdapter.toJson(writer, value_.linkNo)
        writer.name("carAngle")
        intAdapter.toJson(writer, value_.carAngle)
        writer.endObject()
    }

    /**
     * 45 is only the builder's starting capacity; the text is the same whatever its length.
     */
    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("TrafficMapRoutePathCode")
            append(')')
        }
    }
}
