/*
 * Converts InAppPromotionInfo to and from JSON objects with the keys goal, route and drawer.
 * fromJson walks the object, fills each known field through one shared nullable String adapter and
 * records in a bit mask which keys were seen. When all three were seen it calls the ordinary
 * constructor; otherwise it calls the constructor that also takes the mask, looked up by
 * reflection and cached. toJson always writes all three keys.
 */
package com.sysazo.local.trafficmap.data.startupinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InAppPromotionInfoJsonAdapter constructor(moshi: Moshi) : JsonAdapter<InAppPromotionInfo>() {
    /**
     * The index in this list is what selectName returns, so the when branches 0, 1 and 2 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goal", "route", "drawer")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "goalUrl")

    @Volatile
    private var constructorRef: Constructor<InAppPromotionInfo>? = null

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter")
            append('(')
            append("InAppPromotionInfo")
            append(')')
        }

    override fun fromJson(reader: JsonReader): InAppPromotionInfo {
        var goalUrl: String? = null
        var routeUrl: String? = null
        var drawerUrl: String? = null
        // A bit stays set while its property is missing, so the default value is used for it
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means an unknown name, which selectName leaves unconsumed, so both
            // the name and its value are skipped; a repeated key simply overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    goalUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    routeUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    drawerUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each seen key clears one of the three low bits, and -1 with bits 1, 2 and 4 cleared is
        // -8. Example: only goal present gives -2, which falls through to the mask constructor so
        // route and drawer get their defaults.
        if (mask == -8) {
            return InAppPromotionInfo(
                goalUrl = goalUrl,
                routeUrl = routeUrl,
                drawerUrl = drawerUrl
            )
        }
        val localConstructor: Constructor<InAppPromotionInfo> = this.constructorRef
            ?: InAppPromotionInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(goalUrl, routeUrl, drawerUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: InAppPromotionInfo?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goal")
        nullableStringAdapter.toJson(writer, value_.goalUrl)
        writer.name("route")
        nullableStringAdapter.toJson(writer, value_.routeUrl)
        writer.name("drawer")
        nullableStringAdapter.toJson(writer, value_.drawerUrl)
        writer.endObject()
    }
}
