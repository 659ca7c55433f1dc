/*
 * Converts TrafficMapRoutePathCodeResponse to and from a JSON object whose only known key is
 * items, and it skips any other keys. fromJson reads items through a nullable list adapter and
 * records in a bit mask whether the key appeared. It then picks how to construct the response from
 * that mask. toJson always writes the items key, even when the list is null.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.sysazo.local.trafficmap.data.trafficmap.route.TrafficMapRoutePathCode
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class TrafficMapRoutePathCodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrafficMapRoutePathCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private
      val nullableListOfTrafficMapRoutePathCodeAdapter: JsonAdapter<List<TrafficMapRoutePathCode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TrafficMapRoutePathCode::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<TrafficMapRoutePathCodeResponse>? = null

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TrafficMapRoutePathCodeResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): TrafficMapRoutePathCodeResponse {
    var items: List<TrafficMapRoutePathCode>? = null
    // A cleared bit 0 means items was present, and all bits set (-1) means the constructor default
    // applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = nullableListOfTrafficMapRoutePathCodeAdapter.fromJson(reader)
          // Marks "items" as present so its default value is not used.
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, reading items gives -1 and 1.inv() = -2, so the plain constructor receives the
    // value read, including a JSON null.
    return if (mask0 == -2) {
      TrafficMapRoutePathCodeResponse(
        items = items
      )
    } else {
      // When items is absent, the Kotlin defaults constructor is used; it takes the mask and a
      // marker argument. It is looked up by reflection only once and then cached, and the
      // @Volatile field lets other threads see the cached reference.
      val localConstructor = this.constructorRef ?: TrafficMapRoutePathCodeResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        items,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: TrafficMapRoutePathCodeResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfTrafficMapRoutePathCodeAdapter.toJson(writer, `value_`.items)
    writer.endObject()
  }
}
