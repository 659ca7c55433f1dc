/*
 * Converts NewsMaintenanceResponse to and from a JSON object with the keys vc and article. Each
 * nested object is handed to the adapter that Moshi supplies for its type, so the parsing rules
 * for the inner fields live in those adapters. A presence mask then decides whether to call the
 * primary constructor or the cached default-argument constructor.
 */
package com.sysazo.local.trafficmap.data.newsmainte

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class NewsMaintenanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsMaintenanceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vc", "article")

    private val nullableVoiceControlInitialPropertyAdapter:
            JsonAdapter<VoiceControlInitialProperty?> = moshi.adapter(VoiceControlInitialProperty::class.java,
            emptySet(), "vc")

    private val nullableAnnounceArticleAdapter: JsonAdapter<AnnounceArticle?> =
            moshi.adapter(AnnounceArticle::class.java, emptySet(), "article")

    @Volatile
    private var constructorRef: Constructor<NewsMaintenanceResponse>? = null

    override fun fromJson(reader: JsonReader): NewsMaintenanceResponse {
        var vc: VoiceControlInitialProperty? = null
        var article: AnnounceArticle? = null
        // Bit 0 tracks vc and bit 1 tracks article, and a set bit tells the synthetic constructor
        // to use that parameter's default. For example, an object with only article yields -1 and
        // ~2 = -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vc = nullableVoiceControlInitialPropertyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    article = nullableAnnounceArticleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return NewsMaintenanceResponse(vc, article)
        }
        // Some properties were absent: let the synthetic constructor apply their defaults
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            val proxy = NewsMaintenanceResponse::class.java.getDeclaredConstructor(VoiceControlInitialProperty::class.java,
                    AnnounceArticle::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            constructorRef = proxy
            localConstructor = proxy
        }
        // The trailing null fills the DefaultConstructorMarker slot, and mask0 is passed as the
        // bitmask of defaults.
        return localConstructor.newInstance(vc, article, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: NewsMaintenanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always named, and a null nested value is either written or dropped
        // according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("vc")
        nullableVoiceControlInitialPropertyAdapter.toJson(writer, value_.vc)
        writer.name("article")
        nullableAnnounceArticleAdapter.toJson(writer, value_.article)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NewsMaintenanceResponse").append(')')
    }
}
