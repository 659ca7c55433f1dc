/*
 * Reads and writes Provider as a JSON object with keys "name" and "id", using one nullable string
 * adapter for both. Unknown keys are skipped, and a JSON null is accepted for either key. Absent
 * keys get the class defaults through a reflective constructor, chosen by a bitmask of the keys
 * seen.
 */
package com.sysazo.local.trafficmap.data.spot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ProviderJsonAdapter(moshi: Moshi) : JsonAdapter<Provider>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<Provider>? = null

  override fun fromJson(reader: JsonReader): Provider {
    var mask0 = -1
    reader.beginObject()
    var name: String? = null
    var id: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // Clearing both bits leaves exactly 0xFFFFFFFC; with only "id" present the mask is 0xFFFFFFFD,
    // and the else branch gives name its null default.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return Provider(
          name = name,
          id = id
      )
    } else {
      val localConstructor = constructorRef ?:
          Provider::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      return localConstructor.newInstance(
          name,
          id,
          mask0,
          null
      )
    }
  }

  /**
   * A null Provider is rejected before anything is written, so the writer is never left with a
   * half-open object.
   */
  override fun toJson(writer: JsonWriter, value_: Provider?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 30 matches the result length: 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Provider").append(')') }
}
