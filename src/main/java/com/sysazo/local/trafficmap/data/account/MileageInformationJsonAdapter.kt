/*
 * Converts MileageInformation to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed name list, delegates the value to a per-type nullable adapter, and records in a
 * bitmask which properties were present. If all six were present, the primary constructor is
 * called. Otherwise a cached synthetic constructor lets Kotlin fill in the declared defaults for
 * the missing ones. toJson writes the same six names in a fixed order.
 */
package com.sysazo.local.trafficmap.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MileageInformationJsonAdapter(moshi: Moshi) :
    JsonAdapter<MileageInformation>() {

    /**
     * Positions here are the indices selectName returns and the when branches use.
     * "mileagedistance" is the wire name for mileageDistance.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "mileagePoint",
            "pointInfo",
            "latestGrantPlusPointInfo",
            "accumulatedPoint",
            "mileagedistance",
            "mileageMember"
        )

    /**
     * Both Int properties, mileagePoint and accumulatedPoint, share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "mileagePoint"
        )

    private val nullableMileagePointInfoAdapter: JsonAdapter<MileagePointInfo?> =
        moshi.adapter(
            MileagePointInfo::class.java,
            emptySet(),
            "pointInfo"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "latestGrantPlusPointInfo"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "mileageMember"
        )

    /**
     * The constructor is looked up by reflection once and then reused. It is marked volatile so
     * that a value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef:
        Constructor<MileageInformation>? = null

    override fun fromJson(reader: JsonReader): MileageInformation {
        // The mask starts with all bits set, and reading a property clears its bit, from bit 0 for
        // mileagePoint to bit 5 for mileageMember. An explicit JSON null still clears the bit, so
        // the null is kept rather than replaced by the default.
        var mask0 = -1
        var mileagePoint: Int? = null
        var pointInfo: MileagePointInfo? = null
        var latestGrantPlusPointInfo: String? = null
        var accumulatedPoint: Int? = null
        var mileageDistance: String? = null
        var mileageMember: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mileagePoint =
                        nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    pointInfo =
                        nullableMileagePointInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    latestGrantPlusPointInfo =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    accumulatedPoint =
                        nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    mileageDistance =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    mileageMember =
                        nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // selectName returns -1 for an unknown key and leaves the name unconsumed, so
                    // both the name and its value must be skipped to stay aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffc0 is -1 with its low six bits cleared, meaning every key was seen. JSON with
        // only mileagePoint and pointInfo leaves 0xfffffffc and takes the else branch.
        return if (mask0 == 0xffffffc0.toInt()) {
            // Every property was read, so the primary constructor is called directly
            MileageInformation(
                mileagePoint,
                pointInfo,
                latestGrantPlusPointInfo,
                accumulatedPoint,
                mileageDistance,
                mileageMember
            )
        } else {
            // The synthetic default-arguments constructor takes the six values, then the int mask,
            // then a marker. Each set bit makes it substitute the declared default, so a missing
            // mileagePoint becomes 0 and a missing mileageMember becomes false.
            val localConstructor: Constructor<MileageInformation>? =
                constructorRef
                    ?: MileageInformation::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        MileagePointInfo::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }
            // The trailing null fills the marker parameter. The mask decides which arguments are
            // ignored in favour of defaults.
            localConstructor!!
                .newInstance(
                    mileagePoint,
                    pointInfo,
                    latestGrantPlusPointInfo,
                    accumulatedPoint,
                    mileageDistance,
                    mileageMember,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MileageInformation?
    ) {
        // Only non-null values are accepted here; a null value must go through a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // All six names are always emitted in this order, with null properties passed to the
        // nullable adapters as they stand.
        writer.beginObject()
        writer.name("mileagePoint")
        nullableIntAdapter.toJson(writer, value_.mileagePoint)
        writer.name("pointInfo")
        nullableMileagePointInfoAdapter.toJson(writer, value_.pointInfo)
        writer.name("latestGrantPlusPointInfo")
        nullableStringAdapter.toJson(writer, value_.latestGrantPlusPointInfo)
        writer.name("accumulatedPoint")
        nullableIntAdapter.toJson(writer, value_.accumulatedPoint)
        writer.name("mileagedistance")
        nullableStringAdapter.toJson(writer, value_.mileageDistance)
        writer.name("mileageMember")
        nullableBooleanAdapter.toJson(writer, value_.mileageMember)
        writer.endObject()
    }

    override fun toString(): String {
        // The text only identifies the adapter, with the buffer pre-sized to 40 characters.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("MileageInformation")
            append(')')
        }
    }
}
