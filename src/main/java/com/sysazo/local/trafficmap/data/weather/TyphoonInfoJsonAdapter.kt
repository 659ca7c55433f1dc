/*
 * Reads and writes a TyphoonInfo as a JSON object with two required keys, summary and detail, and
 * hands each value to the adapter Moshi resolves for its type. Unknown keys are skipped. A null
 * value for either key throws as soon as it is read, and an absent key throws once the object is
 * closed. Writing always emits summary first, then detail.
 */
package com.sysazo.local.trafficmap.data.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TyphoonInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TyphoonInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("summary", "detail")

    private val typhoonSummaryAdapter: JsonAdapter<TyphoonSummary> = moshi.adapter(
        TyphoonSummary::class.java, emptySet<Annotation>(), "summary"
    )

    private val typhoonDetailAdapter: JsonAdapter<TyphoonDetail> = moshi.adapter(
        TyphoonDetail::class.java, emptySet<Annotation>(), "detail"
    )

    override fun fromJson(reader: JsonReader): TyphoonInfo {
        reader.beginObject()
        var summary: TyphoonSummary? = null
        var detail: TyphoonDetail? = null

        while (reader.hasNext()) {
            // Index 0 is summary and 1 is detail, following the order in options; only -1, 0 and 1
            // can come back, so no else branch is needed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    summary = typhoonSummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "summary", "summary", reader
                    )
                }

                1 -> {
                    detail = typhoonDetailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("detail", "detail", reader)
                }
            }
        }

        // endObject returns nothing, so run only puts the close before the checks, and a missing
        // key is reported after the whole object has been consumed.
        return reader.endObject().run {
            TyphoonInfo(
                summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
                detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TyphoonInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.apply {
                beginObject()
                name("summary")
                typhoonSummaryAdapter.toJson(writer, value.summary)
                name("detail")
                typhoonDetailAdapter.toJson(writer, value.detail)
                endObject()
            }
        }
    }

    override fun toString(): String {
        return buildString(capacity = 33) {
            append("GeneratedJsonAdapter(TyphoonInfo)")
        }
    }
}
