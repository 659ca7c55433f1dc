/*
 * Converts PurchaseData to and from JSON objects with the optional keys status and message.
 * fromJson clears one mask bit for each key it finds, unknown keys are skipped, and duplicates
 * keep the last value. When both keys are present it calls the constructor directly. Otherwise it
 * goes through a reflectively found default-argument constructor, cached in constructorRef.
 */
package com.sysazo.local.trafficmap.data.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PurchaseDataJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseData>() {

    @Volatile
    private var constructorRef: Constructor<PurchaseData>? = null

    /**
     * Index 0 is status and index 1 is message, matching the when branches below.
     */
    private val options = JsonReader.Options.of("status", "message")

    /**
     * One nullable adapter serves both fields, so a JSON null is stored as null rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),"status")

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseData)"

    override fun fromJson(reader: JsonReader): PurchaseData {
        var status: String? = null
        var message: String? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // status
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // message
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen. For
        // {"status":"PURCHASE"} the mask is -2, so the reflective path below supplies message's
        // default of null.
        if (mask0 == -4) {
            return PurchaseData(
                status = status,
                message = message)
        }
        // Fields missing from the JSON take their default values through the synthetic constructor.
        val localConstructor: Constructor<PurchaseData> = this.constructorRef
            ?: PurchaseData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask0 tell the constructor which parameters take their defaults. The last
        // null fills the marker parameter.
        return localConstructor.newInstance(
            status,
            message,
            mask0,
            null
        )
    }

    /**
     * A null value throws rather than writing JSON null. Whether null fields are written is left
     * to the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: PurchaseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
