/*
 * Reads and writes a Node as a JSON object with the keys "node_path" and "ic", passing each value
 * to a child adapter that Moshi supplies. fromJson accepts the keys in any order, skips unknown
 * ones, lets a repeated key overwrite the earlier value, and throws if either key is null or
 * absent. toJson always writes both keys, in that order.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icinout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NodeJsonAdapter(moshi: Moshi) : JsonAdapter<Node>() {
    /**
     * selectName returns a name's position in this list, 0 for "node_path" and 1 for "ic", so
     * reordering it would swap the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("node_path", "ic")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nodePath")
    private val listOfInOutIcInfoAdapter: JsonAdapter<List<InOutIcInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, InOutIcInfo::class.java), emptySet(), "icInfoList")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Node").append(')')
    }

    override fun fromJson(reader: JsonReader): Node {
        var nodePath: String? = null
        var icInfoList: List<InOutIcInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nodePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodePath", "node_path", reader)
                1 -> icInfoList = listOfInOutIcInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icInfoList", "ic", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These null checks catch keys never seen in the object, which is separate from the
        // explicit-null checks inside the loop.
        return Node(
                nodePath = nodePath ?: throw Util.missingProperty("nodePath", "node_path", reader),
                icInfoList = icInfoList ?: throw Util.missingProperty("icInfoList", "ic", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Node?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node_path")
        stringAdapter.toJson(writer, value_.nodePath)
        writer.name("ic")
        listOfInOutIcInfoAdapter.toJson(writer, value_.icInfoList)
        writer.endObject()
    }
}
