/*
 * Reads and writes IcSearch as a JSON object through Moshi, with one delegate adapter per field
 * type, each built once from the given Moshi. fromJson matches keys against a fixed option table
 * and skips unknown keys. A bit mask records whether coord, the only property with a default, was
 * read. With coord present it calls the primary constructor; otherwise it finds the synthetic
 * defaults constructor by reflection once and caches it. toJson writes every property under its
 * wire name in a fixed order.
 */
package com.sysazo.local.trafficmap.data.icsearch

import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IcSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IcSearch>() {
    /**
     * selectName returns the position of a key in this list, so reordering or inserting names
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "in",
        "out",
        "jct",
        "sapa",
        "coord",
        "road_name",
        "distance",
        "directions",
        "ic_info"
    )

    /**
     * One string adapter serves id, name and road_name, and the trailing argument only labels
     * lookup errors.
     */
    private val nullableStringAdapter : JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType requests boxed Boolean so a JSON null is accepted, and this adapter is shared
     * by in, out, jct and sapa.
     */
    private val nullableBooleanAdapter : JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inIc")

    private val coordAdapter : JsonAdapter<Coord> =
            moshi.adapter(Coord::class.java, emptySet(), "coord")


    private val nullableIntAdapter : JsonAdapter<kotlin.Int?> =
        moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "distance")

    private val nullableListOfStringAdapter : JsonAdapter<List<kotlin.String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java),
            emptySet(), "directions")

    private val nullableListOfIcInfoAdapter : JsonAdapter<List<IcInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        IcInfo::class.java),
        emptySet(), "icInfo")

    /**
     * Filled on first use of the defaults constructor, and Volatile makes the cached reference
     * visible to other threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<IcSearch>? = null

    override fun fromJson(reader: JsonReader): IcSearch {
        var id: String? = null
        var name: String? = null
        var `in`: Boolean? = null
        var out: Boolean? = null
        var jct: Boolean? = null
        var sapa: Boolean? = null
        var coord: Coord? = null
        var roadName: kotlin.String? = null
        var distance: kotlin.Int? = null
        var directions: List<String>? = null
        var icInfo: List<IcInfo>? = null

        // Each set bit marks a parameter that still takes its default; clearing bit 6 (0x40)
        // records that coord was supplied.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed with their values so the reader stays aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                2 -> `in` = this.nullableBooleanAdapter.fromJson(reader)
                3 -> out = this.nullableBooleanAdapter.fromJson(reader)
                4 -> jct = this.nullableBooleanAdapter.fromJson(reader)
                5 -> sapa = this.nullableBooleanAdapter.fromJson(reader)
                6 -> {
                    // A JSON null for coord raises an error instead of falling back to Coord().
                    coord = this.coordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coord", "coord", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> roadName = this.nullableStringAdapter.fromJson(reader)
                8 -> distance = this.nullableIntAdapter.fromJson(reader)
                9 -> directions = this.nullableListOfStringAdapter.fromJson(reader)
                10 -> icInfo = this.nullableListOfIcInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only "coord" has a default; when it was read, the primary constructor can be used directly
        if (mask0 == 0xffffffbf.toInt()) {
            // For example, -1 with bit 6 cleared is 0xffffffbf, and in that case coord was
            // assigned from a non-null result, so the !! cannot fail.
            @Suppress("UNCHECKED_CAST")

            return IcSearch(
            id = id,
            name = name,
            `inIc` = `in`,
            outIc = out,
            jct = jct,
            sapa = sapa,
            coord = coord!!,
            roadName = roadName,
            distance = distance,
            directions = directions,
            icInfo = icInfo
            )
        } else {
            // Here coord was absent and mask0 is still -1, so the defaults constructor supplies
            // Coord().
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list is the eleven property types followed by the int mask and the
                // marker type, matching the constructor Kotlin emits for defaults.
                localConstructor = IcSearch::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Coord::class.java,
                    String::class.java,
                    kotlin.Int::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                        .apply { this@IcSearchJsonAdapter.constructorRef = this }
            }
            // coord is passed as null, since the set bit 6 makes the constructor use its default,
            // and the final null fills the marker slot.
            return localConstructor!!.newInstance(
                id,
                name,
                `in`,
                out,
                jct,
                sapa,
                coord,
                roadName,
                distance,
                directions,
                icInfo,
                mask0,
                null
            )
        }        }

    override fun toJson(writer: JsonWriter, value_: IcSearch?) {
        // A null value is rejected; callers needing nullable output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Property names are written in the same wire form that fromJson reads, so a written
        // object parses back through this adapter.
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)

        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)

        writer.name("in")
        this.nullableBooleanAdapter.toJson(writer, value_.inIc)

        writer.name("out")
        this.nullableBooleanAdapter.toJson(writer, value_.outIc)

        writer.name("jct")
        this.nullableBooleanAdapter.toJson(writer, value_.jct)

        writer.name("sapa")
        this.nullableBooleanAdapter.toJson(writer, value_.sapa)

        writer.name("coord")
        this.coordAdapter.toJson(writer, value_.coord)

        writer.name("road_name")
        this.nullableStringAdapter.toJson(writer, value_.roadName)

        writer.name("distance")
        this.nullableIntAdapter.toJson(writer, value_.distance)

        writer.name("directions")
        this.nullableListOfStringAdapter.toJson(writer, value_.directions)

        writer.name("ic_info")
        this.nullableListOfIcInfoAdapter.toJson(writer, value_.icInfo)
        writer.endObject()
    }

    /**
     * The label identifies the adapter and its target type in debug output.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("IcSearch")
        append(')')
    }
}
