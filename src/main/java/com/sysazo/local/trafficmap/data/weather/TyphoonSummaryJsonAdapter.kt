/*
 * Converts TyphoonSummary to and from a JSON object with the keys title, time and comment.
 * fromJson walks the object's keys, matches each one to an index in the options table and decodes
 * its value with one shared nullable string adapter. toJson always writes all three keys in a
 * fixed order, null values included.
 */
package com.sysazo.local.trafficmap.data.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TyphoonSummaryJsonAdapter(moshi: Moshi): JsonAdapter<TyphoonSummary>(){
    private val options = JsonReader.Options.of("title", "time", "comment")
    private val nullableStringAdapter:JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    override fun fromJson(reader: JsonReader):TyphoonSummary{
        var title:String? = null
        var time:String? = null
        var comment:String? = null

        reader.run {
            beginObject()
            while (hasNext()) {
                // selectName gives the key's position in options (0 title, 1 time, 2 comment), or
                // -1 for any other name, so these branches must follow the Options.of order.
                when (reader.selectName(options)) {
                    0 -> title = nullableStringAdapter.fromJson(this)
                    1 -> time = nullableStringAdapter.fromJson(this)
                    2 -> comment = nullableStringAdapter.fromJson(this)
                    -1 -> {
                        // On -1 the name has not been consumed, so both the name and its value are
                        // skipped, and any extra field is ignored.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        // A key missing from the input leaves its field null, and a repeated key keeps the last
        // value read.
        return TyphoonSummary(title, time, comment)
    }

    override fun toJson(writer: JsonWriter, value_:TyphoonSummary?){
        // A null value is rejected here, so nullable values must be wrapped with nullSafe() before
        // they reach this adapter.
        value_?:throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("title")
            nullableStringAdapter.toJson(this,value_.title)
            name("time")
            nullableStringAdapter.toJson(this,value_.time)
            name("comment")
            nullableStringAdapter.toJson(this,value_.comment)
            endObject()
        }
    }

    override fun toString() = buildString(36) { append("GeneratedJsonAdapter(TyphoonSummary)") }
}
