/*
 * Converts TrafficMapIcInOut to and from a JSON object with the single key "node", handing the
 * list to a List<Node> adapter that Moshi builds, which in turn reads each element as a Node.
 * Reading skips other keys and throws if "node" is missing or null; writing throws on a null
 * value.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icinout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrafficMapIcInOutJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficMapIcInOut>() {
    private val options: JsonReader.Options = JsonReader.Options.of("node")
    private val listOfNodeAdapter: JsonAdapter<List<Node>> = moshi.adapter(Types.newParameterizedType(List::class.java, Node::class.java), emptySet(), "node")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TrafficMapIcInOut").append(')')
    }

    override fun fromJson(reader: JsonReader): TrafficMapIcInOut {
        var node: List<Node>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "node" key replaces the earlier list, while an explicit JSON null
                // throws instead of being stored.
                0 -> node = listOfNodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("node", "node", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TrafficMapIcInOut(
                node = node ?: throw Util.missingProperty("node", "node", reader)
        )
    }

    /**
     * Callers that need to write a null value must wrap this adapter with nullSafe(), as the
     * exception text says.
     */
    override fun toJson(writer: JsonWriter, value_: TrafficMapIcInOut?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node")
        listOfNodeAdapter.toJson(writer, value_.node)
        writer.endObject()
    }
}
