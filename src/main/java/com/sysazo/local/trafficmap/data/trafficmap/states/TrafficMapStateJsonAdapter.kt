/*
 * Reads and writes TrafficMapState as a JSON object whose snake_case keys map to the Kotlin
 * properties. fromJson collects each known key into a local. It then requires serial and items,
 * while predicted_time, real_time and past_time may be null or absent. The items array goes to a
 * list adapter from the Moshi instance, which decodes each element as a TrafficMapStatePath and,
 * through it, each nested status object. toJson writes all five keys in the order of options.
 */
package com.sysazo.local.trafficmap.data.trafficmap.states

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class TrafficMapStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrafficMapState>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "predicted_time",
      "serial",
      "items",
      "real_time",
      "past_time",
  )

  /**
   * The three time fields share this adapter. Its result is stored as is, so a JSON null reaches
   * the nullable properties unchanged.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "predictedTime",
  )

  /**
   * This uses the same String lookup as above, but here a null result is treated as an error for
   * serial.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "serial",
  )

  private val listOfTrafficMapStatePathAdapter:
      JsonAdapter<List<TrafficMapStatePath>> = moshi.adapter(
      Types.newParameterizedType(
          MutableList::class.java,
          TrafficMapStatePath::class.java,
      ),
      emptySet(),
      "items",
  )

  override fun fromJson(reader: JsonReader): TrafficMapState {
    var predictedTime: String? = null
    var serial: String? = null
    var items: List<TrafficMapStatePath>? = null
    var realTime: String? = null
    var pastTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or absent time field ends up as null in both cases, since these fields have no
        // missing-property check.
        0 -> predictedTime = nullableStringAdapter.fromJson(reader)
        1 -> {
          serial = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "serial",
            "serial",
            reader,
          )
        }
        2 -> {
          // An explicit null for items throws. An empty array is accepted and gives an empty list.
          items = listOfTrafficMapStatePathAdapter.fromJson(reader) ?: throw unexpectedNull(
            "items",
            "items",
            reader,
          )
        }
        3 -> realTime = nullableStringAdapter.fromJson(reader)
        4 -> pastTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"serial":"7","items":[]} yields a state with no paths and three null times.
    // Leaving out serial throws missingProperty at this point.
    return TrafficMapState(
        predictedTime = predictedTime,
        serial = serial ?:
            throw missingProperty("serial", "serial", reader),
        items = items ?:
            throw missingProperty("items", "items", reader),
        realTime = realTime,
        pastTime = pastTime,
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrafficMapState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("predicted_time")
    nullableStringAdapter.toJson(writer, value_.predictedTime)
    writer.name("serial")
    stringAdapter.toJson(writer, value_.serial)
    writer.name("items")
    // Each path is written through the same list adapter used for reading, so a round trip keeps
    // the same key names.
    listOfTrafficMapStatePathAdapter.toJson(writer, value_.items)
    writer.name("real_time")
    nullableStringAdapter.toJson(writer, value_.realTime)
    writer.name("past_time")
    nullableStringAdapter.toJson(writer, value_.pastTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TrafficMapState").append(')')
  }
}
