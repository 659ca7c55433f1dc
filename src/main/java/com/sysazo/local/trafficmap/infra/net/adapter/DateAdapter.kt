package com.sysazo.local.trafficmap.infra.net.adapter

import android.text.TextUtils

import com.sysazo.local.trafficmap.data.DateFormat

import java.util.Date

import json.adapters.k_2
import json.adapters.n_2
import json.adapters.s_2

class DateAdapter : k_2<Date>() {
    override fun fromJson(reader: n_2): Date? {
        val dateString = reader.P()
        // A format matches only if reformatting the parsed date gives back the exact input; the
        // first match wins, otherwise null.
        val format = DateFormat.values().find {
            val date = it.toDate(dateString)
            date != null && TextUtils.equals(dateString, it.toString(date))
        }

        return format?.toDate(dateString)

    }

    override fun toJson(writer: s_2, target: Date?) {
        var datetime: String? = null
        if (target != null) {
            // Writes with the first format that yields a non-empty string; a null date writes
            // null.
            datetime = DateFormat.values().first { !TextUtils.isEmpty(it.toString(target)) }.toString(target)

        }
        writer.U(datetime)
    }
}
