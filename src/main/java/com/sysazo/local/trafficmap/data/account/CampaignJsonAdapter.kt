/*
 * Converts Campaign to and from JSON objects for Moshi. fromJson matches each name against options
 * and reads the value with a child adapter. It clears one mask bit for each property it sees. If
 * both properties appeared, it calls the normal constructor. Otherwise it calls Kotlin's synthetic
 * default-arguments constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes both properties in a fixed order.
 */
package com.sysazo.local.trafficmap.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CampaignJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Campaign>() {

    /**
     * The index in this list is the value selectName returns, so case 0 is campaignStatus and case
     * 1 is campaignUrl. Reordering it means changing the when branches and mask bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "campaignStatus", "campaignUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "campaignStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "campaignUrl")

    /**
     * Volatile so a constructor looked up on one thread becomes visible to others. Until it is
     * stored, concurrent calls may each repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Campaign>? = null

    override fun fromJson(reader: JsonReader): Campaign {
        var campaignStatus: Boolean? = false
        var campaignUrl: String? = null
        // Each bit still set marks a property missing from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    campaignStatus = booleanAdapter.fromJson(reader)
                    // A JSON null here ends decoding with an error rather than putting null into
                    // the non-null property.
                    if (campaignStatus == null) throw Util.unexpectedNull("campaignStatus",
                        "campaignStatus", reader)
                    mask = mask and 0b1u.inv().toInt()
                }
                1 -> {
                    campaignUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10u.inv().toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC has only bits 0 and 1 cleared, meaning both names were read. For
        // {"campaignStatus":true} the mask is 0xFFFFFFFE, so the else branch runs and campaignUrl
        // takes its default null.
        return if (mask == 0xFFFFFFFC.toInt()) {
            Campaign(
                campaignStatus = campaignStatus!!,
                campaignUrl = campaignUrl,
            )
        } else {
            // Missing properties take their defaults through the synthetic default-arguments constructor
            val localConstructor: Constructor<Campaign> = this.constructorRef ?:
            Campaign::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
            // The mask tells the synthetic constructor which parameters to replace with their
            // defaults. The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                campaignStatus,
                campaignUrl,
                mask,
                null,
            )
        }
    }

    /**
     * A null top-level value throws. A nullSafe wrapper is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value: Campaign?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignStatus")
        booleanAdapter.toJson(writer, value.campaignStatus)
        writer.name("campaignUrl")
        nullableStringAdapter.toJson(writer, value.campaignUrl)
        writer.endObject()
    }

    /**
     * Capacity 30 equals the length of the fixed string.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(Campaign)") }
}
