/*
 * Converts SapaInfoResponse to and from a JSON object with one optional "items" key, and hands the
 * element list to a Moshi adapter for List<SapaInfo>. While reading, fromJson uses a bit mask to
 * record whether "items" appeared. If it did, the plain constructor builds the instance. If it did
 * not, the reflective defaults constructor builds it so that the class's own default applies.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.sapa

import com.sysazo.local.trafficmap.data.sapa.SapaInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SapaInfoResponse].
 */
public class SapaInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SapaInfoResponse>() {
  /**
   * selectName returns 0 for "items" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val nullableListOfSapaInfoAdapter: JsonAdapter<List<SapaInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SapaInfo::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<SapaInfoResponse>? = null

  override fun fromJson(reader: JsonReader): SapaInfoResponse {
    var items: List<SapaInfo>? = null
    // All bits set means no defaulted parameter has been seen yet. Clearing bit 0 records that
    // "items" was present, even when its value was JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // items
          items = nullableListOfSapaInfoAdapter.fromJson(reader)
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
    // With "items" present the mask becomes 0xfffffffe and the direct call runs. With it absent
    // the mask stays -1, and the set bit 0 tells the defaults constructor to use the declared
    // default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SapaInfoResponse(
        items = items
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SapaInfoResponse> = this.constructorRef ?: SapaInfoResponse::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SapaInfoResponse?) {
    if (value_ == null) {
       throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("items")
    nullableListOfSapaInfoAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SapaInfoResponse").append(')')
  }
}
