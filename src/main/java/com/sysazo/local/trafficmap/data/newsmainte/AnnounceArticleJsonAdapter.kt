/*
 * Reads and writes AnnounceArticle as a JSON object with one version key. fromJson records which
 * keys it saw in a bit mask. When version was present, it builds the object directly; otherwise it
 * calls the data class's synthetic defaults constructor through reflection and caches that
 * constructor. toJson passes version through the nullable string adapter, and it rejects a null
 * article instead of writing it.
 */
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
class AnnounceArticleJsonAdapter(moshi: Moshi) : JsonAdapter<AnnounceArticle>() {
    // Options for creating [JsonReader] instance.
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    /**
     * The adapter is requested for String with no qualifier annotations; the "version" argument
     * only names the property for Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<AnnounceArticle>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): AnnounceArticle {
        var version: String? = null

        // Bit 0 is cleared once version is read, even when its JSON value is null; a mask of -1
        // means the key never appeared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 is -1 with bit 0 cleared, so the key was present and no default is needed. An object
        // without version keeps the mask at -1, and the defaults constructor then applies the
        // declared default.
        return if (mask == -2) {
            // All parameters present, just construct the object.
            AnnounceArticle(version)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var constructor = constructorRef
            if (constructor == null) {
                constructor = AnnounceArticle::class.java.getDeclaredConstructor(
                        String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }

            // The mask tells the synthetic constructor which parameters to default, and the
            // trailing null fills its marker parameter.
            constructor.newInstance(
                    version, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnnounceArticle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString() = buildString(capacity = 37) { append("GeneratedJsonAdapter(AnnounceArticle)") }
}
