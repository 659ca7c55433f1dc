/*
 * Groups five lists of toll type strings, each defaulting to a new empty list, so a bare
 * constructor call is valid.
 */
package com.sysazo.local.trafficmap.data.fare

data class FareTableDefineList(
    val cashTollTypeList: List<String> = ArrayList(),
    val etcTollTypeList: List<String> = ArrayList(),
    val etc2TollTypeList: List<String> = ArrayList(),
    val nightTollTypeList: List<String> = ArrayList(),
    val holidayTollTollTypeList: List<String> = ArrayList()
)
