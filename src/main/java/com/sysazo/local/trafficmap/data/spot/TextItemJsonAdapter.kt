/*
 * Converts between TextItem and a JSON object with the string keys label, value and id. fromJson
 * clears one mask bit for each key it finds. If all three keys appeared, it calls the plain
 * constructor. Otherwise it calls a Kotlin defaults constructor found by reflection and cached in
 * constructorRef, so the missing properties get their declared defaults. Unknown keys are skipped.
 */
package com.sysazo.local.trafficmap.data.spot

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextItemJsonAdapter(moshi: Moshi) : JsonAdapter<TextItem>() {

    /**
     * selectName returns the position of a key in this list, so 0, 1 and 2 in fromJson stand for
     * label, value and id.
     */
    private val options = JsonReader.Options.of(
        "label",
        "value",
        "id",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label",
    )

    /**
     * Filled on the first parse that lacks a key; it is volatile so other threads see it, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TextItem>? = null
    override fun fromJson(reader: JsonReader): TextItem {
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1

        var label: String? = null
        var value: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // This is an unknown key, so skip its name and its whole value, even a nested
                    // one.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Clearing bits 0, 1 and 2 of -1 gives -8, meaning every key was present; if only value is
        // absent, the mask stays -6 and the defaults branch runs.
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return TextItem(
                label,
                value,
                id,
            )
        } else {
            // Some properties were absent: use the defaults constructor so their default values apply.
            val localConstructor = this.constructorRef
                ?: TextItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // A set bit in the mask tells the constructor to use that parameter's default, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                label,
                value,
                id,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TextItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(TextItem)") }
}
