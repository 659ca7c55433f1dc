/*
 * Converts between JSON objects and RegulationInfoData with Moshi, using child adapters that the
 * constructor fetches once from the given Moshi instance. fromJson reads the object's keys in one
 * pass and keeps each recognised value in a local. It then checks that date, hours, prefecture and
 * note all appeared before it builds the result. The keys addresses, types and road_names may be
 * absent or null. toJson writes all seven keys in a fixed order, using the same key names that
 * fromJson reads.
 */
package com.sysazo.local.trafficmap.data.regulation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

public class RegulationInfoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegulationInfoData>() {
    /**
     * The position of each key is the index that selectName returns: 0 for date up to 6 for note,
     * matching the when branches in fromJson. Adding or reordering a key here means renumbering
     * those branches too. The JSON key road_names feeds the roadNameList property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "hours",
            "prefecture", "addresses", "types", "road_names", "note")

    /**
     * The lookup runs during construction. Moshi has no built-in adapter for java.util.Date, so
     * the Moshi passed in must have one registered, or construction fails. The last argument only
     * labels the field in error messages.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "date")

    /**
     * Shared by hours and note, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hours")

    private val regulationPrefectureAdapter: JsonAdapter<RegulationPrefecture> =
            moshi.adapter(RegulationPrefecture::class.java, emptySet(), "prefecture")

    private val nullableListOfRegulationAddressAdapter:
            JsonAdapter<List<RegulationAddress>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RegulationAddress::class.java), emptySet(), "addresses")

    /**
     * Each element is read through the RegulationType adapter Moshi resolves, so an element
     * lacking code or name fails the whole read.
     */
    private val nullableListOfRegulationTypeAdapter: JsonAdapter<List<RegulationType>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RegulationType::class.java),
            emptySet(), "types")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "roadNameList")

    /**
     * The capacity matches the built text exactly: 21 characters of prefix, 18 for the class name
     * and 1 for the bracket make 40.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RegulationInfoData").append(')') }

    override fun fromJson(reader: JsonReader): RegulationInfoData {
        var date: Date? = null
        var hours: String? = null
        var prefecture: RegulationPrefecture? = null
        var addresses: List<RegulationAddress>? = null
        var types: List<RegulationType>? = null
        var roadNameList: List<String>? = null
        var note: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1. A key that appears twice keeps its later value.
            when (reader.selectName(options)) {
                0 -> {
                    date = dateAdapter.fromJson(reader)
                    // A null result, such as from a JSON null, fails at once with an error naming
                    // the field and reader path, before the missing-key checks run.
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }

                1 -> {
                    hours = stringAdapter.fromJson(reader)
                    if (hours == null) {
                        throw Util.unexpectedNull("hours", "hours", reader)
                    }
                }

                2 -> {
                    prefecture = regulationPrefectureAdapter.fromJson(reader)
                    if (prefecture == null) {
                        throw Util.unexpectedNull("prefecture", "prefecture", reader)
                    }
                }

                // List fields accept null, so a JSON null or an absent key simply leaves them
                // null.
                3 -> addresses = nullableListOfRegulationAddressAdapter.fromJson(reader)
                4 -> types = nullableListOfRegulationTypeAdapter.fromJson(reader)
                5 -> roadNameList = nullableListOfStringAdapter.fromJson(reader)
                6 -> {
                    note = stringAdapter.fromJson(reader)
                    if (note == null) {
                        throw Util.unexpectedNull("note", "note", reader)
                    }
                }

                -1 -> {
                    // Both the name and its entire value, including any nested structure, must be
                    // consumed so the reader sits at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks catch required keys that never appeared. A key present with null has
        // already failed inside the loop.
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        if (hours == null) {
            throw Util.missingProperty("hours", "hours", reader)
        }
        if (prefecture == null) {
            throw Util.missingProperty("prefecture", "prefecture", reader)
        }
        if (note == null) {
            throw Util.missingProperty("note", "note", reader)
        }
        return RegulationInfoData(
            date = date,
            hours = hours,
            prefecture = prefecture,
            addresses = addresses,
            types = types,
            roadNameList = roadNameList,
            note = note
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegulationInfoData?) {
        // To write an optional value, callers must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("hours")
        stringAdapter.toJson(writer, value_.hours)
        writer.name("prefecture")
        regulationPrefectureAdapter.toJson(writer, value_.prefecture)
        // Null lists are still passed to the writer. Whether the name and null reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("addresses")
        nullableListOfRegulationAddressAdapter.toJson(writer, value_.addresses)
        writer.name("types")
        nullableListOfRegulationTypeAdapter.toJson(writer, value_.types)
        writer.name("road_names")
        nullableListOfStringAdapter.toJson(writer, value_.roadNameList)
        writer.name("note")
        stringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }


}
