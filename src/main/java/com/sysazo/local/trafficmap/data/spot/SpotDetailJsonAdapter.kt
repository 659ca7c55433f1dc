/*
 * Converts SpotDetail to and from a JSON object with eleven fixed keys. Reading matches each key
 * against a fixed option list and hands its value to the adapter for that field's type. A bit mask
 * records which keys were seen, and it decides between calling the constructor directly and
 * calling Kotlin's default-argument constructor, which is found by reflection and cached. Writing
 * emits all eleven keys in a fixed order through the same per-type adapters.
 */
package com.sysazo.local.trafficmap.data.spot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SpotDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpotDetail>() {
    /**
     * selectName returns each name's index in this list, and the when branches below switch on
     * that index. The list order must therefore match those branches and the bit each branch
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider",
            "provider_spot_id", "texts", "dates", "copies", "urls", "images", "annotations",
            "open24h", "opening_hours", "flags")

    private val nullableProviderAdapter: JsonAdapter<Provider?> = moshi.adapter(Provider::class.java,
            emptySet(), "provider")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "providerSpotId")

    /**
     * One adapter serves texts, dates, copies and urls, because all four are TextItem lists. In
     * the same way, nullableStringAdapter serves both providerSpotId and openingHours.
     */
    private val nullableListOfTextItemAdapter: JsonAdapter<List<TextItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TextItem::class.java),
            emptySet(), "texts")

    private val nullableListOfSpotImageAdapter: JsonAdapter<List<SpotImage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SpotImage::class.java),
            emptySet(), "images")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "annotations")

    /**
     * javaObjectType requests the boxed Boolean, so JSON null can be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "open24h")

    private val nullableListOfBooleanItemAdapter: JsonAdapter<List<BooleanItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BooleanItem::class.java),
            emptySet(), "flags")

    @Volatile
    private var constructorRef: Constructor<SpotDetail>? = null

    override fun toString(): String = StringBuilder(32).apply {
        append("GeneratedJsonAdapter(").append("SpotDetail").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): SpotDetail {
        reader.beginObject()
        // -1 has every bit set. Each key read clears bit i for option i, so a bit still set after
        // the loop marks an absent key.
        var mask = -1
        var provider: Provider? = null
        var providerSpotId: String? = null
        var texts: List<TextItem>? = null
        var dates: List<TextItem>? = null
        var copies: List<TextItem>? = null
        var urls: List<TextItem>? = null
        var images: List<SpotImage>? = null
        var annotations: List<String>? = null
        var open24h: Boolean? = null
        var openingHours: String? = null
        var flags: List<BooleanItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the key counts as present
                    // with the value null. A repeated key overwrites the earlier value.
                    provider = nullableProviderAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    providerSpotId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    texts = nullableListOfTextItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    dates = nullableListOfTextItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    copies = nullableListOfTextItemAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    urls = nullableListOfTextItemAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    images = nullableListOfSpotImageAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    annotations = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    open24h = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    openingHours = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    flags = nullableListOfBooleanItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // All eleven fields were present, so no defaults are needed.
        if (mask == 0xfffff800.toInt()) {
            return SpotDetail(
                provider = provider,
                providerSpotId = providerSpotId,
                texts = texts,
                dates = dates,
                copies = copies,
                urls = urls,
                images = images,
                annotations = annotations,
                open24h = open24h,
                openingHours = openingHours,
                flags = flags
            )
        }
        // Example: an object with only provider and texts leaves mask at 0xfffffffa. It then goes
        // to the constructor Kotlin generates for default arguments, which takes the eleven
        // values, the mask and a null DefaultConstructorMarker, and uses each property's default
        // (null) wherever a bit is set.
        var constructor = constructorRef
        if (constructor == null) {
            // These types must match that constructor exactly, with boxed Boolean for the nullable
            // open24h and primitive int for the mask.
            constructor = SpotDetail::class.java.getDeclaredConstructor(Provider::class.java,
                    String::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java, Boolean::class.javaObjectType,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
            constructorRef = constructor
        }
        return constructor.newInstance(provider, providerSpotId, texts, dates, copies, urls, images,
                annotations, open24h, openingHours, flags, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SpotDetail?) {
        // Null is rejected here; callers that need null support wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is named even when its value is null, and the writer's serializeNulls setting
        // decides whether null values appear in the output.
        writer.name("provider")
        nullableProviderAdapter.toJson(writer, value_.provider)
        writer.name("provider_spot_id")
        nullableStringAdapter.toJson(writer, value_.providerSpotId)
        writer.name("texts")
        nullableListOfTextItemAdapter.toJson(writer, value_.texts)
        writer.name("dates")
        nullableListOfTextItemAdapter.toJson(writer, value_.dates)
        writer.name("copies")
        nullableListOfTextItemAdapter.toJson(writer, value_.copies)
        writer.name("urls")
        nullableListOfTextItemAdapter.toJson(writer, value_.urls)
        writer.name("images")
        nullableListOfSpotImageAdapter.toJson(writer, value_.images)
        writer.name("annotations")
        nullableListOfStringAdapter.toJson(writer, value_.annotations)
        writer.name("open24h")
        nullableBooleanAdapter.toJson(writer, value_.open24h)
        writer.name("opening_hours")
        nullableStringAdapter.toJson(writer, value_.openingHours)
        writer.name("flags")
        nullableListOfBooleanItemAdapter.toJson(writer, value_.flags)
        writer.endObject()
    }
}
