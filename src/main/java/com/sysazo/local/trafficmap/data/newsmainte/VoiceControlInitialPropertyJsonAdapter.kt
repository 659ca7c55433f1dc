/*
 * Converts VoiceControlInitialProperty to and from JSON objects with Moshi, handing each
 * property's value to a nested adapter obtained from the Moshi instance at construction. Reading
 * records in a bit mask which of the four names appeared. It then builds the object with the
 * ordinary constructor, or with the reflective defaults constructor cached in constructorRef when
 * something was missing. Writing always emits all four names in declaration order.
 */
package com.sysazo.local.trafficmap.data.newsmainte

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoiceControlInitialPropertyJsonAdapter(moshi: Moshi) : JsonAdapter<VoiceControlInitialProperty>() {
    /**
     * Name order fixes the indices that selectName returns, so it must match the 0 to 3 branches
     * below; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("param", "recommendDelay",
            "recommendSpan", "timeoutSecond")

    private val nullableVoiceControlParamAdapter: JsonAdapter<VoiceControlParam?> =
            moshi.adapter<VoiceControlParam?>(VoiceControlParam::class.java, emptySet(), "param")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "recommendDelay")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "timeoutSecond")

    @Volatile
    private var constructorRef: Constructor<VoiceControlInitialProperty>? = null

    override fun fromJson(reader: JsonReader): VoiceControlInitialProperty {
        var param: VoiceControlParam? = null
        var recommendDelay: Long = 0
        var recommendSpan: Long = 0
        var timeoutSecond: Int = 0
        // One bit per property; a cleared bit means the property was read from JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    param = nullableVoiceControlParamAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present, so param keeps that null
                    // instead of its default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A null value for a non-nullable number throws with the reader's position,
                    // while an absent name just keeps the default.
                    recommendDelay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendDelay",
                            "recommendDelay", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    recommendSpan = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendSpan",
                            "recommendSpan", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    timeoutSecond = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeoutSecond",
                            "timeoutSecond", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the four low bits cleared, so every name was seen. For example, reading
        // only param and timeoutSecond leaves mask = -10, with bits 1 and 2 still set.
        if (mask == -16) {
            return VoiceControlInitialProperty(
                    param = param,
                    recommendDelay = recommendDelay,
                    recommendSpan = recommendSpan,
                    timeoutSecond = timeoutSecond
            )
        }
        // Some properties were absent: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<VoiceControlInitialProperty> = this.constructorRef
                ?: VoiceControlInitialProperty::class.java.getDeclaredConstructor(
                        VoiceControlParam::class.java,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Set bits in the mask tell the constructor which arguments to replace with their declared
        // defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(param, recommendDelay, recommendSpan, timeoutSecond, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: VoiceControlInitialProperty?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("param")
        // param goes through the nullable adapter, so a null value is passed on rather than
        // rejected here.
        nullableVoiceControlParamAdapter.toJson(writer, value_.param)

        writer.name("recommendDelay")
        longAdapter.toJson(writer, value_.recommendDelay)

        writer.name("recommendSpan")
        longAdapter.toJson(writer, value_.recommendSpan)

        writer.name("timeoutSecond")
        intAdapter.toJson(writer, value_.timeoutSecond)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoiceControlInitialProperty)"
}
