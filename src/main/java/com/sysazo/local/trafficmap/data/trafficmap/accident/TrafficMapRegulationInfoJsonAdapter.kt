/*
 * Converts TrafficMapRegulationInfo to and from JSON with Moshi. fromJson matches each key against
 * a fixed option list and reads it with a type-specific adapter. It records in a bitmask which of
 * the six keys appeared, then builds the object either directly or through a cached reflective
 * constructor that fills absent keys with the Kotlin defaults. toJson writes all six properties in
 * a fixed order.
 */
package com.sysazo.local.trafficmap.data.trafficmap.accident

import com.sysazo.local.trafficmap.data.traffic.TrafficCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrafficMapRegulationInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrafficMapRegulationInfo>() {
  /**
   * selectName returns the index in this list (0 roadName through 5 startPathCodes), and the when
   * branches and mask bits in fromJson follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roadName", "cause", "regulation",
      "direction", "pathCodes", "startPathCodes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "roadName")

  /**
   * Shared by cause and regulation.
   */
  private val nullableTrafficCodeAdapter: JsonAdapter<TrafficCode?> =
      moshi.adapter(TrafficCode::class.java, emptySet(), "cause")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "direction")

  /**
   * Shared by pathCodes and startPathCodes.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "pathCodes")

  /**
   * Looked up on the first fromJson call that lacks a key, then reused; Volatile makes a stored
   * reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<TrafficMapRegulationInfo>? = null

  override fun fromJson(reader: JsonReader): TrafficMapRegulationInfo {
    var roadName: String? = null
    var cause: TrafficCode? = null
    var regulation: TrafficCode? = null
    var direction: String? = null
    var pathCodes: List<String>? = null
    var startPathCodes: List<String>? = null

    // All bits start set, and reading key i clears bit i, so a bit still set means that key was
    // absent and its default is wanted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here; the "" default applies only when the key is
          // missing.
          roadName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roadName",
              "roadName", reader)

          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          cause = nullableTrafficCodeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          regulation = nullableTrafficCodeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          direction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          pathCodes = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          startPathCodes = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // The value has the low six bits cleared, which happens only if every key was read. With just
    // roadName and cause present, mask0 is 0xFFFFFFFC and the reflective branch runs.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TrafficMapRegulationInfo(
          roadName = roadName!!,
          cause = cause,
          regulation = regulation,
          direction = direction,
          pathCodes = pathCodes,
          startPathCodes = startPathCodes)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TrafficMapRegulationInfo> =
          this.constructorRef ?:
              TrafficMapRegulationInfo::class.java.getDeclaredConstructor(String::class.java,
              TrafficCode::class.java, TrafficCode::class.java, String::class.java,
              List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
                  .also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with defaults; for example, a
      // missing roadName is passed as null but becomes "". The final null fills the marker
      // parameter.
      return localConstructor.newInstance(roadName, cause, regulation, direction, pathCodes,
          startPathCodes, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrafficMapRegulationInfo?) {
    // This adapter does not accept a null value itself; nullSafe() is needed to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written, and null property values go through the nullable adapters.
    writer.beginObject()
    writer.name("roadName")
    stringAdapter.toJson(writer, value_.roadName)

    writer.name("cause")
    nullableTrafficCodeAdapter.toJson(writer, value_.cause)

    writer.name("regulation")
    nullableTrafficCodeAdapter.toJson(writer, value_.regulation)

    writer.name("direction")
    nullableStringAdapter.toJson(writer, value_.direction)

    writer.name("pathCodes")
    nullableListOfStringAdapter.toJson(writer, value_.pathCodes)

    writer.name("startPathCodes")
    nullableListOfStringAdapter.toJson(writer, value_.startPathCodes)

    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TrafficMapRegulationInfo").append(')') }
}
