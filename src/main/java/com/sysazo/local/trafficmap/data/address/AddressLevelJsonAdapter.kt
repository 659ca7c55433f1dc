/*
 * Converts AddressLevel objects to and from JSON objects with the keys code, name, level and ruby.
 * fromJson reads each known key into a local and skips unknown ones. After endObject it checks
 * that the required strings are present. A bit mask records whether ruby appeared, which decides
 * between the plain constructor and a default-argument constructor found by reflection and cached
 * across calls. toJson writes the four keys in a fixed order.
 */
package com.sysazo.local.trafficmap.data.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("unused")
class AddressLevelJsonAdapter(moshi: Moshi) : JsonAdapter<AddressLevel>() {

    @Volatile
    private var constructorRef: Constructor<AddressLevel>? = null

    /**
     * selectName returns a key's index in this list, or -1 for any other key, so this order must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "level", "ruby")

    /**
     * Shared by code, name and level. Each branch turns a null result into unexpectedNull, so
     * those locals never hold null once they have been read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ruby")

    override fun toString(): String = "GeneratedJsonAdapter(AddressLevel)"

    override fun fromJson(reader: JsonReader): AddressLevel {
        // A cleared bit marks a defaulted parameter that was read from the JSON.
        var mask0 = -1
        var code: String? = null
        var name: String? = null
        var level: String? = null
        var ruby: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats in one object, it is read again and the later value overwrites
                // the earlier one.
                0 -> {
                    // code
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                }
                1 -> {
                    // name
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }
                2 -> {
                    // level
                    level = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "level",
                        "level",
                        reader
                    )
                }
                3 -> {
                    // ruby
                    ruby = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3, the position of ruby as the fourth parameter, so an explicit
                    // "ruby": null counts as present and keeps its null.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 is -1 with only bit 3 cleared, meaning ruby was read. For example,
        // {"code":"a","name":"b","level":"c","ruby":null} reaches this call. Without the ruby key
        // the mask stays -1 and the reflective path runs.
        if (mask0 == -9) {
            return AddressLevel(
                code = code ?: throw missingProperty("code", "code", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                level = level ?: throw missingProperty("level", "level", reader),
                ruby=  ruby
            )
        }
        // Fields missing from the JSON take their default values through the synthetic constructor.
        val localConstructor: Constructor<AddressLevel> = this.constructorRef
            ?: AddressLevel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes the values, then the mask, whose set bit 3 makes the constructor use ruby's
        // default, then null for the marker.
        return localConstructor.newInstance(
            code ?: throw missingProperty("code", "code", reader),
            name ?: throw missingProperty("name", "name", reader),
            level ?: throw missingProperty("level", "level", reader),
            ruby,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressLevel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value_.ruby)
        writer.endObject()
    }
}
