/*
 * Reads and writes SpotRoadInfo JSON for Moshi using the snake_case keys in options. One nullable
 * String adapter serves both text fields, and one nullable Int adapter serves both code fields.
 * fromJson clears one mask bit per key it reads, so mask records which of the four parameters
 * never appeared. toJson always writes all four keys in a fixed order.
 */
package com.sysazo.local.trafficmap.data.spot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotRoadInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpotRoadInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "mnavi_code",
            "direction_type_name", "direction_type_code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "mnaviCode")

    @Volatile
    private var constructorRef: Constructor<SpotRoadInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SpotRoadInfo)"

    override fun fromJson(reader: JsonReader): SpotRoadInfo {
        reader.beginObject()
        var name: String? = null
        var mnaviCode: Int? = null
        var directionTypeName: String? = null
        var directionTypeCode: Int? = null
        // A set bit marks a parameter that was not read and keeps its default value
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, which is
            // then skipped along with its value. Key order in the input does not matter, and a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    mnaviCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    directionTypeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    directionTypeCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 1, 2, 4 and 8 all cleared, meaning every key was present. With only
        // name and mnavi_code, mask is -1 & ~1 & ~2 = -4. Bits 4 and 8 stay set, so the default
        // constructor gives directionTypeName and directionTypeCode their default null.
        if (mask == -16) {
            return SpotRoadInfo(
                name = name,
                mnaviCode = mnaviCode,
                directionTypeName = directionTypeName,
                directionTypeCode = directionTypeCode
            )
        }
        // Matches Kotlin's synthetic default-arguments constructor: the four fields, the Int mask
        // and a DefaultConstructorMarker, which is passed as null below. It is found once and
        // cached.
        val localConstructor: Constructor<SpotRoadInfo> = this.constructorRef
            ?: SpotRoadInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(name, mnaviCode, directionTypeName, directionTypeCode, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SpotRoadInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("mnavi_code")
        nullableIntAdapter.toJson(writer, value_.mnaviCode)
        writer.name("direction_type_name")
        nullableStringAdapter.toJson(writer, value_.directionTypeName)
        writer.name("direction_type_code")
        nullableIntAdapter.toJson(writer, value_.directionTypeCode)
        writer.endObject()
    }
}
