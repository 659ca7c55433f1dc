/*
 * Converts OpeningPanel to and from JSON through the keys campaignId, forceDisplay, url, title and
 * showCloseBtn. fromJson reads the keys in any order, skips unknown ones, and records each key it
 * sees by clearing a bit in a mask. An explicit JSON null is rejected for either Boolean key. When
 * all five keys were present, the object is built directly. Otherwise the cached default-argument
 * constructor receives the mask, so missing keys take OpeningPanel's declared defaults. toJson
 * writes the keys in a fixed order.
 */
package com.sysazo.local.trafficmap.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpeningPanelJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningPanel>() {
    /**
     * The index order must match the when branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("campaignId", "forceDisplay", "url", "title", "showCloseBtn")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "campaignId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isForce")

    @Volatile
    private var constructorRef: Constructor<OpeningPanel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OpeningPanel)"

    override fun fromJson(reader: JsonReader): OpeningPanel {
        var campaignId: String? = null
        var isForce = false
        var webviewUrl: String? = null
        var title: String? = null
        // Starts as false although the declared default is true; when showCloseBtn is absent its
        // mask bit stays set and the constructor substitutes the default, so this false is never
        // used.
        var isShowCloseBtn = false
        // Bits still set mark fields missing from the JSON; those take the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    campaignId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    isForce =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isForce", "forceDisplay", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    webviewUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    isShowCloseBtn =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isShowCloseBtn", "showCloseBtn", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only campaignId and url gives -1 & ~0x1 & ~0x4 = -6, so the
        // constructor path runs and the other three properties take their defaults.
        if (mask == -32) {
            return OpeningPanel(
                campaignId = campaignId,
                isForce = isForce,
                webviewUrl = webviewUrl,
                title = title,
                isShowCloseBtn = isShowCloseBtn
            )
        }
        // Looked up on first use with the parameter types of the Kotlin default-argument
        // constructor (the five properties, the mask int and the marker), then kept in
        // constructorRef.
        val localConstructor: Constructor<OpeningPanel> = this.constructorRef
            ?: OpeningPanel::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(campaignId, isForce, webviewUrl, title, isShowCloseBtn, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: OpeningPanel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignId")
        nullableStringAdapter.toJson(writer, value_.campaignId)

        writer.name("forceDisplay")
        // Booleans are never null, so forceDisplay and showCloseBtn appear in every output.
        booleanAdapter.toJson(writer, value_.isForce)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.webviewUrl)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("showCloseBtn")
        booleanAdapter.toJson(writer, value_.isShowCloseBtn)

        writer.endObject()
    }
}
