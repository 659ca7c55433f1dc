/*
 * Converts BooleanItem to and from JSON objects with the keys label and value, handing each field
 * to a nullable adapter taken from the given Moshi. While reading, it clears a bit in a mask for
 * each key it finds, then picks a constructor by that mask. Writing always emits both keys,
 * including null values.
 */
package com.sysazo.local.trafficmap.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class BooleanItemJsonAdapter(moshi: Moshi) : JsonAdapter<BooleanItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<BooleanItem>? = null

    override fun fromJson(reader: JsonReader): BooleanItem {
        var label: String? = null
        var value: Boolean? = null
        // A set bit means that field has not been seen yet: bit 0 is label and bit 1 is value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, whose name
            // and value are then both skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were present, so the plain
        // constructor applies.
        return if (mask0 == -4) {
            BooleanItem(label, value)
        } else {
            // Otherwise the defaults constructor is looked up once by reflection and cached. The
            // mask tells it which parameters take their Kotlin default. For example, with only
            // label present the mask is -2, so value becomes its default, null.
            val localConstructor: Constructor<BooleanItem> = this.constructorRef
                ?: BooleanItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(label, value, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BooleanItem?) {
        if (value_ == null) {
            // A null item is rejected here; a nullSafe() wrapper is what handles nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)
        writer.name("value")
        this.nullableBooleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(BooleanItem)")
        }
    }
}
