/*
 * Converts between CarUserLicense and a JSON object with the single key canUseLicense. fromJson
 * clears bit 0 of a mask when the key is present and then calls the plain constructor. Otherwise
 * it calls a Kotlin defaults constructor found by reflection and cached in constructorRef, so the
 * property takes its declared default.
 */
package com.sysazo.local.trafficmap.data.startupinfo

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarUserLicenseJsonAdapter(moshi: Moshi) : JsonAdapter<CarUserLicense>() {
    private val options = JsonReader.Options.of("canUseLicense")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "canUseLicense",
    )

    /**
     * Set on the first parse without the key; it is volatile so the cached constructor is visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CarUserLicense>? = null
    override fun fromJson(reader: JsonReader): CarUserLicense {
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1

        var canUseLicense: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    canUseLicense = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                -1 -> {
                    // Keys other than canUseLicense are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Clearing bit 0 of -1 gives -2, so this branch runs only when canUseLicense appeared,
        // even as an explicit null.
        if (mask == -2) {
            @Suppress("UNCHECKED_CAST")
            return CarUserLicense(
                canUseLicense,
            )
        } else {
            // The property was absent: use the defaults constructor so its default value applies.
            val localConstructor = this.constructorRef
                ?: CarUserLicense::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // A mask of -1 keeps bit 0 set, which tells the constructor to default canUseLicense,
            // and the last null fills the marker parameter.
            return localConstructor.newInstance(
                canUseLicense,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarUserLicense?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canUseLicense")
        nullableBooleanAdapter.toJson(writer, value_.canUseLicense)

        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(CarUserLicense)") }
}
