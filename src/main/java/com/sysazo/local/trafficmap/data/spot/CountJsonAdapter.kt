/*
 * Reads and writes Count as a JSON object with keys "total", "offset" and "limit", all through one
 * shared Int adapter. A key that is present with a JSON null fails, while a missing key keeps the
 * Count default. fromJson tracks the keys it has read in a bitmask to choose between the direct
 * constructor and the reflective one that applies defaults.
 */
package com.sysazo.local.trafficmap.data.spot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class CountJsonAdapter(moshi: Moshi) : JsonAdapter<Count>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "offset", "limit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total")

  @Volatile
  private var constructorRef: Constructor<Count>? = null

  override fun fromJson(reader: JsonReader): Count {
    var mask0 = -1
    reader.beginObject()
    // These zeros are placeholders: for a missing key the set mask bit makes the constructor
    // ignore them and use Int.MAX_VALUE instead.
    var total: Int? = 0
    var offset: Int? = 0
    var limit: Int? = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, and a null value throws an exception that
          // names the field.
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xFFFFFFF8.toInt()) {
      return Count(
          total = total as Int,
          offset = offset as Int,
          limit = limit as Int
      )
    } else {
      // If "limit" is missing, the mask is 0xFFFFFFFB; bit 2 set makes this constructor give limit
      // Int.MAX_VALUE, while total and offset keep the values that were read.
      val localConstructor = constructorRef ?:
          Count::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      return localConstructor.newInstance(
          total,
          offset,
          limit,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Count?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.endObject()
  }

  /**
   * 27 is the exact result length: 21 characters of prefix, 5 of "Count" and 1 parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Count").append(')') }
}
