/*
 * Enum of fixed date and time patterns, each holding a Japan-locale SimpleDateFormat plus an
 * optional second pattern that is used for formatting when the app language is not Japanese.
 * Formatting goes through toString(Date?), which picks the pattern with AppLanguage.isJa(), while
 * parsing goes through toDate, which always uses the first pattern. toCalendar and
 * convertOtherFormatDateString build on toDate. Both toString(Date?) and toDate are synchronized
 * on the constant because a SimpleDateFormat instance is not thread-safe, and the other entry
 * points funnel into them.
 */
package com.sysazo.local.trafficmap.data

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

enum class DateFormat(formatStr: String, formatStrEn: String? = null) {
    DATE("yyyyMMdd"),
    /**
     * "kk" counts hours 1–24, so 00:30 on 2024-01-05 formats as "202401052430", not "...0030".
     */
    DATE_FORMAT("yyyyMMddkkmm"),
    DATE_SPLIT_HYPHEN("yyyy-MM-dd"),
    DATE_MD_SPLIT_SLASH("yyyy/M/d"),
    DATE_SPLIT_SLASH("yyyy/MM/dd"),
    DATE_SPLIT_SLASH_PERIOD_WITH_DAY_OF_WEEK("yyyy/MM/dd(E) : HH:mm"),
    DATE_ONLY_SPLIT_SLASH("MM/dd"),
    TIME("HHmm"),
    TIME_SPLIT_COLON("HH:mm"),
    MINUTE_SECOND_SPLIT_COLON("mm:ss"),
    DATETIME_UNIT_DATE("yyyyMMdd"),
    DATETIME_UNIT_DATE_HOUR("yyyyMMddHH"),
    DATETIME_UNIT_MINUTE("yyyyMMddHHmm"),
    DATETIME_UNIT_SECOND("yyyyMMddHHmmss"),
    DATETIME_UNIT_MILLISECOND("yyyyMMddHHmmssSSS"),
    DATETIME_SPLIT_DATE_TIME("yyyyMMdd_HHmmss"),
    DATETIME_WITH_T("yyyy-MM-dd'T'HH:mm"),
    DATETIME_ISO8601("yyyy-MM-dd'T'HH:mm:ss"),
    DATETIME_RFC3339("yyyy-MM-dd'T'HH:mm:ssZ"),
    DATETIME_JST("yyyy'-'MM'-'dd' 'HH':'mm':'ss"),
    DATETIME_EXCLUDE_YEAR("MM/dd HH:mm"),
    DATETIME_EXCLUDE_YEAR_SIMPLE("M/d HH:mm"),
    DATETIME_UNIT_MINUTE_MDH_SPLIT_SLASH("yyyy/M/d H:mm"),
    DATETIME_UNIT_MINUTE_SPLIT_SLASH("yyyy/MM/dd HH:mm"),
    DATETIME_UNIT_MINUTE_SPLIT_HYPHEN("yyyy-MM-dd HH:mm:ss"),
    DATETIME_UNIT_MINUTE_SPLIT_HYPHEN_TRUNCATE_SECOND("yyyy-MM-dd HH:mm"),
    DATETIME_UNIT_SECOND_SPLIT_SLASH("yyyy/MM/dd HH:mm:ss"),
    // The servers' six fractional digits are microseconds, which SimpleDateFormat would read as
    // milliseconds; parsing stops at the seconds and leaves them unread.
    DATETIME_UNIT_MINUTE_SPLIT_HYPHEN_MILLI_SEC("yyyy-MM-dd HH:mm:ss"),
    DATETIME_SPLIT_HYPHEN("yyyy-MM-dd_HH-mm-ss"),
    /**
     * Where a second pattern is given, English output uses it (e.g. "2024/01/05") but toDate still
     * only accepts the Japanese form.
     */
    DATETIME_SPLIT_JAPANESE("yyyy年MM月dd日", "yyyy/MM/dd"),
    DATE_SPLIT_JAPANESE("M月d日"),
    DATE_SPLIT_DAY_OF_WEEK_JAPANESE("M月d日(E)"),
    YEAR_MONTH("yyyyMM"),
    YEAR_MONTH_JAPANESE("yyyy年MM月", "yyyy/MM"),
    YEAR_JAPANESE("yyyy年", "yyyy"),
    DATETIME_SPLIT_SLASH_SHORT_JAPANESE("’yy/MM/dd H時"),
    DATETIME_UNIT_MINUTE_JAPANESE("yyyy年M月d日(E) HH:mm"),
    DATETIME_SPLIT_DAY_OF_WEEK("yyyy年M月d日(E)"),
    YEAR_MONTH_DAY_OF_WEEK_UNIT_MINUTE_JAPANESE("M月d日(E) HH:mm"),
    DAY_OF_WEEK_UNIT("d日(E)"),
    YEAR_MONTH_UNIT_MINUTE_JAPANESE("M月d日 HH時mm分"),
    HOUR("H"),
    MONTH_DAY("MMdd"),
    ;
    private val simpleDateFormat = SimpleDateFormat(formatStr, Locale.JAPAN)
    /**
     * Both formatters use Locale.JAPAN, so "(E)" always renders a Japanese weekday name, even in
     * English mode.
     */
    private val simpleDateFormatEn = formatStrEn?.let { SimpleDateFormat(it, Locale.JAPAN) }
    fun toString(cal: Calendar): String {
        return toString(cal.time)
    }

    @Synchronized
    fun toString(date: Date?): String {
        // A null date yields an empty string instead of throwing.
        if (date == null) return ""
        return (if (AppLanguage.isJa()) simpleDateFormat else simpleDateFormatEn ?: simpleDateFormat).format(
            date
        )
    }

    fun current(): String {
        return toString(Calendar.getInstance().time)
    }

    /**
     * Returns null when the text does not parse; the Calendar uses the default time zone.
     */
    fun toCalendar(string: String): Calendar? {
        val date = (toDate(string) ?: return null)
        return Calendar.getInstance().apply {
            time = date
        }
    }

    @Synchronized
    fun toDate(string: String?): Date? {
        if (string == null) {
            return null
        }
        var date: Date? = null

        try {
            // SimpleDateFormat is lenient by default, so month 13 rolls into the next year instead
            // of failing, and parse(String) needs only a matching prefix, so trailing text is
            // ignored.
            date = simpleDateFormat.parse(string)
        } catch (ignore: ParseException) {
        }

        return date
    }

    companion object {
        // beforeTimeからafterTimeまで何分か計算（秒とミリ秒は切り捨てる）
        fun calcDiffMinute(
            beforeTime: Date?,
            afterTime: Date?
        ): Long {
            // A missing time on either side counts as no difference.
            if (beforeTime == null) return 0
            if (afterTime == null) return 0
            // Ordering the pair keeps the result non-negative whichever argument is later.
            val (start, end) = if (beforeTime.after(afterTime)) {
                afterTime to beforeTime
            } else {
                beforeTime to afterTime
            }
            // Seconds are dropped before subtracting, so 10:00:59 to 10:01:00 counts as 1 minute
            // while 10:00:00 to 10:00:59 counts as 0.
            val startCal = Calendar.getInstance().apply {
                time = start
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val endCal = Calendar.getInstance().apply {
                time = end
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val difTimeInMillis = endCal.timeInMillis - startCal.timeInMillis
            return TimeUnit.MILLISECONDS.toMinutes(difTimeInMillis)
        }

        /**
         * Returns null if dateString does not match beforeFormat; the output follows afterFormat's
         * language-dependent pattern.
         */
        fun convertOtherFormatDateString(
            dateString: String,
            beforeFormat: DateFormat,
            afterFormat: DateFormat
        ): String? = beforeFormat.toDate(dateString)?.let { date -> afterFormat.toString(date) }
    }
}
