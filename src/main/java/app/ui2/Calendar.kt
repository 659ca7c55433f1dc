/*
 * Extensions on java.util.Calendar for checking today, converting a Date, truncating to a field
 * and moving to a weekday; truncateToField and getDateDayOfWeek change the receiver in place.
 */
package app.ui2

import java.util.Calendar
import java.util.Date

fun Calendar.isToday(): Boolean {
    val today = Calendar.getInstance()
    // Only year, month and day are compared with a fresh current-time instance.
    return (today[Calendar.YEAR] == this[Calendar.YEAR] &&
        today.monthNumber == monthNumber &&
        today[Calendar.DAY_OF_MONTH] == this[Calendar.DAY_OF_MONTH]
    )
}

fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }

/**
 * MONTH is zero-based, so January gives 1.
 */
val Calendar.monthNumber: Int
    get() = this[Calendar.MONTH] + 1

/**
 * 切り下げ
 */
fun Calendar.truncateToField(field: Int) {
    // DAY_OF_MONTH resets to day 1 of the month; a field not listed, such as DAY_OF_WEEK, changes
    // only milliseconds.
    when (field) {
        Calendar.YEAR -> clear()
        Calendar.MONTH -> set(this[Calendar.YEAR], 0, 1, 0, 0, 0)
        Calendar.DAY_OF_MONTH -> set(
            this[Calendar.YEAR],
            this[Calendar.MONTH],
            1,
            0,
            0,
            0
        )
        Calendar.HOUR_OF_DAY -> set(
            this[Calendar.YEAR],
            this[Calendar.MONTH],
            this[Calendar.DAY_OF_MONTH],
            0,
            0,
            0
        )
        Calendar.MINUTE -> set(
            this[Calendar.YEAR],
            this[Calendar.MONTH],
            this[Calendar.DAY_OF_MONTH],
            this[Calendar.HOUR_OF_DAY],
            0,
            0
        )
        Calendar.SECOND -> set(
            this[Calendar.YEAR],
            this[Calendar.MONTH],
            this[Calendar.DAY_OF_MONTH],
            this[Calendar.HOUR_OF_DAY],
            this[Calendar.MINUTE],
            0
        )
    }
    this.clear(Calendar.MILLISECOND)
}

/**
 * @param dayOfWeek [Calendar.SUNDAY]〜[Calendar.SATURDAY] の値
 * @param isPlusOneWeek 前後1週間以内なら、最寄りの週の範囲で計算
 */
fun Calendar.getDateDayOfWeek(dayOfWeek: Int, isPlusOneWeek: Boolean = false): Calendar {
    val dow = this[Calendar.DAY_OF_WEEK]
    // Moves within the same Sunday-start week; e.g. from Wednesday (4) to Monday (2) subtracts 2
    // days, and to Friday (6) adds 2.
    this.add(Calendar.DAY_OF_MONTH, -(dow - dayOfWeek))

    // This makes weeks run Monday to Sunday: from Sunday, a Monday target lands 6 days back, not 1
    // ahead; from Wednesday, a Sunday target lands 4 days ahead.
    if (isPlusOneWeek) {
        val range = 2..7
        if (dow == Calendar.SUNDAY && dayOfWeek in range) {
            this.add(Calendar.DAY_OF_MONTH, -7)
        } else if (dow in range && dayOfWeek == Calendar.SUNDAY) {
            this.add(Calendar.DAY_OF_MONTH, 7)
        }
    }
    return this
}
