/*
 * Converts InformationBanners to and from a JSON object whose only recognised key is banners, and
 * hands the array itself to a list adapter that Moshi builds for List<InformationBanner>. That
 * list adapter decodes each element, so errors inside a banner, such as a missing imgUrl, are
 * thrown while this reader is still reading. Unknown keys are skipped, and the whole object must
 * be read before the result is built.
 */
package com.sysazo.local.trafficmap.data.information

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * InformationBanners data class のJSONのAdapterクラス
 */
internal class InformationBannersJsonAdapter(moshi: Moshi) : JsonAdapter<InformationBanners>() {
    /**
     * JSON読み込み用のKeyの配列
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banners")
    /**
     * Built once for each adapter from a parameterized List type, so each element is decoded by
     * the InformationBanner adapter that this Moshi instance supplies.
     */
    private val listOfInformationBannerAdapter: JsonAdapter<List<InformationBanner>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            InformationBanner::class.java
        ), emptySet(), "banners")

    /**
     * @return 読み取られたJSONからパースしたInformationBanners data class
     */
    override fun fromJson(reader: JsonReader): InformationBanners {
        reader.beginObject()
        var banners: List<InformationBanner>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for banners throws here, while an empty array is accepted and gives
                // an empty list.
                0 -> banners = listOfInformationBannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners", "banners", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InformationBanners(
            banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
        )
    }

    /**
     * @param value_ JSONとして書き込むInformationBanners data class
     */
    override fun toJson(writer: JsonWriter, value_: InformationBanners?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        listOfInformationBannerAdapter.toJson(writer, value_.banners)
        writer.endObject()
    }

    /**
     * @return GeneratedJsonAdapter(InformationBanners)
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("InformationBanners").append(')')
    }
}
