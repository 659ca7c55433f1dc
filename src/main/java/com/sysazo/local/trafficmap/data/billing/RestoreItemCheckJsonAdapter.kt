/*
 * Converts RestoreItemCheck to and from a JSON object with the single required key url. fromJson
 * skips unknown keys and keeps the last url if the key repeats. It rejects a JSON null url at once
 * and a missing url after endObject. Without an optional field, it needs no mask or cached
 * constructor.
 */
package com.sysazo.local.trafficmap.data.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class RestoreItemCheckJsonAdapter(moshi: Moshi) : JsonAdapter<RestoreItemCheck>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"url")

    override fun toString(): String = "GeneratedJsonAdapter(RestoreItemCheck)"

    override fun fromJson(reader: JsonReader): RestoreItemCheck {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // url
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with url still null only when the key never appeared, which raises
        // missingProperty.
        return RestoreItemCheck(
            url = url ?: throw missingProperty("url", "url", reader),
        )
    }

    /**
     * A null value is an error here. Callers that need null support wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RestoreItemCheck?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
