/*
 * Converts MwConfidence to and from a JSON object with the keys sysazo and voicecontrol, passing
 * both string values through one nullable String adapter taken from Moshi. fromJson clears one
 * mask bit per key it reads. A complete object goes straight to the primary constructor, while a
 * partial one goes through the reflected default-argument constructor, which is looked up on first
 * need and kept in constructorRef.
 */
package com.sysazo.local.trafficmap.data.newsmainte

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MwConfidenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MwConfidence>() {
    /**
     * selectName returns the index in this list: 0 for sysazo, 1 for voicecontrol, -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sysazo", "voicecontrol")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sysazo")

    @Volatile
    private var constructorRef: Constructor<MwConfidence>? = null

    override fun fromJson(reader: JsonReader): MwConfidence {
        var sysazo: String? = null
        var voicecontrol: String? = null
        // Bit 0 tracks sysazo and bit 1 tracks voicecontrol, and a set bit tells the synthetic
        // constructor to apply that parameter's default. For example, an object holding only
        // voicecontrol leaves -1 and ~2 = -3, so sysazo takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sysazo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    voicecontrol = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were seen, including any whose value
        // was JSON null.
        if (mask0 == -4) {
            return MwConfidence(sysazo, voicecontrol)
        }
        // Some properties were absent: let the synthetic constructor apply their defaults
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            val proxy = MwConfidence::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            constructorRef = proxy
            localConstructor = proxy
        }
        return localConstructor.newInstance(sysazo, voicecontrol, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MwConfidence?) {
        // Both names are written every time, and the writer's serializeNulls setting decides
        // whether a null value appears in the output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sysazo")
        nullableStringAdapter.toJson(writer, value_.sysazo)
        writer.name("voicecontrol")
        nullableStringAdapter.toJson(writer, value_.voicecontrol)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MwConfidence").append(')')
    }
}
