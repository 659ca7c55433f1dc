/*
 * Reads and writes FirstBootUserLocalPushData as a JSON object. fromJson stores each recognised
 * key in a nullable local. It throws at once if a required key holds JSON null, and throws after
 * the object closes if a required key never appeared. Only deviceTagParams may be absent or null.
 * toJson writes all five keys in a fixed order through the same per-type adapters that fromJson
 * uses.
 */
package com.sysazo.local.trafficmap.data.weekend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FirstBootUserLocalPushDataJsonAdapter(moshi:Moshi): JsonAdapter<FirstBootUserLocalPushData>(){
    private val options = JsonReader.Options.of("title"

            , "message"
            , "dayOfTheWeek"
            , "deviceTag"
            , "deviceTagParams")
    private val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val intAdapter:JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dayOfTheWeek")
    /**
     * The list adapter is built from a parameterized List<DeviceTagParam> type, so Moshi can
     * decode each element as a DeviceTagParam.
     */
    private val nullableListOfDeviceTagParamAdapter:JsonAdapter<List<DeviceTagParam>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DeviceTagParam::class.java), emptySet(), "deviceTagParams")


    override fun fromJson(reader: JsonReader): FirstBootUserLocalPushData {
        var title: String? = null
        var message: String? = null
        // The type is Int? so that a missing dayOfTheWeek can be told apart from a real 0 after
        // the loop.
        var dayOfTheWeek: Int? = null
        var deviceTag: String? = null
        var deviceTagParams: List<DeviceTagParam>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 4 follow the Options.of order, and -1 stands for any name that is not
            // in options.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws unexpectedNull straight away,
                // naming the key.
                0 ->title =stringAdapter.fromJson(reader)
                        ?:throw Util.unexpectedNull("title", "title", reader)
                1 ->message =stringAdapter.fromJson(reader)
                        ?:throw Util.unexpectedNull("message", "message", reader)

                2 -> dayOfTheWeek =intAdapter.fromJson(reader)
                        ?:throw Util.unexpectedNull("dayOfTheWeek", "dayOfTheWeek", reader)

                3 ->deviceTag =stringAdapter.fromJson(reader)
                        ?:throw Util.unexpectedNull("deviceTag", "deviceTag", reader)

                // This field has no null check, so a JSON null stays null, just like an absent
                // key.
                4 -> deviceTagParams =nullableListOfDeviceTagParamAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any required field still null at this point never appeared in the object, so
        // missingProperty is thrown. For example, {"title":"a","message":"b","deviceTag":"c"}
        // fails on dayOfTheWeek.
        return FirstBootUserLocalPushData(
                title = title?:throw Util.missingProperty("title", "title", reader)

                , message = message?:throw Util.missingProperty("message", "message", reader)

                , dayOfTheWeek = dayOfTheWeek
                ?: throw Util.missingProperty("dayOfTheWeek", "dayOfTheWeek", reader)

                , deviceTag = deviceTag ?: throw Util.missingProperty("deviceTag", "deviceTag", reader)

                , deviceTagParams = deviceTagParams
        )
    }

    override fun toJson(writer: JsonWriter, value_: FirstBootUserLocalPushData?) {
        // A null value is rejected, so callers needing null support must wrap the adapter with
        // nullSafe().
        value_?:throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("title")
            stringAdapter.toJson(this,value_.title)
            name("message")
            stringAdapter.toJson(this,value_.message)
            name("dayOfTheWeek")
            intAdapter.toJson(this,value_.dayOfTheWeek)
            name("deviceTag")
            stringAdapter.toJson(this,value_.deviceTag)
            name("deviceTagParams")
            nullableListOfDeviceTagParamAdapter.toJson(this,value_.deviceTagParams)
            endObject()
        }
    }

    override fun toString() = buildString(48) { append("GeneratedJsonAdapter(FirstBootUserLocalPushData)") }
}
