/*
 * Reads and writes a PolylineItem as a JSON object with the keys id and points, both required
 * non-null strings. fromJson collects each key into a local, skips unknown keys, and builds the
 * item only once both have been seen; toJson writes both keys in the same order.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PolylineItemJsonAdapter(moshi: Moshi) : JsonAdapter<PolylineItem>() {
  /**
   * Positions here are the indexes that selectName returns, so 0 means id and 1 means points;
   * reordering them would swap the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "points")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(capacity = 34) {
      append("GeneratedJsonAdapter(").append("PolylineItem").append(')') }

  override fun fromJson(reader: JsonReader): PolylineItem {
    var id: String? = null
    var points: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and an explicit JSON null fails at once
        // instead of being treated as absent.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> points = stringAdapter.fromJson(reader) ?: throw unexpectedNull("points", "points",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen leaves its local null, which raises a missing-property error
    // naming that key.
    return PolylineItem(
        id = id ?: throw missingProperty("id", "id", reader),
        points = points ?: throw missingProperty("points", "points", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PolylineItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("points")
    stringAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
