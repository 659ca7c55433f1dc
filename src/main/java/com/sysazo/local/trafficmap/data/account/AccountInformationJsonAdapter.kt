/*
 * Reads and writes AccountInformation JSON with Moshi. fromJson matches keys against a fixed
 * options list and records in a bit mask which keys it saw. When all seven keys are present it
 * calls the normal constructor. Otherwise it calls, by reflection, the Kotlin default-argument
 * constructor, which fills in defaults for the absent keys. That constructor is looked up once and
 * cached in a volatile field shared by later calls, and toJson writes all seven keys in
 * declaration order.
 */
package com.sysazo.local.trafficmap.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class AccountInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountInformation>() {

    /**
     * Order matters: selectName returns a key's index in this list, and the when branches and mask
     * bits below rely on those same indices.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("courseName",
                    "hasNewIcon", "hasLoginMailAddress", "subtitle", "title", "paymentName",
                    "freePeriod")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "courseName"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "hasNewIcon"
    )

    @Volatile
    private var constructorRef: Constructor<AccountInformation>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AccountInformation").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountInformation {
        var courseName: String? = null
        var hasNewIcon: Boolean? = null
        var hasLoginMailAddress: Boolean? = null
        var subtitle: String? = null
        var title: String? = null
        var paymentName: String? = null
        var freePeriod: String? = null
        // Starts with every bit set, and each key read clears its own bit, from bit 0 for
        // courseName to bit 6 for freePeriod. Bits still set mark the parameters that should take
        // their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    courseName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    // An explicit JSON null stays null here; the false default applies only when
                    // the key is absent altogether.
                    hasNewIcon = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    hasLoginMailAddress = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    paymentName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    freePeriod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, nested objects included, are skipped without
                    // error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has exactly the low seven bits cleared, meaning all seven keys were read. For
        // example, if hasNewIcon is missing, bit 1 stays set, mask0 is 0xffffff82, and control
        // falls through to the reflective path.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AccountInformation(
                courseName, hasNewIcon, hasLoginMailAddress,
                subtitle, title, paymentName, freePeriod
            )
        }
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // Signature of Kotlin's default-argument constructor: the seven property types, then
            // an Int bitmask, then the marker type Moshi exposes as DEFAULT_CONSTRUCTOR_MARKER.
            localConstructorRef = AccountInformation::class.java.getDeclaredConstructor(
  String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        }
        // For each bit still set in mask0, the constructor ignores the passed local and uses the
        // declared default (null or false); the trailing null fills the marker slot.
        return localConstructorRef.newInstance(
            courseName, hasNewIcon, hasLoginMailAddress, subtitle,
            title, paymentName, freePeriod, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountInformation?) {
        // Null input is rejected here; to write a nullable value, wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseName")
        nullableStringAdapter.toJson(writer, value_.courseName)
        writer.name("hasNewIcon")
        nullableBooleanAdapter.toJson(writer, value_.hasNewIcon)
        writer.name("hasLoginMailAddress")
        nullableBooleanAdapter.toJson(writer, value_.hasLoginMailAddress)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("paymentName")
        nullableStringAdapter.toJson(writer, value_.paymentName)
        writer.name("freePeriod")
        nullableStringAdapter.toJson(writer, value_.freePeriod)
        // Every key is written even when its value is null; whether nulls appear in the output is
        // left to the writer's null setting.
        writer.endObject()
    }
}
