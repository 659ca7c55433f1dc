/*
 * Reads and writes SupportUrlsResponse as a JSON object with a single url key, through a String
 * adapter fetched once from Moshi. fromJson tracks in a one-bit mask whether url appeared, using
 * the direct constructor when it did and a cached reflective default-argument constructor when it
 * did not. toJson writes the url key through the same adapter.
 */
package com.sysazo.local.trafficmap.data.support

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SupportUrlsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SupportUrlsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<SupportUrlsResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SupportUrlsResponse").append(')') }

  override fun fromJson(reader: JsonReader): SupportUrlsResponse {
    reader.beginObject()
    var url: String? = null
    var mask = 0xffffffff.toInt()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so url was present, even as JSON null; an empty object
    // leaves 0xffffffff.
    if (mask == 0xfffffffe.toInt()) {
      // Every property was present, so the primary constructor is used
      return SupportUrlsResponse(
          url
      )
    }
    // Reflection constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<SupportUrlsResponse> = this.constructorRef ?:
        SupportUrlsResponse::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // With mask bit 0 still set, the constructor applies url's declared default rather than the
    // passed null.
    return localConstructor.newInstance(url, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: SupportUrlsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
