package com.sysazo.local.trafficmap.presentation.icdetail

/** IC詳細画面を制御するナビゲータインターフェース */
interface TrafficMapIcInfoNavigator {
    /** IC詳細画面を非表示する */
    fun onHideIcDetail()
}
