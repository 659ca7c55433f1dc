package com.sysazo.components.map3.render.manager.calender.type

import java.util.Date

/**
 * A date the map shows data for, and whether it is a holiday.
 */
data class NTMapDetailDate(val date: Date, val isHoliday: Boolean)
