/*
 * Converts SapaInfoItem to and from a JSON object with the keys sapa_id and direction. fromJson
 * walks the object's names and matches each one against a fixed option table. It keeps the matched
 * strings in locals and builds the item only after the object closes. toJson writes both keys in
 * that same order. Both fields share one String adapter, taken from the Moshi instance at
 * construction.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SapaInfoItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SapaInfoItem>() {
  /**
   * The order here fixes what selectName returns: 0 for sapa_id, 1 for direction.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sapa_id", "direction")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sapaId")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SapaInfoItem").append(')')
    }

  public override fun fromJson(reader: JsonReader): SapaInfoItem {
    var sapaId: String? = null
    var direction: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while an absent key is caught after the loop.
        // A repeated key keeps the last value read.
        0 -> sapaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sapaId",
            "sapa_id", reader)
        1 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
            "direction", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SapaInfoItem(
        sapaId = sapaId ?: throw Util.missingProperty("sapaId", "sapa_id", reader),
        direction = direction ?: throw Util.missingProperty("direction", "direction", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, `value_`: SapaInfoItem?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sapa_id")
    stringAdapter.toJson(writer, `value_`.sapaId)
    writer.name("direction")
    stringAdapter.toJson(writer, `value_`.direction)
    writer.endObject()
  }
}
