/*
 * Converts VoiceControlParam to and from a JSON object with seven known keys, using Moshi adapters
 * resolved once per instance for the nested and String values. toJson writes every key in a fixed
 * order. fromJson reads keys in any order and matches each one by its position in options. It
 * records which keys appeared in a bitmask. A full set goes straight to the primary constructor;
 * otherwise the mask is handed to the Kotlin defaults constructor, which is found by reflection
 * and cached in constructorRef.
 */
package com.sysazo.local.trafficmap.data.newsmainte

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [VoiceControlParam]のためのJsonAdapter.
 */
class VoiceControlParamJsonAdapter(moshi: Moshi) : JsonAdapter<VoiceControlParam>() {
    /**
     * The order here fixes the index selectName returns, and index i clears bit 1 shl i in
     * fromJson, so reordering names means changing the when branches and their masks together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appConfidence",
        "server",
        "mwConfidence",
        "confidence",
        "minSaConfidence",
        "embedded",
        "feeCountActivate"
    )

    private val nullableAppConfidenceAdapter: JsonAdapter<AppConfidence?> =
        moshi.adapter(AppConfidence::class.java, emptySet(), "appConfidence")
    /**
     * This one String adapter serves server, confidence, embedded and feeCountActivate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "server")
    private val nullableMwConfidenceAdapter: JsonAdapter<MwConfidence?> =
        moshi.adapter(MwConfidence::class.java, emptySet(), "mwConfidence")
    private val nullableMinSaConfidenceAdapter: JsonAdapter<MinSaConfidence?> =
        moshi.adapter(MinSaConfidence::class.java, emptySet(), "minSaConfidence")

    @Volatile
    private var constructorRef: Constructor<VoiceControlParam>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VoiceControlParam)"

    override fun toJson(writer: JsonWriter, value: VoiceControlParam?) {
        // A null root value throws instead of writing JSON null, so callers that may hold null
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this order whatever the input looked like, and each value, null
        // included, is passed to its property adapter.
        writer.beginObject()
        writer.name("appConfidence")
        nullableAppConfidenceAdapter.toJson(writer, value.appConfidence)
        writer.name("server")
        nullableStringAdapter.toJson(writer, value.server)
        writer.name("mwConfidence")
        nullableMwConfidenceAdapter.toJson(writer, value.mwConfidence)
        writer.name("confidence")
        nullableStringAdapter.toJson(writer, value.confidence)
        writer.name("minSaConfidence")
        nullableMinSaConfidenceAdapter.toJson(writer, value.minSaConfidence)
        writer.name("embedded")
        nullableStringAdapter.toJson(writer, value.embedded)
        writer.name("feeCountActivate")
        nullableStringAdapter.toJson(writer, value.feeCountActivate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): VoiceControlParam {
        reader.beginObject()
        // Locals start as null, so an absent key and an explicit JSON null look alike here; only
        // mask0 tells them apart.
        var appConfidence: AppConfidence? = null
        // Each bit still set marks a field that was absent from the JSON
        var mask0 = -1
        var server: String? = null
        var mwConfidence: MwConfidence? = null
        var confidence: String? = null
        var minSaConfidence: MinSaConfidence? = null
        var embedded: String? = null
        var feeCountActivate: String? = null

        while (reader.hasNext()) {
            // selectName gives the index of the name in options, or -1 for an unknown name; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    appConfidence = nullableAppConfidenceAdapter.fromJson(reader)
                    // Each branch clears only its own bit; e.g. reading just server and embedded
                    // leaves -1 with 0x2 and 0x20 cleared, which is -35.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    server = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    mwConfidence = nullableMwConfidenceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    confidence = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    minSaConfidence = nullableMinSaConfidenceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    embedded = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    feeCountActivate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven fields were present
        if (mask0 == -128) {
            // Every key was seen, so no defaults are needed and the plain constructor is used
            // without reflection.
            return VoiceControlParam(
                appConfidence = appConfidence,
                server = server,
                mwConfidence = mwConfidence,
                confidence = confidence,
                minSaConfidence = minSaConfidence,
                embedded = embedded,
                feeCountActivate = feeCountActivate,
            )
        }
        // Missing fields take their default values through the synthetic constructor
        val localConstructor: Constructor<VoiceControlParam> = this.constructorRef
            ?: VoiceControlParam::class.java.getDeclaredConstructor(
                AppConfidence::class.java,
                String::class.java,
                MwConfidence::class.java,
                String::class.java,
                MinSaConfidence::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the seven values, then the mask, then null for the marker; for each of
        // the low seven bits still set, Kotlin uses that property's default instead of the passed
        // null, so with mask -35 only server and embedded keep the values read.
        return localConstructor.newInstance(
            appConfidence,
            server,
            mwConfidence,
            confidence,
            minSaConfidence,
            embedded,
            feeCountActivate,
            mask0,
            null
        )
    }
}
