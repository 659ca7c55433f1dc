package com.sysazo.local.trafficmap.presentation.traffictext.top.page.highwayarea

import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea

/**
 * ハイウェイ統制情報のページ・エリアリスト画面のナビゲーター画面
 */
interface TrafficTextTopHighwayAreaNavigator {

    /**
     * ハイウェイ統制情報のエリアからリストの情報を表示
     * @param areaData エリア
     * @param isOrdinary 平常時の表示かどうか
     */
    fun showTrafficTextList(areaData: TrafficTextArea, isOrdinary: Boolean)

}
