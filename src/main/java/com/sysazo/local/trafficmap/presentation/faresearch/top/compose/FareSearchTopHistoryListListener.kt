package com.sysazo.local.trafficmap.presentation.faresearch.top.compose

import com.sysazo.local.trafficmap.data.member.MemberPageFrom

/**
 * Receives the clicks of FareSearchTopRouteHistoryView; ids are FareSearchRouteHistory.routeId.
 */
interface FareSearchTopHistoryListListener {
    fun onClickList(id: Int)
    fun onClickMemberInduction(from: MemberPageFrom)
    fun onClickMore()
    fun onClickDelete(id: Int)
}
