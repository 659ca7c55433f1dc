/*
 * Converts BooleanItem to and from a JSON object with keys "label" and "value". fromJson records
 * which keys it saw in a bitmask. If both keys appeared it uses the plain constructor; otherwise
 * it uses a reflective one that fills the missing fields with their declared defaults. toJson
 * always writes both keys in the same order.
 */
package com.sysazo.local.trafficmap.data.spot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class BooleanItemJsonAdapter(moshi: Moshi) : JsonAdapter<BooleanItem>() {
  /**
   * The index order here is what selectName returns: 0 for "label", 1 for "value", and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<BooleanItem>? = null

  override fun fromJson(reader: JsonReader): BooleanItem {
    // All bits start set; reading "label" clears bit 0 and reading "value" clears bit 1, so a bit
    // still set marks a missing key.
    var mask0 = -1
    reader.beginObject()
    var label: String? = null
    var value: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          value = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return BooleanItem(
          label = label,
          value = value
      )
    } else {
      // For {"label":"a"} the mask is 0xFFFFFFFE, and the set bit 1 makes this Kotlin
      // default-arguments constructor give value its null default.
      val localConstructor = constructorRef ?:
          BooleanItem::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          label,
          value,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BooleanItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableBooleanAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 33 is the exact result length: 21 characters of prefix, 11 of the class name and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BooleanItem").append(')') }
}
