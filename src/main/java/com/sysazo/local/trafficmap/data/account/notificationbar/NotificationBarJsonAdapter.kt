/*
 * Converts NotificationBar to and from JSON, passing the strings, the boolean and the nested area
 * to adapters obtained from Moshi. The area therefore goes through whatever adapter Moshi supplies
 * for NotificationBarArea. fromJson reads keys in any order and skips unknown ones. It fails if
 * any of the five properties holds a JSON null, or if any is still absent once the object ends.
 * toJson writes all five properties under the same key names.
 */
package com.sysazo.local.trafficmap.data.account.notificationbar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class NotificationBarJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationBar>() {
  /**
   * The index of each name here is the branch number in fromJson, so reordering one without the
   * other would assign values to the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("url", "forwardUrl", "forceDisplay", "notificationId", "area")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "forceDisplay")

  private val notificationBarAreaAdapter: JsonAdapter<NotificationBarArea> =
      moshi.adapter(NotificationBarArea::class.java, emptySet(), "area")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NotificationBar").append(')') }

  override fun fromJson(reader: JsonReader): NotificationBar {
    reader.beginObject()
    // Each local stays null until its key is read, so a null left after the loop means that key
    // never appeared.
    var url: String? = null
    var forwardUrl: String? = null
    var forceDisplay: Boolean? = null
    var notificationId: String? = null
    var area: NotificationBarArea? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once through unexpectedNull, while a missing key is only detected
        // after the loop through missingProperty.
        0 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)

        1 -> forwardUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("forwardUrl", "forwardUrl", reader)

        // Unlike the nullable bounds inside the area, a null forceDisplay is an error.
        2 -> forceDisplay = booleanAdapter.fromJson(reader)
          ?: throw unexpectedNull("forceDisplay", "forceDisplay", reader)

        3 -> notificationId = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("notificationId", "notificationId", reader)

        4 -> area = notificationBarAreaAdapter.fromJson(reader)
          ?: throw unexpectedNull("area", "area", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"url":"a","forwardUrl":"b","forceDisplay":true,"notificationId":"n"} reaches this
    // point with area still null, so missingProperty is thrown for area.
    return NotificationBar(
        url = url ?: throw missingProperty("url", "url", reader),
        forwardUrl = forwardUrl ?: throw missingProperty("forwardUrl", "forwardUrl", reader),
        forceDisplay = forceDisplay ?: throw missingProperty("forceDisplay", "forceDisplay",
            reader),
        notificationId = notificationId ?: throw missingProperty("notificationId",
            "notificationId", reader),
        area = area ?: throw missingProperty("area", "area", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationBar?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("forwardUrl")
    stringAdapter.toJson(writer, value_.forwardUrl)
    writer.name("forceDisplay")
    booleanAdapter.toJson(writer, value_.forceDisplay)
    writer.name("notificationId")
    stringAdapter.toJson(writer, value_.notificationId)
    writer.name("area")
    notificationBarAreaAdapter.toJson(writer, value_.area)
    writer.endObject()
  }
}
