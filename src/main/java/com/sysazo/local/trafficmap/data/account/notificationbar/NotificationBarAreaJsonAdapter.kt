/*
 * Converts NotificationBarArea to and from JSON, using one nullable Int adapter from Moshi for all
 * four bounds. fromJson reads the object's keys in any order by matching them against a fixed
 * option list, skips names it does not know, and builds the area only after endObject. toJson
 * writes the four keys in a fixed order. No bound is required, so an empty object reads as an area
 * with every bound null.
 */
package com.sysazo.local.trafficmap.data.account.notificationbar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationBarAreaJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationBarArea>() {
  /**
   * The index of each name here is the branch number in fromJson, so the two must be reordered
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min_lon",
      "max_lon", "min_lat", "max_lat")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minLon")

  override fun fromJson(reader: JsonReader): NotificationBarArea {
    reader.beginObject()
    // A key that never appears leaves its bound null, so a missing key and an explicit JSON null
    // read the same.
    var minLon: Int? = null
    var maxLon: Int? = null
    var minLat: Int? = null
    var maxLat: Int? = null
    while (reader.hasNext()) {
      // Keys may come in any order; -1 marks a name that is not in options.
      when (reader.selectName(options)) {
        0 -> minLon = nullableIntAdapter.fromJson(reader)
        1 -> maxLon = nullableIntAdapter.fromJson(reader)
        2 -> minLat = nullableIntAdapter.fromJson(reader)
        3 -> maxLat = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationBarArea(
        minLon = minLon,
        maxLon = maxLon,
        minLat = minLat,
        maxLat = maxLat
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationBarArea?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min_lon")
    nullableIntAdapter.toJson(writer, value_.minLon)
    writer.name("max_lon")
    nullableIntAdapter.toJson(writer, value_.maxLon)
    writer.name("min_lat")
    nullableIntAdapter.toJson(writer, value_.minLat)
    writer.name("max_lat")
    nullableIntAdapter.toJson(writer, value_.maxLat)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NotificationBarArea").append(')') }
}
