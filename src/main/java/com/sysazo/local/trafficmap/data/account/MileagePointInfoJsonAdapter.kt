/*
 * Converts MileagePointInfo to and from a JSON object whose five keys each hold a nullable String.
 * fromJson reads the keys in any order and clears one mask bit for each key it sees. If all five
 * keys were present, it builds the object directly. Otherwise it calls the Kotlin default-argument
 * constructor, looked up once by reflection and cached, so absent keys keep their declared
 * defaults. toJson writes the keys in a fixed order.
 */
package com.sysazo.local.trafficmap.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MileagePointInfoJsonAdapter(moshi: Moshi): JsonAdapter<MileagePointInfo>() {
    /**
     * The key order here fixes the indexes that selectName returns, and each index must match its
     * branch and mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "icon", "text", "type", "version")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "color")

    /**
     * Caches the default-argument constructor; it is volatile so a lookup made on one thread is
     * seen by the others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MileagePointInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MileagePointInfo)"

    override fun fromJson(reader: JsonReader): MileagePointInfo {
        reader.beginObject()
        var color: String? = null
        var icon: String? = null
        var text: String? = null
        var type: String? = null
        var version: String? = null
        // Bits still set mark fields missing from the JSON; those take the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            // A JSON null still clears its bit, so an explicit null passes null instead of the
            // declared default.
            when (reader.selectName(options)) {
                0 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys, which give index -1, are read past and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, meaning every key was present; if only icon is
        // missing, the mask ends at -30, with bit 0x2 still set.
        if (mask == -32) {
            return MileagePointInfo(
                color = color,
                icon = icon,
                text = text,
                type = type,
                version = version
            )
        }
        val localConstructor: Constructor<MileagePointInfo> = this.constructorRef
            ?: MileagePointInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask goes in as the int argument that tells the constructor which parameters to
        // default, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(color, icon, text, type, version, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MileagePointInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed to the String adapter, so whether their key appears depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)

        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)

        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)

        writer.endObject()
    }
}
