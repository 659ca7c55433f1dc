/*
 * Moshi adapter that reads a Date by trying each DateFormat in declaration order, and writes a
 * Date with the first format whose text is non-empty.
 */
package com.sysazo.local.trafficmap.infra.net.adapter

import android.text.TextUtils

import com.sysazo.local.trafficmap.data.DateFormat

import java.util.Date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DateAdapter : JsonAdapter<Date>() {
    override fun fromJson(reader: JsonReader): Date? {
        val dateString = reader.nextString()
        val format = DateFormat.values().find {
            val date = it.toDate(dateString)
            // The format must parse the string and also print it back identically, or the next
            // format is tried; if none matches, the result is null.
            date != null && TextUtils.equals(dateString, it.toString(date))
        }

        return format?.toDate(dateString)

    }

    override fun toJson(writer: JsonWriter, target: Date?) {
        var datetime: String? = null
        if (target != null) {
            datetime = DateFormat.values().first { !TextUtils.isEmpty(it.toString(target)) }.toString(target)

        }
        writer.value(datetime)
    }
}
