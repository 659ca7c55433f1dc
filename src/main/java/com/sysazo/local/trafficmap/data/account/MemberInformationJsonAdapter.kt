/*
 * Converts MemberInformation to and from JSON for Moshi. fromJson matches each name against
 * options and reads the value through a child adapter chosen by type. It then clears the mask bit
 * with the same index, and skips unknown names together with their values. When all eight
 * properties were present it calls the normal constructor. Otherwise it calls the synthetic
 * default-arguments constructor, found by reflection and cached in constructorRef, passing the
 * mask. toJson writes all eight keys in the same order as options.
 */
package com.sysazo.local.trafficmap.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MemberInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MemberInformation>() {

    /**
     * Positions 0 to 7 match the when branches and mask bits 0 to 7. The fifth key keeps the
     * isDriveMemeber spelling so it lines up with the property's Json annotation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isMmAvailable", "accountInformation", "isBeneMember", "mileageInformation",
        "isDriveMemeber", "info", "registDate", "cancelDate")

    /**
     * One boxed Boolean adapter serves all three flags. Because it is boxed, a JSON null reads as
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isMmAvailable")

    private val nullableAccountInformationAdapter: JsonAdapter<AccountInformation?> =
        moshi.adapter(AccountInformation::class.java, emptySet(), "accountInformation")

    private val nullableMileageInformationAdapter: JsonAdapter<MileageInformation?> =
        moshi.adapter(MileageInformation::class.java, emptySet(), "mileageInformation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "info")

    /**
     * Volatile so a constructor looked up on one thread becomes visible to others. Until it is
     * stored, concurrent calls may repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MemberInformation>? = null

    override fun fromJson(reader: JsonReader): MemberInformation {
        // These locals start as null, not the class's false defaults. A missing property never
        // keeps these values, because its mask bit stays set and the constructor supplies the
        // default.
        var isMmAvailable: Boolean? = null
        var accountInformation: AccountInformation? = null
        var isBeneMember: Boolean? = null
        var mileageInformation: MileageInformation? = null
        var isDriveMember: Boolean? = null
        var info: String? = null
        var registDate: String? = null
        var cancelDate: String? = null
        // Each bit still set marks a property missing from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the result keeps null instead
                    // of the false default.
                    isMmAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0b1u.inv().toInt()
                }
                1 -> {
                    accountInformation = nullableAccountInformationAdapter.fromJson(reader)
                    mask = mask and 0b10u.inv().toInt()
                }
                2 -> {
                    isBeneMember = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0b100u.inv().toInt()
                }
                3 -> {
                    mileageInformation = nullableMileageInformationAdapter.fromJson(reader)
                    mask = mask and 0b1000u.inv().toInt()
                }
                4 -> {
                    isDriveMember = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0b10000u.inv().toInt()
                }
                5 -> {
                    info = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100000u.inv().toInt()
                }
                6 -> {
                    registDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1000000u.inv().toInt()
                }
                7 -> {
                    cancelDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10000000u.inv().toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 has the low eight bits cleared, meaning every property was read. For
        // {"info":"x"} the mask is 0xFFFFFFDF, so the default path runs. isMmAvailable,
        // isBeneMember and isDriveMember then come out false, and the other missing fields come
        // out null.
        return if (mask == 0xFFFFFF00.toInt()) {
            MemberInformation(
                isMmAvailable = isMmAvailable,
                accountInformation = accountInformation,
                isBeneMember = isBeneMember,
                mileageInformation = mileageInformation,
                isDriveMember = isDriveMember,
                info = info,
                registDate = registDate,
                cancelDate = cancelDate,
            )
        } else {
            // Missing properties take their defaults through the synthetic default-arguments constructor
            val localConstructor: Constructor<MemberInformation> = this.constructorRef ?:
            MemberInformation::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    AccountInformation::class.java, Boolean::class.javaObjectType,
                    MileageInformation::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null
            // DefaultConstructorMarker. The local nulls passed for missing properties are replaced
            // by their defaults.
            localConstructor.newInstance(
                isMmAvailable,
                accountInformation,
                isBeneMember,
                mileageInformation,
                isDriveMember,
                info,
                registDate,
                cancelDate,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MemberInformation?) {
        // A null top-level value throws. A nullSafe wrapper is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isMmAvailable")
        nullableBooleanAdapter.toJson(writer, value.isMmAvailable)
        writer.name("accountInformation")
        nullableAccountInformationAdapter.toJson(writer, value.accountInformation)
        writer.name("isBeneMember")
        nullableBooleanAdapter.toJson(writer, value.isBeneMember)
        writer.name("mileageInformation")
        nullableMileageInformationAdapter.toJson(writer, value.mileageInformation)
        // Writes the isDriveMemeber spelling so that JSON produced here reads back through
        // options.
        writer.name("isDriveMemeber")
        nullableBooleanAdapter.toJson(writer, value.isDriveMember)
        writer.name("info")
        nullableStringAdapter.toJson(writer, value.info)
        writer.name("registDate")
        nullableStringAdapter.toJson(writer, value.registDate)
        writer.name("cancelDate")
        nullableStringAdapter.toJson(writer, value.cancelDate)
        writer.endObject()
    }

    /**
     * Capacity 39 equals the length of the fixed string.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(MemberInformation)") }
}
