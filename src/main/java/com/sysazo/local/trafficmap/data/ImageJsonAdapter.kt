/*
 * Moshi adapter that turns a JSON object into an Image and back. fromJson matches names against
 * the options table by index, skips unknown keys and records each field it saw by clearing a bit
 * in a mask. When all five fields were seen it calls the primary constructor. Otherwise it calls
 * the synthetic defaults constructor with the mask, so absent properties take their Kotlin
 * defaults. That constructor is looked up once and cached. toJson always writes all five names in
 * a fixed order.
 */
package com.sysazo.local.trafficmap.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {

    /**
     * Positions in this list give the indices 0–4 that selectName returns and the when branches
     * below rely on.
     */
    private val options = JsonReader.Options.of("path", "caption", "link", "copyright", "screen_sizes")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "path")
    private val nullableListOfNullableStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "screenSizes")

    /**
     * Volatile so a cached constructor is visible across threads; a concurrent first call just
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Image>? = null

    override fun fromJson(reader: JsonReader): Image {
        var path: String? = null
        var caption: String? = null
        var link: String? = null
        var copyright: String? = null
        var screen_sizes: List<String>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra JSON keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    copyright = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    screen_sizes = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Equal only when the low five bits are all cleared; e.g. reading just path and link
        // leaves 0xfffffffa, which takes the defaults path.
        if (mask == 0xffffffe0.toInt()) {
            // Every property was read, so the constructor is called directly
            return Image(path, caption, link, copyright, screen_sizes)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructorRef = this.constructorRef ?: Image::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask tell the synthetic constructor which arguments to replace with
            // defaults; the trailing null fills the marker parameter.
            return localConstructorRef.newInstance(path, caption, link, copyright, screen_sizes, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            // A null Image is rejected here; callers wanting null output must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("copyright")
        nullableStringAdapter.toJson(writer, value_.copyright)
        writer.name("screen_sizes")
        nullableListOfNullableStringAdapter.toJson(writer, value_.screenSizes)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Image)") }
}
