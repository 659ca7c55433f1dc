/*
 * Holds the state for a dialog about one frozen-road accident point. setUp stores the item and
 * starts a coroutine that looks up an address for its coordinate. The address LiveData shows a
 * placeholder until that lookup finishes, then holds either the first result's name or an error
 * message. Link clicks are passed out as one-off events rather than state. frozenData has no value
 * until setUp is called.
 */
package com.sysazo.local.trafficmap.presentation.frozen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.address.Address
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.usecase.AddressUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import map.frozen.FrozenIconItem

/**
 * 凍結事故通報詳細ダイアログViewModel
 */
class FrozenAccidentPointDialogViewModel(
    private val addressUseCase: AddressUseCase
) : ViewModel() {

    companion object {
        /**
         * Shown before the lookup returns, and also when the lookup succeeds but returns no
         * addresses.
         */
        private const val DEFAULT_ADDRESS = "-"
    }

    /** 凍結事故 */
    private val _frozenData = MutableLiveData<FrozenIconItem>()
    val frozenData: LiveData<FrozenIconItem> = _frozenData

    /** 住所 */
    private val _address = MutableLiveData(DEFAULT_ADDRESS)
    val address: LiveData<String> = _address

    /** 外部リンク表示のイベント */
    private val _showExternalLink = MutableSharedFlow<String>()
    /**
     * Has no replay, so a URL emitted while nothing is collecting is not delivered later.
     */
    val showExternalLink: SharedFlow<String> = _showExternalLink.asSharedFlow()

    /**
     * 座標から住所を取得する
     * @param coord 座標
     */
    private fun fetchAddress(coord: Coord) {
        viewModelScope.launch {
            when (val result = addressUseCase.fetchAddress(coord)) {
                is CallResult.Success -> {
                    // Only the first address in the result list is used; an empty list gives null
                    // here.
                    val first: Address? = result.value.firstOrNull()
                    _address.value = first?.name ?: DEFAULT_ADDRESS
                }
                is CallResult.Error -> {
                    // On failure this message replaces the address text instead of the
                    // placeholder.
                    _address.value = "住所の取得に失敗しました。通信状態をご確認ください。"
                }
            }
        }
    }

    /**
     * URLをクリックした時の処理
     * @param url URL
     */
    fun onClickUrl(url: String) {
        viewModelScope.launch {
            _showExternalLink.emit(url)
        }
    }

    /**
     * 初期設定
     * @param frozenAccident 凍結事故
     */
    fun setUp(frozenAccident: FrozenIconItem) {
        _frozenData.value = frozenAccident
        // Each call launches a separate lookup, so the lookup that finishes last decides the shown
        // address.
        fetchAddress(frozenAccident.coord)
    }
}
