/*
 * Turns a JSON object with snake_case keys into a TrafficInfo and writes one back, in the shape of
 * a Moshi codegen adapter. fromJson matches each key against options and reads it with one of six
 * child adapters fetched once from the Moshi instance. It records in a bit mask which keys
 * appeared. If every key appeared it calls the constructor directly; otherwise it passes the mask
 * to TrafficInfo's synthetic Kotlin defaults constructor, which it finds by reflection and caches
 * in constructorRef.
 */
package com.sysazo.local.trafficmap.data.traffic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrafficInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficInfo>() {
    /**
     * Positions here are the indexes selectName returns, so they must stay in step with the when
     * branches in fromJson, from road_name at 0 to path_codes at 10. Reordering or inserting a key
     * would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "road_name", "from", "to", "congestion", "cause", "regulation","direction", "time", "distance",
        "periods","path_codes"
    )

    /**
     * Child adapters are shared by fields of the same type: this one serves road_name and
     * direction, the TrafficPoint one serves from and to, the TrafficCode one serves three fields,
     * and the Int one serves time and distance.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),"roadName")

    private val nullableTrafficPointAdapter: JsonAdapter<TrafficPoint?> = moshi.adapter(TrafficPoint::class.java, setOf(),"from")

    private val nullableTrafficCodeAdapter: JsonAdapter<TrafficCode?> = moshi.adapter(TrafficCode::class.java, setOf(), "congestion")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "time")

    private val nullableListOfTrafficPeriodAdapter: JsonAdapter<List<TrafficPeriod>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TrafficPeriod::class.java),setOf(), "periods")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),setOf(),"pathCodes")

    @Volatile
    private var constructorRef: Constructor<TrafficInfo>? = null

    /**
     * 33 is the exact length of GeneratedJsonAdapter(TrafficInfo), which is 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("TrafficInfo").append(')') }

    override fun fromJson(reader: JsonReader): TrafficInfo {
        return reader.run{
            var _roadName: String? = null
            var _rawfrom: TrafficPoint? = null
            var _rawto: TrafficPoint? = null
            var _congestion: TrafficCode? = null
            var _cause: TrafficCode? = null
            var _regulation:TrafficCode? = null
            var _direction:String? = null
            var _time: Int? = null
            var _distance: Int? = null
            var _periods: List<TrafficPeriod>? = null
            var _pathCodes: List<String>? = null

            // Each of the low eleven bits stays set while its key is missing, and starting from -1
            // sets them all. Reading road_name clears bit value 1 and path_codes clears 1024. For
            // an object holding only road_name and time, the loop ends at -1 with 1 and 128
            // cleared, which is -130.
            var status: Int = -1

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // selectName leaves an unmatched name unread, so it is skipped before its
                        // value, and unknown keys pass without error.
                        skipName()
                        skipValue()
                    }

                    //road_name
                    0 -> {
                        _roadName = nullableStringAdapter.fromJson(this)
                        // The bit is cleared even when the value read is JSON null, so an explicit
                        // null reaches the constructor instead of the property's default.
                        status = status and 1.inv()
                    }

                    //from
                    1 -> {
                        _rawfrom = nullableTrafficPointAdapter.fromJson(this)
                        status = status and 2.inv()
                    }

                    //to
                    2 -> {
                        _rawto = nullableTrafficPointAdapter.fromJson(this)
                        status = status and 4.inv()
                    }

                    // congestion
                    3 -> {
                        _congestion = nullableTrafficCodeAdapter.fromJson(this)
                        status = status and 8.inv()
                    }

                    //cause
                    4 -> {
                        _cause = nullableTrafficCodeAdapter.fromJson(this)
                        status = status and 16.inv()
                    }

                    //regulation
                    5 -> {
                        _regulation = nullableTrafficCodeAdapter.fromJson(this)
                        status = status and 32.inv()
                    }

                    //direction
                    6 -> {
                        _direction = nullableStringAdapter.fromJson(this)
                        status = status and 64.inv()
                    }

                    //time
                    7 -> {
                        _time = nullableIntAdapter.fromJson(this)
                        status = status and 128.inv()
                    }

                //distance
                8 -> {
                    _distance = nullableIntAdapter.fromJson(this)
                    status = status and 256.inv()
                }

                    9 -> {
                        _periods = nullableListOfTrafficPeriodAdapter.fromJson(this)
                        status = status and 512.inv()
                    }

                    10 ->{
                        _pathCodes = nullableListOfStringAdapter.fromJson(this)
                        status = status and 1024.inv()
                     }

                }
            }
            endObject()

            // With all eleven bits cleared, -1 becomes 0xFFFFF800, which is -2048. Every field
            // came from the JSON, so the plain constructor is enough; any missing key leads to the
            // else branch.
            if (status == -2048) {
                TrafficInfo(
                roadName = _roadName,
                from = _rawfrom,
                to = _rawto,
                congestion = _congestion,
                cause = _cause,
                regulation = _regulation,
                direction = _direction,
                time = _time,
                distance = _distance,
                periods = _periods,
                pathCodes = _pathCodes
                )
            }
            else {
                (constructorRef ?: TrafficInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        TrafficPoint::class.java,
                        TrafficPoint::class.java,
                        TrafficCode::class.java,
                        TrafficCode::class.java,
                        TrafficCode::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        List::class.java,
                        List::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                // Kotlin's synthetic constructor takes the eleven values, then the mask, where a
                // set bit selects that parameter's default, then a null marker. The type list
                // above must match TrafficInfo's parameter order or the lookup throws. With -130,
                // only road_name and time keep the values read.
                constructorRef = it
            }).newInstance(
                _roadName,
                _rawfrom,
                _rawto,
                _congestion,
                _cause,
                _regulation,
                _direction,
                _time,
                _distance,
                _periods,
                _pathCodes,
                status,
                null
                )
            }

       }
    }


    override fun toJson(writer: JsonWriter, value: TrafficInfo?) {
        // A nullable TrafficInfo must be written through nullSafe(); this throws before anything
        // is written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.run {
            // Every key is written on each call, in the order of options and through the adapter
            // that reads it. Whether null members appear is left to the writer's serializeNulls
            // setting.
            beginObject()
            name("road_name")
            nullableStringAdapter.toJson(writer, value.roadName)
            name("from")
            nullableTrafficPointAdapter.toJson(writer, value.from)
            name("to")
            nullableTrafficPointAdapter.toJson(writer, value.to)
            name("congestion")
            nullableTrafficCodeAdapter.toJson(writer, value.congestion)
            name("cause")
            nullableTrafficCodeAdapter.toJson(writer, value.cause)
            name("regulation")
            nullableTrafficCodeAdapter.toJson(writer, value.regulation)
            name("direction")
            nullableStringAdapter.toJson(writer, value.direction)
            name("time")
            nullableIntAdapter.toJson(writer, value.time)
            name("distance")
            nullableIntAdapter.toJson(writer, value.distance)
            name("periods")
            nullableListOfTrafficPeriodAdapter.toJson(writer, value.periods)
            name("path_codes")
            nullableListOfStringAdapter.toJson(writer, value.pathCodes)
            endObject()
        }
    }
}
