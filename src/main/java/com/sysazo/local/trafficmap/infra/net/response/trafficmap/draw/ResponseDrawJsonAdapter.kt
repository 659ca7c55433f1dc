/*
 * Converts a ResponseDraw to and from a JSON object whose keys are snake_case for the three
 * attribute objects and plain for the lists and the size. Each field type gets its own adapter
 * from the Moshi instance at construction, and width and height share one string adapter. fromJson
 * reads keys in any order into nullable locals, rejects explicit nulls, skips unknown keys, and
 * after the object closes requires all eight values. toJson writes all eight keys in a fixed
 * order.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ResponseDrawJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseDraw>() {
  /**
   * Index order here must match the when branches in fromJson, so circle_attr is 0 and height is
   * 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("circle_attr", "circle",
      "line_attr", "line", "polyline_attr", "polyline", "width", "height")

  private val circleAttrAdapter: JsonAdapter<CircleAttr> = moshi.adapter(CircleAttr::class.java,
      emptySet(), "circleAttr")

  /**
   * List adapters are built from a parameterized List type, so each element is read by the adapter
   * that moshi resolves for the element type.
   */
  private val listOfCircleItemAdapter: JsonAdapter<List<CircleItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CircleItem::class.java), emptySet(),
      "circle")

  private val lineAttrAdapter: JsonAdapter<LineAttr> = moshi.adapter(LineAttr::class.java,
      emptySet(), "lineAttr")

  private val listOfLineItemAdapter: JsonAdapter<List<LineItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LineItem::class.java), emptySet(),
      "line")

  private val polylineAttrAdapter: JsonAdapter<PolylineAttr> =
      moshi.adapter(PolylineAttr::class.java, emptySet(), "polylineAttr")

  private val listOfPolylineItemAdapter: JsonAdapter<List<PolylineItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PolylineItem::class.java), emptySet(),
      "polyline")

  /**
   * Serves both width and height, even though it is requested under the name width.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "width")

  override fun toString(): String = buildString(capacity = 34) {
      append("GeneratedJsonAdapter(").append("ResponseDraw").append(')') }

  override fun fromJson(reader: JsonReader): ResponseDraw {
    var circleAttr: CircleAttr? = null
    var circle: List<CircleItem>? = null
    var lineAttr: LineAttr? = null
    var line: List<LineItem>? = null
    var polylineAttr: PolylineAttr? = null
    var polyline: List<PolylineItem>? = null
    var width: String? = null
    var height: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key outside options, and a repeated known key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> circleAttr = circleAttrAdapter.fromJson(reader) ?: throw unexpectedNull("circleAttr",
            "circle_attr", reader)
        1 -> circle = listOfCircleItemAdapter.fromJson(reader) ?: throw unexpectedNull("circle",
            "circle", reader)
        2 -> lineAttr = lineAttrAdapter.fromJson(reader) ?: throw unexpectedNull("lineAttr",
            "line_attr", reader)
        3 -> line = listOfLineItemAdapter.fromJson(reader) ?: throw unexpectedNull("line", "line",
            reader)
        // unexpectedNull gets both the Kotlin property name and the JSON key, which differ for the
        // three attribute fields.
        4 -> polylineAttr = polylineAttrAdapter.fromJson(reader) ?: throw
            unexpectedNull("polylineAttr", "polyline_attr", reader)
        5 -> polyline = listOfPolylineItemAdapter.fromJson(reader) ?: throw unexpectedNull("polyline",
            "polyline", reader)
        6 -> width = stringAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width", reader)
        7 -> height = stringAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects or arrays, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run in declaration order, so when several keys are absent the error names
    // the first one, circle_attr before circle and so on.
    return ResponseDraw(
        circleAttr = circleAttr ?: throw missingProperty("circleAttr", "circle_attr", reader),
        circle = circle ?: throw missingProperty("circle", "circle", reader),
        lineAttr = lineAttr ?: throw missingProperty("lineAttr", "line_attr", reader),
        line = line ?: throw missingProperty("line", "line", reader),
        polylineAttr = polylineAttr ?: throw missingProperty("polylineAttr", "polyline_attr",
            reader),
        polyline = polyline ?: throw missingProperty("polyline", "polyline", reader),
        width = width ?: throw missingProperty("width", "width", reader),
        height = height ?: throw missingProperty("height", "height", reader)
    )
  }

  /**
   * Lists are written through their element adapters, so an empty list becomes an empty JSON
   * array, not a missing key.
   */
  override fun toJson(writer: JsonWriter, value_: ResponseDraw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("circle_attr")
    circleAttrAdapter.toJson(writer, value_.circleAttr)
    writer.name("circle")
    listOfCircleItemAdapter.toJson(writer, value_.circle)
    writer.name("line_attr")
    lineAttrAdapter.toJson(writer, value_.lineAttr)
    writer.name("line")
    listOfLineItemAdapter.toJson(writer, value_.line)
    writer.name("polyline_attr")
    polylineAttrAdapter.toJson(writer, value_.polylineAttr)
    writer.name("polyline")
    listOfPolylineItemAdapter.toJson(writer, value_.polyline)
    writer.name("width")
    stringAdapter.toJson(writer, value_.width)
    writer.name("height")
    stringAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
