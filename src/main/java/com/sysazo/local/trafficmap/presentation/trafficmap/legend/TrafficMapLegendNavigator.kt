/*
 * Navigation contract the traffic map legend uses to open the member top page.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.legend

import com.sysazo.local.trafficmap.data.member.MemberPageFrom

interface TrafficMapLegendNavigator {
    /**
     * マイページ
     * @param from マイページ遷移元の画面
     */
    fun showMemberTopPage(from: MemberPageFrom?)
}
