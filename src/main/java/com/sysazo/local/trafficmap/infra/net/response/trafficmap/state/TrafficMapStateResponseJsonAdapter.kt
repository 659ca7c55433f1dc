/*
 * Converts TrafficMapStateResponse to and from a JSON object with a "states" key, parsed through a
 * Moshi adapter for List<TrafficMapState>. A JSON null for "states" fails with an exception, but a
 * missing key falls back to the class default through the reflective defaults constructor. That
 * constructor is resolved on first need and cached in a volatile field.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.state

import com.sysazo.local.trafficmap.data.trafficmap.states.TrafficMapState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TrafficMapStateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrafficMapStateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("states")

  private val listOfTrafficMapStateAdapter: JsonAdapter<List<TrafficMapState>> = moshi.adapter(Types.newParameterizedType(List::class.java, TrafficMapState::class.java), emptySet(), "states")

  @Volatile
  private var constructorRef: Constructor<TrafficMapStateResponse>? = null

  override fun fromJson(reader: JsonReader): TrafficMapStateResponse {
    var states: List<TrafficMapState>? = null
    // Bit 0 is cleared once "states" is read, so a mask still at -1 means the key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // states
          states = listOfTrafficMapStateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("states", "states", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Whenever bit 0 is cleared, states is non-null, which is why the cast below holds.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TrafficMapStateResponse(
        states = states as List<TrafficMapState>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TrafficMapStateResponse> = this.constructorRef ?: TrafficMapStateResponse::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes null for states with bit 0 set, so the declared empty-list default replaces it.
      localConstructor.newInstance(
          states,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrafficMapStateResponse?) {
    if (value_ == null) {
       throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("states")
    listOfTrafficMapStateAdapter.toJson(writer, value_.states)
    writer.endObject()
  }

  /**
   * Capacity 45 equals the length of the built string: 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TrafficMapStateResponse").append(')')
  }
}
