/*
 * Converts TrafficMapCircleIcInfo to and from a JSON object with Moshi. fromJson walks the
 * object's names, matches each against the options table by index and stores the value in a
 * nullable local. Once the object closes, it builds the record and fails on any field that never
 * appeared. toJson writes all eleven fields in a fixed order. One shared String adapter and one
 * Boolean adapter handle every field.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icsapa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TrafficMapCircleIcInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficMapCircleIcInfo>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on it. For example "lat" is index 7. Reordering this list without the branches
   * would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icId", "pathCode", "icName", "icNameEn",
      "icRuby", "isIcIn", "isIcOut","lat","lon","roadName","roadNameEn")

  /**
   * The trailing name is only used by Moshi to label errors. The same adapter serves all nine
   * string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isIcIn")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TrafficMapCircleIcInfo").append(')') }

  override fun fromJson(reader: JsonReader): TrafficMapCircleIcInfo {
    // Each local stays null until its name is read, which is how a missing field is told apart
    // from a present one. If a name appears twice, the later value overwrites the earlier.
    var icId: String? = null
    var pathCode: String? = null
    var icName: String? = null
    var icNameEn: String? = null
    var icRuby: String? = null
    var isIcIn: Boolean? = null
    var lat:String? = null
    var lon:String?=null
    var isIcOut: Boolean? = null
    var roadName:String? = null
    var roadNameEn:String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails right away with unexpectedNull rather than being treated as
        // missing.
        0 -> icId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icId", "icId", reader)
        1 -> pathCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pathCode", "pathCode",reader)
        2 -> icName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icName", "icName", reader)
        3 -> icNameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icNameEn", "icNameEn",
            reader)
        4 -> icRuby = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icRuby", "icRuby", reader)
        // The flags must be JSON booleans, and a null here fails the same way as for strings.
        5 -> isIcIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIcIn", "isIcIn",
            reader)
        6 -> isIcOut = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIcOut", "isIcOut",
            reader)
        7 -> lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
            reader)
        8 -> lon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
            reader)
        9 -> roadName=stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roadName", "roadName",
            reader)
        10 -> roadNameEn=stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roadNameEn", "roadNameEn",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so unknown
          // keys are ignored.
          reader.skipValue()
        }
      }
    }
    // Missing-field checks run only after the object has been fully consumed.
    reader.endObject()
    // A field absent from the JSON throws missingProperty. The first one absent in this argument
    // order is the one reported.
    return TrafficMapCircleIcInfo(
        icId = icId ?: throw Util.missingProperty("icId", "icId", reader),
        pathCode = pathCode ?: throw Util.missingProperty("pathCode", "pathCode", reader),
        icName = icName ?: throw Util.missingProperty("icName", "icName", reader),
        icNameEn = icNameEn ?: throw Util.missingProperty("icNameEn", "icNameEn", reader),
        icRuby = icRuby ?: throw Util.missingProperty("icRuby", "icRuby", reader),
        isIcIn = isIcIn ?: throw Util.missingProperty("isIcIn", "isIcIn", reader),
        isIcOut = isIcOut ?: throw Util.missingProperty("isIcOut", "isIcOut", reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        roadName = roadName ?: throw Util.missingProperty("roadName", "roadName", reader),
        roadNameEn = roadNameEn ?: throw Util.missingProperty("roadNameEn", "roadNameEn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrafficMapCircleIcInfo?) {
    if (value_ == null) {
      // Only a non-null record can be written. Callers needing null must use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icId")
    stringAdapter.toJson(writer, value_.icId)
    writer.name("pathCode")
    stringAdapter.toJson(writer, value_.pathCode)
    writer.name("icName")
    stringAdapter.toJson(writer, value_.icName)
    writer.name("icNameEn")
    stringAdapter.toJson(writer, value_.icNameEn)
    writer.name("icRuby")
    stringAdapter.toJson(writer, value_.icRuby)
    writer.name("isIcIn")
    booleanAdapter.toJson(writer, value_.isIcIn)
    writer.name("isIcOut")
    booleanAdapter.toJson(writer, value_.isIcOut)

    // The written order puts lat after isIcOut. That order only affects output layout, because
    // fromJson matches by name.
    writer.name("lat")
    stringAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    stringAdapter.toJson(writer, value_.lon)
    writer.name("roadName")
    stringAdapter.toJson(writer, value_.roadName)

    writer.name("roadNameEn")
    stringAdapter.toJson(writer, value_.roadNameEn)
    writer.endObject()
  }
}
