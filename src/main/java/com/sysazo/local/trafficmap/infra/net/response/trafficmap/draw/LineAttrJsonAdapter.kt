/*
 * Reads and writes LineAttr as a JSON object whose five keys must all be present as non-null
 * strings. fromJson collects values by their index in options, skips unknown keys and builds the
 * object after endObject. toJson writes the same keys in options order.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("unused")
class LineAttrJsonAdapter(moshi: Moshi) : JsonAdapter<LineAttr>() {
  /**
   * fromJson's branches 0 to 4 follow this order, so index 3 is opacity.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stroke_width", "stroke_linecap", "fill", "opacity", "stroke")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "strokeWidth")

  override fun fromJson(reader: JsonReader): LineAttr {
    // A key given as JSON null fails at once with unexpectedNull; a key never given stays null
    // here and fails at the end with missingProperty.
    var strokeWidth: String? = null
    var strokeLinecap: String? = null
    var fill: String? = null
    var opacity: String? = null
    var stroke: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> strokeWidth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strokeWidth", "stroke_width", reader)
        1 -> strokeLinecap = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strokeLinecap", "stroke_linecap", reader)
        2 -> fill = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fill", "fill", reader)
        3 -> opacity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opacity", "opacity", reader)
        4 -> stroke = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stroke", "stroke", reader)
        -1 -> {
          // An unknown key and its whole value are skipped, so extra fields in the response do no
          // harm.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "stroke" was absent, this throws a JsonDataException naming stroke and no LineAttr is
    // created.
    return LineAttr(
      strokeWidth = strokeWidth ?: throw Util.missingProperty("strokeWidth", "stroke_width", reader),
      strokeLinecap = strokeLinecap ?: throw Util.missingProperty("strokeLinecap", "stroke_linecap", reader),
      fill = fill ?: throw Util.missingProperty("fill", "fill", reader),
      opacity = opacity ?: throw Util.missingProperty("opacity", "opacity", reader),
      stroke = stroke ?: throw Util.missingProperty("stroke", "stroke", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LineAttr?) {
    // Null values need a nullSafe() wrapper; this method never writes JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("stroke_width")
    stringAdapter.toJson(writer, value_.strokeWidth)
    writer.name("stroke_linecap")
    stringAdapter.toJson(writer, value_.strokeLinecap)
    writer.name("fill")
    stringAdapter.toJson(writer, value_.fill)
    writer.name("opacity")
    stringAdapter.toJson(writer, value_.opacity)
    writer.name("stroke")
    stringAdapter.toJson(writer, value_.stroke)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LineAttr)"
}
