/*
 * Converts RegulationAddress to and from a JSON object with the string fields "code" and "name".
 * Reading matches each key against a fixed option list and stores values in local slots. It skips
 * unknown keys and builds the object only after the whole JSON object has been read. Writing
 * always emits both keys in the same order. Both fields use the one string adapter taken from the
 * Moshi instance.
 */
package com.sysazo.local.trafficmap.data.regulation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class RegulationAddressJsonAdapter(moshi: Moshi) : JsonAdapter<RegulationAddress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun fromJson(reader: JsonReader): RegulationAddress {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 or 1 for the listed keys and -1 for any other key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // A JSON null for either field throws at once instead of leaving the slot empty.
        0 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its slot null, which throws here.
    return RegulationAddress(
        code = code ?: throw missingProperty("code", "code", reader),
        name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegulationAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RegulationAddress").append(')')
  }
}
