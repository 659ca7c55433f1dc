package com.sysazo.local.trafficmap.presentation.sapadetail

import com.sysazo.local.trafficmap.data.sapa.SapaInfo
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo
import com.sysazo.local.trafficmap.presentation.sapadetail.model.DisplaySapaInfo

/**
 * Screen-side operations for SAPA detail. Dialog choices come back through the callbacks. Only
 * showSelectSapaDialog reports cancellation; the IC selection dialog has no cancel callback.
 */
interface SapaInfoNavigator {

    /**
     * SAPAの詳細ページをセットする
     *
     * @param list 詳細ページのリスト
     */
    fun setSapaInfoDetailPage(list: List<DisplaySapaInfo>)

    /**
     * SAPAの詳細画面を非表示にする
     */
    fun onHideSapaDetail()

    /**
     * 複数のIC選択肢を表示する
     *
     * @param icList               IC選択肢リスト
     * @param select 選択後リスナー
     */
    fun showSapaIcSelectionDialog(icList: List<TrafficMapCircleIcInfo>,
                                  select: (circleIcInfo: TrafficMapCircleIcInfo) -> Unit)

    /**
     * 複数のSAPA選択肢を表示する
     *
     * @param sapaList               SAPA選択肢リスト
     * @param onSelect SAPA選択後リスナー
     * @param onCancel SAPA選択キャンセル時リスナー
     */
    fun showSelectSapaDialog(sapaList: List<SapaInfo>,
                             onSelect: ((selectedSapaInfo: SapaInfo) -> Unit),
                             onCancel: (() -> Unit))
}
