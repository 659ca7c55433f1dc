/*
 * Turns a begin and end date string into a concrete date range in a given year, then tests whether
 * a moment falls inside it. create adds the year and pins the start to midnight and the end to the
 * last second of its day. isInTerm counts both ends as inside.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class NTRoadsideTreeTerm private constructor(
        val startDate: Date,
        val endDate: Date
) {

    fun isInTerm(date: Date): Boolean {
        // Date.after and Date.before are strict, so the exact bounds are matched separately to
        // make the range inclusive.
        return if (date == startDate || date == endDate) {
            true
        } else {
            date.after(startDate) && date.before(endDate)
        }
    }

    companion object {
        private const val DATE_FORMAT_STR = "yyyy-MM-dd HH:mm:ss"
        private const val START_TIME = "00:00:00"
        private const val END_TIME = "23:59:59"

        fun create(termInfo: NTRoadsideTreeTermData, year: Int): NTRoadsideTreeTerm? {
            val format = SimpleDateFormat(DATE_FORMAT_STR, Locale.US)
            val startDateStr = termInfo.beginDate ?: return null
            val endDateStr = termInfo.endDate ?: return null
            // With year 2024 and begin "03-20", this parses "2024-03-20 00:00:00".
            val startDate = format.parse("${year}-${startDateStr} $START_TIME") ?: return null
            val endDate = format.parse("${year}-${endDateStr} $END_TIME") ?: return null
            return NTRoadsideTreeTerm(startDate, endDate)
        }
    }
}
