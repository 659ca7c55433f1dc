/*
 * Converts FullMapOrbisListResult to and from a JSON object with seven region keys, using one list
 * adapter fetched once at construction via QueryHelper.query. fromJson matches each name against
 * options by index, fills that region's local variable, skips any other name, and builds the
 * result after endObject. toJson needs a non-null value and writes the names in a fixed order.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.orbis

import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import app.util2.QueryHelper
import app.util2.TextBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FullMapOrbisListResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FullMapOrbisListResult>() {
  /**
   * selectName returns a name's position here, so this order must match the when branches in
   * fromJson; for example, "hiroshima" is index 4, and branch 4 stores hiroshima.
   */
  private val options: JsonReader.Options =
  JsonReader.Options.of("zenkoku", "shutoko", "nagoya", "hanshin", "hiroshima",
       "kitakyushu", "fukuoka")

  private val nullableListOfTrafficMapOrbisAdapter: JsonAdapter<List<TrafficMapOrbis>?>
   = QueryHelper.query( moshi, Types.newParameterizedType(
    List::class.java, TrafficMapOrbis::class.java), "zenkoku",
      "moshi.adapter(Types.newP\u2026   emptySet(), \"zenkoku\")") as JsonAdapter<List<TrafficMapOrbis>?>

  override fun fromJson(reader: JsonReader): FullMapOrbisListResult {
    // A region whose key is absent from the JSON keeps this null, never an empty list.
    var zenkoku: List<TrafficMapOrbis>? = null
    var shutoko: List<TrafficMapOrbis>? = null
    var nagoya: List<TrafficMapOrbis>? = null
    var hanshin: List<TrafficMapOrbis>? = null
    var hiroshima: List<TrafficMapOrbis>? = null
    var kitakyushu: List<TrafficMapOrbis>? = null
    var fukuoka: List<TrafficMapOrbis>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name not in options gives -1.
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> zenkoku = nullableListOfTrafficMapOrbisAdapter.fromJson(reader)
        1 -> shutoko = nullableListOfTrafficMapOrbisAdapter.fromJson(reader)
        2 -> nagoya = nullableListOfTrafficMapOrbisAdapter.fromJson(reader)
        3 -> hanshin = nullableListOfTrafficMapOrbisAdapter.fromJson(reader)
        4 -> hiroshima = nullableListOfTrafficMapOrbisAdapter.fromJson(reader)
        5 -> kitakyushu = nullableListOfTrafficMapOrbisAdapter.fromJson(reader)
        6 -> fukuoka = nullableListOfTrafficMapOrbisAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FullMapOrbisListResult(
        zenkoku = zenkoku,
        shutoko = shutoko,
        nagoya = nagoya,
        hanshin = hanshin,
        hiroshima = hiroshima,
        kitakyushu = kitakyushu,
        fukuoka = fukuoka
    )
  }

  override fun toJson(writer: JsonWriter, value_: FullMapOrbisListResult?) {
    // The adapter itself does not accept null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All seven names are written even when a list is null, in the same order as options.
    writer.name("zenkoku")
    nullableListOfTrafficMapOrbisAdapter.toJson(writer, value_.zenkoku)
    writer.name("shutoko")
    nullableListOfTrafficMapOrbisAdapter.toJson(writer, value_.shutoko)
    writer.name("nagoya")
    nullableListOfTrafficMapOrbisAdapter.toJson(writer, value_.nagoya)
    writer.name("hanshin")
    nullableListOfTrafficMapOrbisAdapter.toJson(writer, value_.hanshin)
    writer.name("hiroshima")
    nullableListOfTrafficMapOrbisAdapter.toJson(writer, value_.hiroshima)
    writer.name("kitakyushu")
    nullableListOfTrafficMapOrbisAdapter.toJson(writer, value_.kitakyushu)
    writer.name("fukuoka")
    nullableListOfTrafficMapOrbisAdapter.toJson(writer, value_.fukuoka)
    writer.endObject()
  }

  override fun toString(): String = TextBuilder.concat( 44,
      "GeneratedJsonAdapter(FullMapOrbisListResult)",
      "toString(...)")

}
