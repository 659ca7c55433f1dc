/*
 * Converts TrafficTextArea to and from JSON with Moshi. fromJson reads fields by their index in
 * options and rejects explicit nulls. It records in a bit mask whether children appeared. If
 * children was read, the primary constructor is called directly. If not, the synthetic defaults
 * constructor is looked up by reflection, cached, and used so the default empty list applies.
 * toJson always writes all four fields.
 */
package com.sysazo.local.trafficmap.data.traffictext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class TrafficTextAreaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficTextArea>() {

    /**
     * The order of these names fixes the indexes that selectName returns: 0 code, 1 level, 2 name,
     * 3 children.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "level", "name", "children")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val listOfTrafficTextAreaAdapter: JsonAdapter<List<TrafficTextArea>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TrafficTextArea::class.java),
            emptySet(),
            "children",
        )

    /**
     * Holds the reflected defaults constructor after first use; volatile so a value stored by one
     * thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<TrafficTextArea>? = null

    override fun fromJson(reader: JsonReader): TrafficTextArea {
        var code: String? = null
        var level: String? = null
        var name: String? = null
        var children: List<TrafficTextArea>? = null
        // All bits start set, meaning "use default"; only bit 3 (value 8), for children, is ever
        // cleared, so -1 and ~8 gives -9.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    code = result
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("level", "level", reader)
                    }
                    level = result
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    name = result
                }
                3 -> {
                    val result = listOfTrafficTextAreaAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("children", "children", reader)
                    }
                    children = result
                    // children was supplied, so clear its default bit; the mask becomes -9.
                    mask = mask and 0x00000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -9 means children was read and is non-null, so the cast succeeds and no
        // defaults are needed.
        return if (mask == -9) {
            TrafficTextArea(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                level = level ?: throw Util.missingProperty("level", "level", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                children = children as List<TrafficTextArea>,
            )
        } else {
            // Two threads may both find the cache empty and both reflect; each stores an
            // equivalent constructor, so the last write wins.
            var ref = constructorRef
            if (ref == null) {
                ref = TrafficTextArea::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = ref
            }
            // Here children is still null and mask bit 3 is set, so the constructor substitutes
            // emptyList(). A missing code, level or name throws before the call.
            ref!!.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                level ?: throw Util.missingProperty("level", "level", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                children,
                mask,
                null, // DefaultConstructorMarker
            )
        }
    }

    /**
     * A null top-level value is refused here; wrapping the adapter with nullSafe writes JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: TrafficTextArea?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("code")
            stringAdapter.toJson(writer, value_.code)
            name("level")
            stringAdapter.toJson(writer, value_.level)
            name("name")
            stringAdapter.toJson(writer, value_.name)
            name("children")
            listOfTrafficTextAreaAdapter.toJson(writer, value_.children)
            endObject()
        }
    }

    /**
     * 37 is the exact length of the result: 21 characters for the prefix, 15 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("TrafficTextArea").append(')')
        }
}
