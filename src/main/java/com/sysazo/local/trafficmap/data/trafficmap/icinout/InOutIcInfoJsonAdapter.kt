/*
 * Reads and writes InOutIcInfo as a JSON object with the keys id, name and info. All three are
 * required and may not be null. fromJson separates two failure cases: a key that is present with a
 * null value fails at once, while a key that never appears fails only after the object is closed.
 * The info array is decoded through a List<GateInfo> adapter, which Moshi builds from its
 * registered GateInfo adapter. toJson writes the three keys in a fixed order.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icinout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * IC出入口情報のJsonAdapter
 */
class InOutIcInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InOutIcInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "info")

    /**
     * One String adapter is shared by id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * The parameterized type makes Moshi decode each array element with its GateInfo adapter. An
     * empty array gives an empty list, which is accepted.
     */
    private val listOfGateInfoAdapter: JsonAdapter<List<GateInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GateInfo::class.java
            ),
            emptySet(),
            "gateInfo"
        )

    override fun fromJson(reader: JsonReader): InOutIcInfo {
        var id: String? = null
        var icName: String? = null
        var gateInfo: List<GateInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The indexes follow options: 0 is id, 1 is name, 2 is info, and -1 is any unknown
            // key.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null is reported with both the Kotlin property name and the
                    // JSON key, as in "id"/"id" or "icName"/"name".
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }
                1 -> {
                    icName = stringAdapter.fromJson(reader)
                    if (icName == null) {
                        throw Util.unexpectedNull(
                            "icName",
                            "name",
                            reader
                        )
                    }
                }
                2 -> {
                    gateInfo = listOfGateInfoAdapter.fromJson(reader)
                    if (gateInfo == null) {
                        throw Util.unexpectedNull(
                            "gateInfo",
                            "info",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Skip the unknown name first and then its value, so that the reader stays in
                    // step with the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing only the first, id,
        // is reported.
        return InOutIcInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            icName = icName ?: throw Util.missingProperty("icName", "name", reader),
            gateInfo = gateInfo ?: throw Util.missingProperty("gateInfo", "info", reader)
        )
    }

    /**
     * Writing a null InOutIcInfo throws; nullable values need a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: InOutIcInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.icName)
        writer.name("info")
        listOfGateInfoAdapter.toJson(writer, value_.gateInfo)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(33).apply {
            append("GeneratedJsonAdapter(InOutIcInfo)")
        }.toString()
}
