/*
 * A data class holding road info entries, whose ArrayList contents are copied from list.
 */
package com.sysazo.local.trafficmap.data.traffictext

data class TrafficTextRoadInfoList(val list: MutableList<TrafficTextRoadInfo>) :
    ArrayList<TrafficTextRoadInfo>(list)
