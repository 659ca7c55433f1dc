/*
 * Maps TrafficMapStatePath to a JSON object with path_codes and status, where the Kotlin property
 * condition is stored under status. Reading collects both values, skips any other keys, and fails
 * when either value is null or missing. The status object is decoded by the TrafficMapCondition
 * adapter that the Moshi instance supplies. Writing emits path_codes, then status.
 */
package com.sysazo.local.trafficmap.data.trafficmap.states

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class TrafficMapStatePathJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrafficMapStatePath>() {
  /**
   * Index 0 is path_codes and 1 is status, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("path_codes", "status")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(
          MutableList::class.java,
          String::class.java,
      ),
      emptySet(),
      "pathCodes",
  )

  private val trafficMapConditionAdapter: JsonAdapter<TrafficMapCondition> =
      moshi.adapter(
      TrafficMapCondition::class.java,
      emptySet(),
      "condition",
  )

  override fun fromJson(reader: JsonReader): TrafficMapStatePath {
    var pathCodes: List<String>? = null
    var condition: TrafficMapCondition? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Errors name both the Kotlin property and the JSON key, for example pathCodes and
          // path_codes.
          pathCodes = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "pathCodes",
            "path_codes",
            reader,
          )
        }
        1 -> {
          // A status of null fails here. A status object that lacks code or name fails inside the
          // nested adapter instead.
          condition = trafficMapConditionAdapter.fromJson(reader) ?: throw unexpectedNull(
            "condition",
            "status",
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
    // Example: {"path_codes":["A"],"status":{"code":"1","name":"x"}} gives one code and a
    // condition. An empty path_codes array is also accepted.
    return TrafficMapStatePath(
        pathCodes = pathCodes ?:
            throw missingProperty("pathCodes", "path_codes", reader),
        condition = condition ?:
            throw missingProperty("condition", "status", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrafficMapStatePath?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path_codes")
    listOfStringAdapter.toJson(writer, value_.pathCodes)
    writer.name("status")
    trafficMapConditionAdapter.toJson(writer, value_.condition)
    writer.endObject()
  }

  /**
   * The capacity 41 equals the length of the text built below: 21 characters for the prefix with
   * its bracket, 19 for the type name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TrafficMapStatePath").append(')')
  }
}
