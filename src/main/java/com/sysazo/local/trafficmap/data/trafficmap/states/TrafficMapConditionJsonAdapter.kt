/*
 * Converts TrafficMapCondition to and from a JSON object with the keys code and name. Reading
 * collects both values into locals while walking the object's keys and builds the instance only
 * after the closing brace, so the order of the keys does not matter. Writing emits both keys in a
 * fixed order. Both values go through one String adapter that is taken from the Moshi instance
 * when the adapter is built.
 */
package com.sysazo.local.trafficmap.data.trafficmap.states

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class TrafficMapConditionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrafficMapCondition>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "code",
  )

  override fun fromJson(reader: JsonReader): TrafficMapCondition {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values. A repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "code",
            "code",
            reader,
          )
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "name",
            "name",
            reader,
          )
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null was already rejected above, so reaching this point with null means the
    // key never appeared, and it is reported as missing.
    return TrafficMapCondition(
      code = code ?: throw missingProperty(
          "code",
          "code",
          reader,
        ),
      name = name ?: throw missingProperty(
          "name",
          "name",
          reader,
        ),
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrafficMapCondition?) {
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

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TrafficMapCondition").append(')')
  }
}
