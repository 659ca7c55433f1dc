/*
 * Lists the About-screen menu entries, each tied to the string resource shown as its row title.
 * The fragment renders the entries in the order of the list it passes, and AboutThisAppViewModel
 * maps each one to the page or screen it opens.
 */
package com.sysazo.local.trafficmap.presentation.aboutapp

import androidx.annotation.StringRes

import com.sysazo.local.trafficmap.R

enum class AboutThisAppItemType(@StringRes val titleResId: Int) {
    /**
     * 利用規約
     */
    AGREEMENT(R.string.help_top_agreement),
    /**
     * サービス提供情報
     */
    PROVIDE_INFO(R.string.help_top_provide_info),
    /**
     * プライバシーポリシー
     */
    PRIVACY(R.string.help_top_privacy),
    /**
     * 商標・注意事項
     */
    TRADE_MARK(R.string.help_top_trade_mark),
    /**
     * 特定商品の販売条件に基づく表記
     */
    TOKUTEISHOU(R.string.help_top_tokuteishou),
    /**
     * オープンソースライセンス
     */
    OPEN_SOURCE_LICENSE(R.string.help_top_license),
    ;
}
