/*
 * Reads and writes the top-level typhoon list object: a required serial string and a required
 * typhoon_list array. The array goes through a list adapter built from the List<TyphoonInfo> type,
 * which reads each element with Moshi's adapter for TyphoonInfo. Reading this object therefore
 * also reads every nested entry. Unknown keys are skipped, and absent or null required keys throw.
 */
package com.sysazo.local.trafficmap.data.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TyphoonListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TyphoonList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serial", "typhoon_list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "serial"
    )

    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would lose; an
     * empty array yields an empty list, which passes the null check below.
     */
    private val listOfTyphoonInfoAdapter: JsonAdapter<List<TyphoonInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TyphoonInfo::class.java),
        emptySet<Annotation>(),
        "typhoonList"
    )

    override fun fromJson(reader: JsonReader): TyphoonList {
        var serial: String? = null
        var typhoonList: List<TyphoonInfo>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    serial = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serial", "serial", reader)
                }

                1 -> {
                    // A JSON null for typhoon_list throws here, since it is not treated as an
                    // empty list.
                    typhoonList =
                        listOfTyphoonInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "typhoonList", "typhoon_list", reader
                        )
                }
            }
        }

        // Both checks run after the closing brace is consumed, so an object lacking serial fails
        // only once it has been fully read.
        return reader.endObject().run {
            TyphoonList(
                serial = serial ?: throw Util.missingProperty("serial", "serial", reader),
                typhoonList = typhoonList
                    ?: throw Util.missingProperty("typhoonList", "typhoon_list", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TyphoonList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.apply {
                beginObject()
                name("serial")
                stringAdapter.toJson(writer, value.serial)
                name("typhoon_list")
                listOfTyphoonInfoAdapter.toJson(writer, value.typhoonList)
                endObject()
            }
        }
    }

    override fun toString(): String {
        return buildString(capacity = 33) {
            append("GeneratedJsonAdapter(TyphoonList)")
        }
    }
}
