/*
 * Backs the help top screen. The location-information switch state is read from the settings use
 * case once, at construction, and kept in Compose state. onSelected writes a new value to both the
 * settings and that state.
 */
package com.sysazo.local.trafficmap.presentation.help

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.usecase.DataSettingUseCase

/** ヘルプTOP用のViewModel */
class HelpTopViewModel(
    private val dataSettingUseCase: DataSettingUseCase
) : ToolbarViewModel() {

    /** 現在地情報活用状態 */
    val isLocationInformationEnabled: MutableState<Boolean> =
        mutableStateOf(dataSettingUseCase.isLocationInformationEnabled())

    /**
     * 選択された時の処理
     * @param item 選択項目
     * @param checked スイッチのチェック
     */
    fun onSelected(item: HelpTopItemType, checked: Boolean? = null) {
        when (item) {
            HelpTopItemType.LOCATION_INFORMATION -> {
                // A null checked value, which is the default, stores nothing and leaves the switch
                // state unchanged.
                checked?.let {
                    dataSettingUseCase.setLocationInformationEnabled(it)
                    isLocationInformationEnabled.value = it
                }
            }
        }
    }
}
