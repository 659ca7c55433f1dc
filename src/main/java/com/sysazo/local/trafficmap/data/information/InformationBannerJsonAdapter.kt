/*
 * Converts InformationBanner objects to and from a JSON object with the keys imgUrl and pageUrl,
 * and reads and writes both values through one string adapter taken from Moshi. fromJson reads the
 * object one key at a time, keeps the last value seen for each key and skips keys it does not
 * know. It builds the banner only after the object is closed. toJson always writes the two fields
 * in the same order.
 */
package com.sysazo.local.trafficmap.data.information

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * InformationBanner data class のJSONのAdapterクラス
 */
internal class InformationBannerJsonAdapter(moshi: Moshi) :
    JsonAdapter<InformationBanner>() {
    /**
     * JSON読み込み用のKeyの配列
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imgUrl", "pageUrl")

    /**
     * 文字列のValueを読み取るAdapter
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imgUrl")

    /**
     * @return 読み取られたJSONからパースしたInformationBanner data class
     */
    override fun fromJson(reader: JsonReader): InformationBanner {
        reader.beginObject()
        var imgUrl: String? = null
        var pageUrl: String? = null
        while (reader.hasNext()) {
            // selectName maps the key to its index in options: 0 for imgUrl, 1 for pageUrl and -1
            // for any other key. So {"imgUrl":"a","x":1,"pageUrl":"b"} skips x and yields both
            // fields, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here, while an absent key is
                // reported only after the object ends.
                0 -> imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imgUrl", "imgUrl", reader
                )
                1 -> pageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pageUrl", "pageUrl", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are found only after the whole object has been read, and if both are absent
        // the imgUrl error is thrown first.
        return InformationBanner(
            imgUrl = imgUrl ?: throw Util.missingProperty("imgUrl", "imgUrl", reader),
            pageUrl = pageUrl ?: throw Util.missingProperty("pageUrl", "pageUrl", reader)
        )
    }

    /**
     * @param value_ JSONとして書き込むInformationBanner data class
     */
    override fun toJson(writer: JsonWriter, value_: InformationBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imgUrl")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("pageUrl")
        stringAdapter.toJson(writer, value_.pageUrl)
        writer.endObject()
    }

    /**
     * @return GeneratedJsonAdapter(InformationBanner)
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("InformationBanner").append(')')
    }
}
