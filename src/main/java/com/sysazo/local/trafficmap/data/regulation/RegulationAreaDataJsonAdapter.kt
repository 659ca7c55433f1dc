/*
 * Converts RegulationAreaData to and from a JSON object holding a nested "address" object and a
 * numeric "count". The nested address goes through the RegulationAddress adapter that Moshi
 * supplies, so that adapter's required-field checks apply inside it. Reading collects both values
 * in nullable locals and skips unknown keys. The result is built only after endObject. Writing
 * emits address first, then count.
 */
package com.sysazo.local.trafficmap.data.regulation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class RegulationAreaDataJsonAdapter(moshi: Moshi) : JsonAdapter<RegulationAreaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "count")

  private val regulationAddressAdapter: JsonAdapter<RegulationAddress> =
      moshi.adapter(RegulationAddress::class.java, emptySet(), "address")

  /**
   * Moshi's Int adapter reads with nextInt, so a fractional or out-of-range number fails.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  public override fun fromJson(reader: JsonReader): RegulationAreaData {
    var address: RegulationAddress? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys outside options give -1, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        // A JSON null address throws immediately. A malformed nested address throws from the inner
        // adapter.
        0 -> address = regulationAddressAdapter.fromJson(reader) ?: throw unexpectedNull("address",
            "address", reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the object closes, and the error names the absent
    // property.
    return RegulationAreaData(
        address = address ?: throw missingProperty("address", "address", reader),
        count = count ?: throw missingProperty("count", "count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegulationAreaData?) {
    // Accepts only non-null values; wrap this adapter with nullSafe() to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    regulationAddressAdapter.toJson(writer, value_.address)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RegulationAreaData").append(')')
  }
}
