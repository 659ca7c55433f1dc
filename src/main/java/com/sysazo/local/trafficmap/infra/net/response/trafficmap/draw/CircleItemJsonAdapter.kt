/*
 * Converts CircleItem values to and from JSON with Moshi, mapping snake_case keys such as
 * detail_type, sapa_info and highway_gateway_info onto properties. fromJson matches each key
 * against a fixed option table and hands its value to one of the nested adapters, which are built
 * from the Moshi instance when this adapter is constructed. The first five values are required and
 * non-null, while the last three may be null or absent. A bitmask of which optional keys appeared
 * decides between the primary constructor and a cached reflective default-argument constructor.
 * toJson writes all eight keys back in a fixed order.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CircleItemJsonAdapter(moshi: Moshi) : JsonAdapter<CircleItem>() {
    /**
     * The position of each name here is the value selectName returns in fromJson, so any
     * reordering must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cx", "cy", "fill",
            "type", "detail_type", "sapa_info", "highway_gateway_info")

    /**
     * The last argument is only the property name used in error messages, and this one adapter
     * serves id, cx, cy and fill alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "detailType")

    private val nullableListOfSapaInfoItemAdapter: JsonAdapter<List<SapaInfoItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SapaInfoItem::class.java),
            emptySet(), "sapaInfo")

    private val nullableListOfHighwayGatewayInfoAdapter:
            JsonAdapter<List<HighwayGatewayInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            HighwayGatewayInfo::class.java), emptySet(), "highwayGatewayInfo")

    /**
     * Holds the default-argument constructor once it has been found. It is volatile so other
     * threads see the stored value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CircleItem>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CircleItem").append(')')
    }

    override fun fromJson(reader: JsonReader): CircleItem {
        var id: String? = null
        var cx: String? = null
        var cy: String? = null
        var fill: String? = null
        var type: List<String>? = null
        var detailType: String? = null
        var sapaInfo: List<SapaInfoItem>? = null
        var highwayGatewayInfo: List<HighwayGatewayInfo>? = null
        // Every bit starts set. Bits 5, 6 and 7 match the constructor positions of detailType,
        // sapaInfo and highwayGatewayInfo, and each is cleared when its key is read, even if the
        // value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at this point, while a key that is absent fails
                    // only after endObject through missingProperty.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    cx = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cx",
                            "cx", reader)
                }
                2 -> {
                    cy = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cy",
                            "cy", reader)
                }
                3 -> {
                    fill = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fill", "fill", reader)
                }
                4 -> {
                    type = this.listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("type", "type", reader)
                }
                5 -> {
                    detailType = this.nullableStringAdapter.fromJson(reader)
                    // For example, reading only detail_type leaves mask0 at 0xffffffdf.
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    sapaInfo = this.nullableListOfSapaInfoItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
                7 -> {
                    highwayGatewayInfo = this.nullableListOfHighwayGatewayInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0080.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (mask0 == 0xffffff1f.toInt()) {
            return CircleItem(id ?: throw Util.missingProperty("id", "id", reader),
                    cx ?: throw Util.missingProperty("cx", "cx", reader),
                    cy ?: throw Util.missingProperty("cy", "cy", reader),
                    fill ?: throw Util.missingProperty("fill", "fill", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    detailType, sapaInfo, highwayGatewayInfo)
        }
        // This path runs when an optional key was absent, for example mask 0xffffff7f when only
        // highway_gateway_info is missing. Set bits make CircleItem apply its own defaults for
        // those parameters.
        val localConstructor: Constructor<CircleItem> = this.constructorRef ?: CircleItem::class
                .java.getDeclaredConstructor(String::class.java, String::class.java, String::class
                .java, String::class.java, List::class.java, String::class.java, List::class
                .java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Absent optionals are passed as null here but replaced by defaults because their bits
        // stay set, and the trailing null fills the marker parameter.
        val result = localConstructor.newInstance(id ?: throw Util.missingProperty("id",
                "id", reader), cx ?: throw Util.missingProperty("cx", "cx", reader),
                cy ?: throw Util.missingProperty("cy", "cy", reader), fill ?:
                throw Util.missingProperty("fill", "fill", reader), type ?:
                throw Util.missingProperty("type", "type", reader), detailType, sapaInfo, highwayGatewayInfo,
                mask0, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CircleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys use their JSON names, the same set fromJson reads, so a round trip keeps every
        // value.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("cx")
        this.stringAdapter.toJson(writer, value_.cx)
        writer.name("cy")
        this.stringAdapter.toJson(writer, value_.cy)
        writer.name("fill")
        this.stringAdapter.toJson(writer, value_.fill)
        writer.name("type")
        this.listOfStringAdapter.toJson(writer, value_.type)
        writer.name("detail_type")
        // Null optionals are handed to the writer as null, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.detailType)
        writer.name("sapa_info")
        this.nullableListOfSapaInfoItemAdapter.toJson(writer, value_.sapaInfo)
        writer.name("highway_gateway_info")
        this.nullableListOfHighwayGatewayInfoAdapter.toJson(writer, value_.highwayGatewayInfo)
        writer.endObject()
    }
}
