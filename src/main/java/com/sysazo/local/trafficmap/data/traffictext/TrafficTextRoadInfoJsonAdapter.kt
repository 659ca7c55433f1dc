/*
 * Converts between JSON objects and TrafficTextRoadInfo through Moshi. fromJson matches each key
 * against options and decodes its value with a delegate adapter built once from the Moshi
 * instance. Each property it reads clears one bit in mask. The final mask then picks either the
 * primary constructor or a cached reflective constructor that fills in defaults for the missing
 * properties. toJson writes the same eleven keys in the same order, so both directions use one key
 * set.
 */
package com.sysazo.local.trafficmap.data.traffictext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrafficTextRoadInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrafficTextRoadInfo>() {
    /**
     * The index of each name is the selectName result handled in fromJson, and bit n of mask
     * belongs to index n. Reordering these names means changing the when branches and the mask
     * constants as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roadName",
        "from",
        "to",
        "congestion",
        "cause",
        "regulation",
        "direction",
        "time",
        "distance",
        "path_codes",
        "start_path_codes"
    )

    /**
     * fromJson treats a null result from this delegate as an error for roadName, so the property
     * is never built from a JSON null.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, setOf(),
        "roadName"
    )

    private val nullableTrafficPointAdapter = moshi.adapter<TrafficTextRoadInfo.TrafficPoint?>(
        TrafficTextRoadInfo.TrafficPoint::class.java, setOf(),
        "from"
    )

    private val nullableTrafficCodeAdapter = moshi.adapter<TrafficTextRoadInfo.TrafficCode?>(
        TrafficTextRoadInfo.TrafficCode::class.java, setOf(),
        "congestion"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, setOf(),
        "direction"
    )

    /**
     * Shared by time and distance; a null result from it is rejected in fromJson.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, setOf(),
        "time"
    )

    /**
     * One instance serves both path code lists.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java), setOf(),
        "pathCodes"
    )

    /**
     * Caches the reflective defaults constructor after its first lookup. Two threads may both look
     * it up, but each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TrafficTextRoadInfo>? = null

    override fun fromJson(reader: JsonReader): TrafficTextRoadInfo {
        var roadName: String? = null
        var from: TrafficTextRoadInfo.TrafficPoint? = null
        var to: TrafficTextRoadInfo.TrafficPoint? = null
        var congestion: TrafficTextRoadInfo.TrafficCode? = null
        var cause: TrafficTextRoadInfo.TrafficCode? = null
        var regulation: TrafficTextRoadInfo.TrafficCode? = null
        var direction: String? = null
        var time = 0
        var distance = 0
        var pathCodes: List<String>? = null
        var startPathCodes: List<String>? = null
        // All 32 bits start set. Reading the property at options index n clears bit n, so any bit
        // still set marks a key absent from the JSON.
        var mask = -1

        reader.beginObject()
        // A repeated key overwrites the earlier value; its bit is already cleared, so the mask
        // does not change.
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options. Its name and value are both skipped
            // so that extra fields do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws through Util.unexpectedNull. An absent key does
                    // not throw; it only leaves bit 0 set.
                    roadName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "roadName",
                            "roadName", reader
                        )

                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    from = nullableTrafficPointAdapter.fromJson(reader)

                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed to the constructor instead of any default.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    to = nullableTrafficPointAdapter.fromJson(reader)

                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    congestion = nullableTrafficCodeAdapter.fromJson(reader)

                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    cause = nullableTrafficCodeAdapter.fromJson(reader)

                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    regulation = nullableTrafficCodeAdapter.fromJson(reader)

                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    direction = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    // Same null rule as roadName: JSON null throws, and absence leaves 0 with bit
                    // 7 still set.
                    time = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "time",
                            "time", reader
                        )

                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    distance = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "distance",
                            "distance", reader
                        )

                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    // The JSON key is path_codes, in snake_case, and it is stored in pathCodes.
                    pathCodes = nullableListOfStringAdapter.fromJson(reader)

                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    startPathCodes = nullableListOfStringAdapter.fromJson(reader)

                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffff800 is -1 with exactly the low 11 bits cleared, one bit per options entry. For
        // example, reading only roadName and time gives 0xfffffffe and then 0xffffff7e, which
        // takes the else branch.
        if (mask == 0xfffff800.toInt()) {
            // Every property was read, so the primary constructor can be used
            return TrafficTextRoadInfo(
                roadName as String,
                from, to,
                congestion, cause, regulation,
                direction, time, distance,
                pathCodes, startPathCodes
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the eleven properties, then the int
            // mask, then a DefaultConstructorMarker. The types must match that order, or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: TrafficTextRoadInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    TrafficTextRoadInfo.TrafficPoint::class.java,
                    TrafficTextRoadInfo.TrafficPoint::class.java,
                    TrafficTextRoadInfo.TrafficCode::class.java,
                    TrafficTextRoadInfo.TrafficCode::class.java,
                    TrafficTextRoadInfo.TrafficCode::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }

            // Absent properties arrive here as null or 0 placeholders. The constructor uses the
            // declared default for each parameter whose bit is still set.
            return localConstructor.newInstance(
                roadName,
                from, to,
                congestion, cause, regulation,
                direction, time, distance,
                pathCodes, startPathCodes,
                mask,
                null/* DefaultConstructorMarker */
            )
        }
    }

    /**
     * Writes every key, including nullable ones holding null, in options order, so output produced
     * here can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: TrafficTextRoadInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("roadName")
        stringAdapter.toJson(writer, value_.roadName)

        writer.name("from")
        nullableTrafficPointAdapter.toJson(writer, value_.from)

        writer.name("to")
        nullableTrafficPointAdapter.toJson(writer, value_.to)

        writer.name("congestion")
        nullableTrafficCodeAdapter.toJson(writer, value_.congestion)

        writer.name("cause")
        nullableTrafficCodeAdapter.toJson(writer, value_.cause)

        writer.name("regulation")
        nullableTrafficCodeAdapter.toJson(writer, value_.regulation)

        writer.name("direction")
        nullableStringAdapter.toJson(writer, value_.direction)

        writer.name("time")
        intAdapter.toJson(writer, value_.time)

        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)

        writer.name("path_codes")
        nullableListOfStringAdapter.toJson(writer, value_.pathCodes)

        writer.name("start_path_codes")
        nullableListOfStringAdapter.toJson(writer, value_.startPathCodes)

        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 41 is the exact result length: 21 characters of prefix, 19 for the type
        // name and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("TrafficTextRoadInfo")
            append(')')
        }
    }
}
