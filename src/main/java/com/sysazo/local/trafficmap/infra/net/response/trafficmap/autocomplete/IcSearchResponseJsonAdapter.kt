/*
 * Converts an IcSearchResponse to and from a JSON object with an optional items list. fromJson
 * records in a bit mask whether items appeared. If it did, the normal constructor is used.
 * Otherwise a reflective constructor that applies the Kotlin default is looked up once and cached
 * for later calls.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.autocomplete

import com.sysazo.local.trafficmap.data.icsearch.IcSearch
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class IcSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IcSearchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfIcSearchAdapter: JsonAdapter<List<IcSearch>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IcSearch::class.java),
                    emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<IcSearchResponse>? = null

    override fun fromJson(reader: JsonReader): IcSearchResponse {
        var localItems: List<IcSearch>? = null
        // With all bits set, every parameter is still absent; clearing bit 0 marks items as read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is accepted and counts as present, which gives the same
                    // null as the default would.
                    localItems = nullableListOfIcSearchAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The value -2 is -1 with bit 0 cleared, meaning items appeared in the JSON.
        if (mask0 == -2) {
            return IcSearchResponse(localItems,)
        } else {
            // Fall back to the synthetic defaults constructor when some properties were absent
            val localConstructor: Constructor<IcSearchResponse> = this.constructorRef ?:
                    IcSearchResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed unchanged so that bit 0 tells the constructor to use the default
            // for items, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    localItems,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IcSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        nullableListOfIcSearchAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the length of the prefix (21), the type name (16) and the closing
     * parenthesis (1).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("IcSearchResponse").append(')')
    }
}
