/*
 * Converts between a JSON object and HighwayGatewayInfo with Moshi, treating all eleven fields as
 * required non-null strings. fromJson reads the object's names once, matches each against options
 * by index and keeps its value in a local variable. It builds the object only after endObject, so
 * a missing key is reported at the end and not at the point of reading. toJson writes the same
 * eleven keys in a fixed order through one shared string adapter. Unknown keys are dropped on read
 * and are never written back.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("unused")
class HighwayGatewayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HighwayGatewayInfo>() {
  /**
   * selectName returns indices in this order, so index 6 is "is_jct" and index 10 is
   * "road_name_en"; adding or reordering a name means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ic_id", "ic_name", "ic_name_en", "ic_ruby", "is_ic_in", "is_ic_out", "is_jct", "lat", "lon", "road_name", "road_name_en")

  /**
   * One String adapter serves every field, lat, lon and the is_ flags included, so this class does
   * no conversion into numbers or booleans.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icId")

  override fun fromJson(reader: JsonReader): HighwayGatewayInfo {
    // A variable still null after the loop means its key never appeared, and the constructor call
    // turns that into a missingProperty error; an explicit JSON null is rejected earlier by
    // unexpectedNull.
    var icId: String? = null
    var icName: String? = null
    var icNameEn: String? = null
    var icRuby: String? = null
    var isIcIn: String? = null
    var isIcOut: String? = null
    var icJct: String? = null
    var lat: String? = null
    var lon: String? = null
    var roadName: String? = null
    var roadNameEn: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> icId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icId", "ic_id", reader)
        1 -> icName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icName", "ic_name", reader)
        2 -> icNameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icNameEn", "ic_name_en", reader)
        3 -> icRuby = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icRuby", "ic_ruby", reader)
        4 -> isIcIn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIcIn", "is_ic_in", reader)
        5 -> isIcOut = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIcOut", "is_ic_out", reader)
        // The property icJct pairs with the JSON key "is_jct" here and in toJson.
        6 -> icJct = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icJct", "is_jct", reader)
        7 -> lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        8 -> lon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
        9 -> roadName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roadName", "road_name", reader)
        10 -> roadNameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roadNameEn", "road_name_en", reader)
        -1 -> {
          // For an unmatched name, selectName has not consumed it, so skipName drops the name and
          // skipValue drops the whole value, nested objects or arrays included, leaving the reader
          // on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the input lacked, say, "road_name_en", this call throws a JsonDataException naming both
    // roadNameEn and road_name_en.
    return HighwayGatewayInfo(
      icId = icId ?: throw Util.missingProperty("icId", "ic_id", reader),
      icName = icName ?: throw Util.missingProperty("icName", "ic_name", reader),
      icNameEn = icNameEn ?: throw Util.missingProperty("icNameEn", "ic_name_en", reader),
      icRuby = icRuby ?: throw Util.missingProperty("icRuby", "ic_ruby", reader),
      isIcIn = isIcIn ?: throw Util.missingProperty("isIcIn", "is_ic_in", reader),
      isIcOut = isIcOut ?: throw Util.missingProperty("isIcOut", "is_ic_out", reader),
      icJct = icJct ?: throw Util.missingProperty("icJct", "is_jct", reader),
      lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
      lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
      roadName = roadName ?: throw Util.missingProperty("roadName", "road_name", reader),
      roadNameEn = roadNameEn ?: throw Util.missingProperty("roadNameEn", "road_name_en", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HighwayGatewayInfo?) {
    // Null is refused here rather than written as JSON null; a nullSafe() wrapper handles null
    // before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys go out in the same order as options, so fromJson reads this output back with no loss
    // for these eleven fields.
    writer.beginObject()
    writer.name("ic_id")
    stringAdapter.toJson(writer, value_.icId)
    writer.name("ic_name")
    stringAdapter.toJson(writer, value_.icName)
    writer.name("ic_name_en")
    stringAdapter.toJson(writer, value_.icNameEn)
    writer.name("ic_ruby")
    stringAdapter.toJson(writer, value_.icRuby)
    writer.name("is_ic_in")
    stringAdapter.toJson(writer, value_.isIcIn)
    writer.name("is_ic_out")
    stringAdapter.toJson(writer, value_.isIcOut)
    writer.name("is_jct")
    stringAdapter.toJson(writer, value_.icJct)
    writer.name("lat")
    stringAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    stringAdapter.toJson(writer, value_.lon)
    writer.name("road_name")
    stringAdapter.toJson(writer, value_.roadName)
    writer.name("road_name_en")
    stringAdapter.toJson(writer, value_.roadNameEn)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HighwayGatewayInfo)"
}
