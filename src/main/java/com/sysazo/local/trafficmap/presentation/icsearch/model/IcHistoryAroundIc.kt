package com.sysazo.local.trafficmap.presentation.icsearch.model

import androidx.annotation.StringRes
import com.sysazo.local.trafficmap.data.icsearch.IcSapa

/**
 * Rows of one list that mixes history ICs with nearby ICs. Because the class is sealed, a when
 * over these rows must handle all six kinds, including the error rows.
 */
sealed class IcHistoryAroundIc {

    /**
     * セクション項目
     * @param nameRes セクション名
     */
    data class Section(@StringRes val nameRes: Int) : IcHistoryAroundIc()

    /**
     * 履歴IC項目
     * @param ic 履歴IC
     */
    data class HistoryIc(val ic: IcSapa.Ic) : IcHistoryAroundIc()

    /**
     * 履歴IC項目
     * @param icList 履歴IC
     */
    data class MoreHistoryIc(val icList: List<IcSapa.Ic>) : IcHistoryAroundIc()

    /**
     * 履歴IC項目_エラー
     * @param messageRes エラーメッセージ
     */
    data class HistoryIcErrorItem(@StringRes val messageRes: Int) : IcHistoryAroundIc()

    /**
     * 周辺IC項目
     * @param ic 周辺IC
     */
    data class AroundIc(val ic: IcSapa.Ic) : IcHistoryAroundIc()

    /**
     * 周辺IC項目_エラー
     * @param messageRes エラーメッセージ
     */
    data class AroundIcErrorItem(@StringRes val messageRes: Int) : IcHistoryAroundIc()
}
