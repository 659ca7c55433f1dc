/*
 * Converts Address to and from JSON with Moshi. fromJson reads keys in any order into local slots
 * and records in a bit mask which defaulted fields appeared. It then builds the Address either
 * directly or, when a defaulted field was missing, through the reflectively found Kotlin defaults
 * constructor, which is cached. toJson writes all eight fields in declaration order with the
 * adapters built once here.
 */
package com.sysazo.local.trafficmap.data.address

import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [com.squareup.moshi.JsonAdapter] for [Address].
 */
class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
  /**
   * selectName returns indexes in this order (name is 0, forceEnd is 7), so the when branches in
   * fromJson must follow it; postal_code is the JSON key for postalCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "code", "coord",
      "address", "old", "postal_code", "types", "forceEnd")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val coordAdapter: JsonAdapter<Coord> = moshi.adapter(Coord::class.java, emptySet(),
      "coord")

  private val listOfAddressLevelAdapter: JsonAdapter<List<AddressLevel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddressLevel::class.java),
      emptySet(), "address")

  /**
   * The boxed Boolean type lets a JSON null read as null for old, unlike the primitive adapter
   * used for forceEnd.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "old")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "postalCode")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "types")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "forceEnd")

  /**
   * Holds the defaults constructor once the first decode that needs it has looked it up; volatile
   * so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<Address>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')') }

  /**
   * Required fields throw unexpectedNull when given as JSON null and missingProperty when absent.
   * Unknown keys are skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Address {
    var name: String? = null
    var code: String? = null
    var coord: Coord? = null
    var address: List<AddressLevel>? = null
    var old: Boolean? = null
    var postalCode: String? = null
    var types: List<String>? = null
    // Starts as false so the direct path can unwrap it; on the reflective path this value is
    // ignored while bit 7 is set.
    var forceEnd: Boolean? = false
    // Bit n stands for constructor parameter n, and a set bit makes the defaults constructor use
    // that parameter's default; bits 4 to 7 (old, postalCode, types, forceEnd) are cleared as each
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
        2 -> coord = coordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coord",
            "coord", reader)
        3 -> address = listOfAddressLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        4 -> {
          old = nullableBooleanAdapter.fromJson(reader)
          // $mask was inverted, so `and` operation actually applies `or` on bits
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          // $mask was inverted, so `and` operation actually applies `or` on bits
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          types = nullableListOfStringAdapter.fromJson(reader)
          // $mask was inverted, so `and` operation actually applies `or` on bits
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          forceEnd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forceEnd",
              "forceEnd", reader)
          // $mask was inverted, so `and` operation actually applies `or` on bits
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown key's value so reading resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when bits 4 to 7 are all cleared. Example: if only old was present, mask0 is
    // ~0x10, which is not ~0xF0, so the reflective path runs and postalCode, types and forceEnd
    // get their defaults.
    if (mask0 == 0x000000f0.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Address(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        coord = coord ?: throw Util.missingProperty("coord", "coord", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        old = old,
        postalCode = postalCode,
        types = types,
        forceEnd = forceEnd!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          Address::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Coord::class.java, List::class.java, Boolean::class.javaObjectType, String::class.java,
          List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // The mask and a null marker fill the extra parameters of the defaults constructor; required
      // fields are still checked before the call.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          code ?: throw Util.missingProperty("code", "code", reader),
          coord ?: throw Util.missingProperty("coord", "coord", reader),
          address ?: throw Util.missingProperty("address", "address", reader),
          old,
          postalCode,
          types,
          forceEnd,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here; wrapping with nullSafe() is needed to write null.
   */
  override fun toJson(writer: JsonWriter, value_: Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("coord")
    coordAdapter.toJson(writer, value_.coord)
    writer.name("address")
    listOfAddressLevelAdapter.toJson(writer, value_.address)
    // Optional fields are written even when null; whether they appear depends on the writer's
    // serializeNulls setting.
    writer.name("old")
    nullableBooleanAdapter.toJson(writer, value_.old)
    writer.name("postal_code")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("types")
    nullableListOfStringAdapter.toJson(writer, value_.types)
    writer.name("forceEnd")
    booleanAdapter.toJson(writer, value_.forceEnd)
    writer.endObject()
  }
}
