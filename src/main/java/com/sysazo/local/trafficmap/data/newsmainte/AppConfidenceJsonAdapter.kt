package com.sysazo.local.trafficmap.data.newsmainte

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Json Adapter
 *
 * @param moshi The given instance of [Moshi].
 */
@Suppress("unused")
class AppConfidenceJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfidence>() {
    // Options for creating [JsonReader] instance.
    private val options: JsonReader.Options = JsonReader.Options.of("sysazo", "voicecontrol")

    /**
     * Shared by both properties, since both are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sysazo")

    @Volatile
    private var constructorRef: Constructor<AppConfidence>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): AppConfidence {
        var sysazo: String? = null
        var voicecontrol: String? = null

        // Bit 0 tracks sysazo and bit 1 tracks voicecontrol.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sysazo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    voicecontrol = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, so both keys were present. If only sysazo appears,
        // the mask is -2 and the defaults path runs.
        return if (mask == -4) {
            // All parameters present, just construct the object.
            AppConfidence(sysazo, voicecontrol)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var constructor = constructorRef
            // The lookup is cached. A race between threads at worst repeats it, and @Volatile
            // publishes the result.
            if (constructor == null) {
                constructor = AppConfidence::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }

            // The mask tells the synthetic constructor which parameters take their declared
            // defaults; the trailing null fills the marker parameter.
            constructor.newInstance(
                    sysazo, voicecontrol, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppConfidence?) {
        // Writing a null needs the nullSafe() wrapper, not this adapter.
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

    override fun toString() = buildString(capacity = 35) { append("GeneratedJsonAdapter(AppConfidence)") }
}
