/*
 * Reads and writes ContentsError as a JSON object with the keys title and message. Both fields
 * share one non-null string adapter, and parsing fails instead of leaving either field empty.
 */
package com.sysazo.local.trafficmap.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentsErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ContentsError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ContentsError {
        var title: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped. A known key whose value is JSON null fails at once with
            // unexpectedNull, naming that key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
            }
        }
        reader.endObject()
        // After the object ends, a key that never appeared fails with missingProperty. title is
        // checked before message, so when both are missing the error names title. A key repeated
        // in the input keeps its last value.
        return if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        } else {
            ContentsError(title, message)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentsError?) {
        // Writing a null object throws, and the message points callers to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(ContentsError)")
        }
    }
}
