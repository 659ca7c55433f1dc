/*
 * Converts one typhoon-detail JSON object to and from TyphoonDetail, field by field. Reading walks
 * the object's keys once and matches each against the options table. It sends each value to one of
 * three shared adapters or to the coordinate adapter, then builds the object after the loop.
 * Writing emits every key in the options order. Of the seventeen keys, typhoon_class, location,
 * direction and coord are required: if one is absent it fails after the loop, and an explicit null
 * fails at once, while any other key may be absent or null and then becomes null.
 */
package com.sysazo.local.trafficmap.data.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TyphoonDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TyphoonDetail>() {
    /**
     * Key order is a contract with the when in fromJson: selectName returns a key's position here,
     * so "typhoon_class" is 0 and "coord" is 11, and inserting or reordering a key without
     * renumbering the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "typhoon_class",
        "size",
        "intensity",
        "location",
        "direction",
        "speed",
        "pressure",
        "storm_wind_speed",
        "gale_wind_speed",
        "max_wind_speed",
        "peak_wind_speed",
        "coord",
        "storm_circle_radius",
        "gale_circle_radius",
        "name",
        "ruby",
        "number"
    )

    /**
     * Shared by the three required text keys typhoon_class, location and direction, although the
     * last argument names only one of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "typhoonClass"
    )

    /**
     * Shared by the four optional text keys size, intensity, name and ruby.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "size"
    )

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which can return null for a
     * JSON null; this one adapter serves all nine numeric keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet<Annotation>(), "speed"
    )

    /**
     * Used only for the required coord key.
     */
    private val typhoonCoordAdapter: JsonAdapter<TyphoonCoord> = moshi.adapter(
        TyphoonCoord::class.java, emptySet<Annotation>(), "coord"
    )

    /**
     * Each local starts as null, so after the loop a null means the key never appeared, or
     * appeared as null for an optional key; a key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TyphoonDetail {
        reader.beginObject()
        var typhoonClass: String? = null
        var size: String? = null
        var intensity: String? = null
        var location: String? = null
        var direction: String? = null
        var speed: Int? = null
        var pressure: Int? = null
        var stormWindSpeed: Int? = null
        var galeWindSpeed: Int? = null
        var maxWindSpeed: Int? = null
        var peakWindSpeed: Int? = null
        var coord: TyphoonCoord? = null
        var stormCircleRadius: Int? = null
        var galeCircleRadius: Int? = null
        var name: String? = null
        var ruby: String? = null
        var number: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key matches no option; selectName leaves that name unread, so
                    // it is skipped before its value, and an extra key such as "area" is dropped
                    // whole.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A typhoon_class that is present but null throws here, before the
                    // missing-property check, so the error reports a null value rather than an
                    // absent key.
                    typhoonClass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "typhoonClass", "typhoon_class", reader
                    )
                }

                1 -> size = nullableStringAdapter.fromJson(reader)
                2 -> intensity = nullableStringAdapter.fromJson(reader)
                3 -> location = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("location", "location", reader)
                4 -> direction = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("direction", "direction", reader)
                5 -> speed = nullableIntAdapter.fromJson(reader)
                6 -> pressure = nullableIntAdapter.fromJson(reader)
                7 -> stormWindSpeed = nullableIntAdapter.fromJson(reader)
                8 -> galeWindSpeed = nullableIntAdapter.fromJson(reader)
                9 -> maxWindSpeed = nullableIntAdapter.fromJson(reader)
                10 -> peakWindSpeed = nullableIntAdapter.fromJson(reader)
                11 -> coord = typhoonCoordAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coord", "coord", reader)
                12 -> stormCircleRadius = nullableIntAdapter.fromJson(reader)
                13 -> galeCircleRadius = nullableIntAdapter.fromJson(reader)
                14 -> name = nullableStringAdapter.fromJson(reader)
                15 -> ruby = nullableStringAdapter.fromJson(reader)
                16 -> number = nullableIntAdapter.fromJson(reader)
                else -> Unit
            }
        }

        // The closing brace is consumed before validation, so the required-key checks below run
        // only on a fully read object, and a missing typhoon_class, location, direction or coord
        // then throws missingProperty.
        reader.endObject()
        return TyphoonDetail(
            typhoonClass = typhoonClass
                ?: throw Util.missingProperty("typhoonClass", "typhoon_class", reader),
            size = size,
            intensity = intensity,
            location = location ?: throw Util.missingProperty("location", "location", reader),
            direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
            speed = speed,
            pressure = pressure,
            stormWindSpeed = stormWindSpeed,
            galeWindSpeed = galeWindSpeed,
            maxWindSpeed = maxWindSpeed,
            peakWindSpeed = peakWindSpeed,
            coord = coord ?: throw Util.missingProperty("coord", "coord", reader),
            stormCircleRadius = stormCircleRadius,
            galeCircleRadius = galeCircleRadius,
            name = name,
            ruby = ruby,
            number = number
        )
    }

    /**
     * Calls name for all seventeen keys in the options order, including optional ones holding
     * null, and lets the nullable adapters write the null; coord's nested shape is whatever
     * typhoonCoordAdapter produces.
     */
    override fun toJson(writer: JsonWriter, value: TyphoonDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.apply {
                beginObject()
                name("typhoon_class")
                stringAdapter.toJson(writer, value.typhoonClass)
                name("size")
                nullableStringAdapter.toJson(writer, value.size)
                name("intensity")
                nullableStringAdapter.toJson(writer, value.intensity)
                name("location")
                stringAdapter.toJson(writer, value.location)
                name("direction")
                stringAdapter.toJson(writer, value.direction)
                name("speed")
                nullableIntAdapter.toJson(writer, value.speed)
                name("pressure")
                nullableIntAdapter.toJson(writer, value.pressure)
                name("storm_wind_speed")
                nullableIntAdapter.toJson(writer, value.stormWindSpeed)
                name("gale_wind_speed")
                nullableIntAdapter.toJson(writer, value.galeWindSpeed)
                name("max_wind_speed")
                nullableIntAdapter.toJson(writer, value.maxWindSpeed)
                name("peak_wind_speed")
                nullableIntAdapter.toJson(writer, value.peakWindSpeed)
                name("coord")
                typhoonCoordAdapter.toJson(writer, value.coord)
                name("storm_circle_radius")
                nullableIntAdapter.toJson(writer, value.stormCircleRadius)
                name("gale_circle_radius")
                nullableIntAdapter.toJson(writer, value.galeCircleRadius)
                name("name")
                nullableStringAdapter.toJson(writer, value.name)
                name("ruby")
                nullableStringAdapter.toJson(writer, value.ruby)
                name("number")
                nullableIntAdapter.toJson(writer, value.number)
                endObject()
            }
        }
    }

    /**
     * Capacity 35 is exactly the label's length (21 + 13 + 1 characters), so the builder never has
     * to grow.
     */
    override fun toString(): String {
        return buildString(capacity = 35) {
            append("GeneratedJsonAdapter(TyphoonDetail)")
        }
    }
}
