/*
 * Converts SapaInfo to and from JSON objects with Moshi, mapping snake_case JSON names to
 * SapaInfo's properties. The constructor builds one delegate adapter per value type from the given
 * Moshi instance. fromJson and toJson then reuse those adapters for every value. fromJson accepts
 * names in any order and skips unknown names. It requires a non-null id and name, while every
 * other field may be absent or null and then ends up null. toJson always writes all seven names in
 * a fixed order.
 */
package com.sysazo.local.trafficmap.data.sapa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SapaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SapaInfo>() {
    /**
     * The index of each name here is the number matched in fromJson's when branches, so reordering
     * this list would send values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ic_id", "name",
        "parking_status", "large_car_parking_status", "facilities", "gas_station")

    /**
     * Shared by id and name. Both must be non-null strings, so each is checked for null right
     * after reading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "icId")

    /**
     * One adapter serves both parkingStatus and largeCarParkingStatus, since they have the same
     * type.
     */
    private val nullableParkingStatusAdapter: JsonAdapter<ParkingStatus?> =
        moshi.adapter(ParkingStatus::class.java, emptySet(), "parkingStatus")

    /**
     * Types.newParameterizedType describes List<String> so Moshi can resolve an element-aware
     * adapter, which a plain class literal cannot express because of type erasure.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "facilities")

    private val nullableSapaGasStationAdapter: JsonAdapter<SapaGasStation?> =
        moshi.adapter(SapaGasStation::class.java, emptySet(), "gasStation")

    override fun fromJson(reader: JsonReader): SapaInfo {
        reader.beginObject()
        var id: String? = null
        var icId: String? = null
        var name: String? = null
        var parkingStatus: ParkingStatus? = null
        var largeCarParkingStatus: ParkingStatus? = null
        var facilities: List<String>? = null
        var gasStation: SapaGasStation? = null
        // Each loop pass consumes exactly one name and its value. A name that appears twice simply
        // overwrites the variable, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id fails here at once; an absent id is caught only
                    // after the object ends.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // Absence and explicit null both leave icId null.
                1 -> icId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> parkingStatus = nullableParkingStatusAdapter.fromJson(reader)
                4 -> largeCarParkingStatus = nullableParkingStatusAdapter.fromJson(reader)
                5 -> facilities = nullableListOfStringAdapter.fromJson(reader)
                6 -> gasStation = nullableSapaGasStationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run after endObject, because a required name may come anywhere in the
        // object.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        // For example, {"id":"a","name":"b","x":1} yields SapaInfo("a", null, "b", null, null,
        // null, null), with "x" skipped.
        return SapaInfo(id, icId, name, parkingStatus, largeCarParkingStatus, facilities,
            gasStation)
    }

    /**
     * A null SapaInfo is rejected rather than written; callers that need null output must use
     * nullSafe() as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: SapaInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("ic_id")
        nullableStringAdapter.toJson(writer, value_.icId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("parking_status")
        nullableParkingStatusAdapter.toJson(writer, value_.parkingStatus)
        writer.name("large_car_parking_status")
        nullableParkingStatusAdapter.toJson(writer, value_.largeCarParkingStatus)
        writer.name("facilities")
        nullableListOfStringAdapter.toJson(writer, value_.facilities)
        writer.name("gas_station")
        nullableSapaGasStationAdapter.toJson(writer, value_.gasStation)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SapaInfo").append(')')
    }
}
