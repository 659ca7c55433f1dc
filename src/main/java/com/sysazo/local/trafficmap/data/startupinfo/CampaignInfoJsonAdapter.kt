/*
 * Converts between CampaignInfo and a JSON object with six keys. Every property is nullable and
 * has no default, so fromJson keeps the last value read for each key and leaves null for absent
 * ones. It then calls the constructor directly, with no presence mask. The nested panel and the
 * panel list go through adapters that Moshi supplies when this adapter is built, and unknown keys
 * are skipped.
 */
package com.sysazo.local.trafficmap.data.startupinfo

import com.sysazo.local.trafficmap.data.account.OpeningPanel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CampaignInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CampaignInfo>() {
    /**
     * Order matters, because selectName returns the index of a key in this list and fromJson's
     * cases 0 to 5 depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaignId", "endTime", "webviewUrl", "isValid", "openingPanel", "openingPanelList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "campaignId")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null maps to null instead of failing as
     * a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isValid")

    private val nullableOpeningPanelAdapter: JsonAdapter<OpeningPanel?> = moshi.adapter(OpeningPanel::class.java, emptySet(), "openingPanel")

    /**
     * Built as a parameterized List<OpeningPanel> type, so Moshi returns a list adapter that uses
     * the OpeningPanel adapter for each element.
     */
    private val nullableListOfOpeningPanelAdapter: JsonAdapter<List<OpeningPanel>?> =
        moshi
            .adapter(
                Types.newParameterizedType(
                    List::class.java,
                    OpeningPanel::class.java,
                ),
                emptySet(),
                "openingPanelList",
            )

    /**
     * Reads exactly one object, so the reader must be positioned at its start.
     */
    override fun fromJson(reader: JsonReader): CampaignInfo {
        var campaignId: String? = null
        var endTime: String? = null
        var webviewUrl: String? = null
        var isValid: Boolean? = null
        var openingPanel: OpeningPanel? = null
        var openingPanelList: List<OpeningPanel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> campaignId = nullableStringAdapter.fromJson(reader)
                1 -> endTime = nullableStringAdapter.fromJson(reader)
                2 -> webviewUrl = nullableStringAdapter.fromJson(reader)
                3 -> isValid = nullableBooleanAdapter.fromJson(reader)
                4 -> openingPanel = nullableOpeningPanelAdapter.fromJson(reader)
                5 -> openingPanelList = nullableListOfOpeningPanelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CampaignInfo(
            campaignId = campaignId,
            endTime = endTime,
            webviewUrl = webviewUrl,
            isValid = isValid,
            openingPanel = openingPanel,
            openingPanelList = openingPanelList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CampaignInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order, and how null values appear depends on the writer's
        // null settings.
        writer.beginObject()
        writer.name("campaignId")
        nullableStringAdapter.toJson(writer, value_.campaignId)

        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)

        writer.name("webviewUrl")
        nullableStringAdapter.toJson(writer, value_.webviewUrl)

        writer.name("isValid")
        nullableBooleanAdapter.toJson(writer, value_.isValid)

        writer.name("openingPanel")
        nullableOpeningPanelAdapter.toJson(writer, value_.openingPanel)

        writer.name("openingPanelList")
        nullableListOfOpeningPanelAdapter.toJson(writer, value_.openingPanelList)

        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(CampaignInfo)") }
}
