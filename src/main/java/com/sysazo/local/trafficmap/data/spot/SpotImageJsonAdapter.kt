package com.sysazo.local.trafficmap.data.spot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotImageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SpotImage>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson: 0 is path
     * and 4 is screen_sizes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "path", "caption", "link", "copyright", "screen_sizes"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "path")
    private val nullableListOfNullableStringAdapter:
            JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
                    String::class.java)
                    , emptySet(), "screenSizes")

    override fun toString(): String = "GeneratedJsonAdapter(SpotImage)"

    override fun fromJson(reader: JsonReader): SpotImage {
        var path: String? = null
        var caption: String? = null
        var link: String? = null
        var copyright: String? = null
        var screenSizes: List<String>? = null
        // Starts with all 32 bits set. Bit i is cleared when key i appears, so a bit that stays
        // set marks a parameter the constructor should fill with its default.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    copyright = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    screenSizes = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }
            }
        }
        reader.endObject()
        if (mask == 0xFFFFFFE0.toInt()) {
            // All parameters of the primary constructor are present, invoke it directly.
            return SpotImage(
                    path = path,
                    caption = caption,
                    link = link,
                    copyright = copyright,
                    screenSizes = screenSizes
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<SpotImage> = this.constructorRef
                    ?: SpotImage::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(path,
                    caption,
                    link,
                    copyright,
                    screenSizes,
                    mask,
                    null)
        }
    }

    /**
     * Volatile so that a constructor cached by one thread is visible to others. If two threads
     * race, both perform the same lookup and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SpotImage>? = null

    override fun toJson(writer: JsonWriter, value_: SpotImage?) {
        if (value_ == null) {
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
}
