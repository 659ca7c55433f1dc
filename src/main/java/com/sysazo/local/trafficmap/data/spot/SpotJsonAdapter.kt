/*
 * Converts Spot to and from a JSON object with seventeen keys that mix snake_case and camelCase
 * names. fromJson loops over the object, maps each key to an index through options, reads the
 * value with the adapter for its type, and clears that index's bit in mask. coord and
 * isGuideLocation reject a JSON null at once. After endObject, the mask chooses the direct Spot
 * constructor when all seventeen keys were seen. Otherwise it uses the cached reflective
 * constructor, which fills defaults for the missing keys. toJson writes every key in the same
 * order as options.
 */
package com.sysazo.local.trafficmap.data.spot

import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Spot>() {
    /**
     * The position in this list is the index returned by selectName. The when branches 0 to 16 and
     * the mask bits 0x1 to 0x10000 follow this order, so adding or moving a key means updating all
     * three places together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_code", "types", "code", "distance", "address_name", "ruby", "display_phone",
            "coord", "provider", "phone", "name", "details", "detailKeys", "with_parking",
            "mapIconTags", "isHighway", "isGuideLocation"
    )
    /**
     * Shared by all seven nullable string keys: address_code, code, address_name, ruby,
     * display_phone, phone and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressCode")
    /**
     * Serves both types and mapIconTags.
     */
    private val nullableListOfStringAdapter:
            JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
                    String::class.java)
                    , emptySet(), "types")
    /**
     * Uses the boxed Int type, so a JSON null becomes a null distance instead of a read failure.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "distance")
    private val coordAdapter: JsonAdapter<Coord> = moshi.adapter(Coord::class.java, emptySet(), "coord")
    private val nullableProviderAdapter: JsonAdapter<Provider?> = moshi.adapter(Provider::class.java, emptySet(), "provider")
    /**
     * Each element is decoded by whatever adapter this Moshi instance provides for SpotDetail.
     */
    private val nullableListOfSpotDetailAdapter: JsonAdapter<List<SpotDetail>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
            SpotDetail::class.java)
            , emptySet(), "details")
    private val nullableMapOfStringStringAdapter:
            JsonAdapter<Map<String, String>?> = moshi.adapter(
            Types.newParameterizedType(
            Map::class.java,
                    String::class.java,
                    String::class.java)
                    , emptySet(), "detailKeys")
    /**
     * withParking and isHighway use the boxed Boolean and may be null. isGuideLocation below uses
     * primitive boolean, whose adapter has no null form.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "withParking")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isGuideLocation")

    override fun toString(): String = "GeneratedJsonAdapter(Spot)"

    override fun fromJson(reader: JsonReader): Spot {
        var addressCode: String? = null
        var types: List<String>? = null
        var code: String? = null
        var distance: Int? = null
        var addressName: String? = null
        var ruby: String? = null
        var displayPhone: String? = null
        var coord: Coord? = null
        var provider: Provider? = null
        var phone: String? = null
        var name: String? = null
        var details: List<SpotDetail>? = null
        var detailKeys: Map<String, String>? = null
        var withParking: Boolean? = null
        var mapIconTags: List<String>? = null
        var isHighway: Boolean? = null
        // This starting value does not decide the result when the key is missing. The set bit 16
        // makes the defaults constructor apply the parameter's own default instead.
        var isGuideLocation: Boolean? = false
        // All bits start set. Bits 0 to 16 are cleared as keys 0 to 16 appear, and bits 17 to 31
        // always stay set.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    addressCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    types = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    distance = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    addressName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    ruby = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    displayPhone = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    coord = coordAdapter.fromJson(reader)
                    // A coord key that is present but null fails here, and the error names the key
                    // and the reader path instead of failing later at the non-null constructor
                    // parameter.
                    if (coord == null) {
                        throw Util.unexpectedNull("coord", "coord", reader)
                    }
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    provider = nullableProviderAdapter.fromJson(reader)
                    mask = mask and (0x100.inv())
                }
                9 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x200.inv())
                }
                10 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x400.inv())
                }
                11 -> {
                    details = nullableListOfSpotDetailAdapter.fromJson(reader)
                    mask = mask and (0x800.inv())
                }
                12 -> {
                    detailKeys = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and (0x1000.inv())
                }
                13 -> {
                    withParking = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0x2000.inv())
                }
                14 -> {
                    mapIconTags = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (0x4000.inv())
                }
                15 -> {
                    isHighway = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0x8000.inv())
                }
                16 -> {
                    isGuideLocation = booleanAdapter.fromJson(reader)
                    if (isGuideLocation == null) {
                        throw Util.unexpectedNull("isGuideLocation", "isGuideLocation", reader)
                    }
                    mask = mask and (0x10000.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFE0000 has exactly bits 0 to 16 clear, so the direct constructor runs only when all
        // seventeen keys were read. Example: an object with every key except isHighway leaves bit
        // 15 set, giving mask = 0xFFFE8000, so the defaults constructor supplies isHighway.
        if (mask == 0xFFFE0000.toInt()) {
            // All parameters of the primary constructor are present, invoke it directly.
            return Spot(
                    addressCode = addressCode,
                    types = types,
                    code = code,
                    distance = distance,
                    addressName = addressName,
                    ruby = ruby,
                    displayPhone = displayPhone,
                    // Non nullable type
                    // coord is checked to be non null above, so the !! is safe
                    coord = coord!!,
                    provider = provider,
                    phone = phone,
                    name = name,
                    details = details,
                    detailKeys = detailKeys,
                    withParking = withParking,
                    mapIconTags = mapIconTags,
                    isHighway = isHighway,
                    isGuideLocation = isGuideLocation!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<Spot> = this.constructorRef
                    ?: Spot::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Coord::class.java,
                    Provider::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Map::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the parameter order of the lookup above: seventeen fields, then
            // mask, then null for the marker. A mismatch in count or type makes newInstance throw.
            return localConstructor.newInstance(addressCode,
                    types,
                    code,
                    distance,
                    addressName,
                    ruby,
                    displayPhone,
                    coord,
                    provider,
                    phone,
                    name,
                    details,
                    detailKeys,
                    withParking,
                    mapIconTags,
                    isHighway,
                    isGuideLocation,
                    mask,
                    null)
        }
    }

    /**
     * Caches the constructor found on the first call that needs defaults, so later calls skip the
     * reflective lookup. Volatile publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Spot>? = null

    override fun toJson(writer: JsonWriter, value_: Spot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same names as options, so fromJson maps each one back to its
        // field.
        writer.beginObject()
        writer.name("address_code")
        nullableStringAdapter.toJson(writer, value_.addressCode)
        writer.name("types")
        nullableListOfStringAdapter.toJson(writer, value_.types)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("distance")
        nullableIntAdapter.toJson(writer, value_.distance)
        writer.name("address_name")
        nullableStringAdapter.toJson(writer, value_.addressName)
        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value_.ruby)
        writer.name("display_phone")
        nullableStringAdapter.toJson(writer, value_.displayPhone)
        writer.name("coord")
        coordAdapter.toJson(writer, value_.coord)
        writer.name("provider")
        nullableProviderAdapter.toJson(writer, value_.provider)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("details")
        nullableListOfSpotDetailAdapter.toJson(writer, value_.details)
        writer.name("detailKeys")
        nullableMapOfStringStringAdapter.toJson(writer, value_.detailKeys)
        writer.name("with_parking")
        nullableBooleanAdapter.toJson(writer, value_.withParking)
        writer.name("mapIconTags")
        nullableListOfStringAdapter.toJson(writer, value_.mapIconTags)
        writer.name("isHighway")
        nullableBooleanAdapter.toJson(writer, value_.isHighway)
        writer.name("isGuideLocation")
        booleanAdapter.toJson(writer, value_.isGuideLocation)
        writer.endObject()
    }
}
