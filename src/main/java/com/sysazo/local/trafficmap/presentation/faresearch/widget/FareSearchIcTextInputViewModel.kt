/*
 * Backs one IC text field. It holds the selected IC, its entry or exit type and an optional suffix
 * icon as LiveData, and forwards taps to a listener supplied by the owner.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.widget

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType

class FareSearchIcTextInputViewModel(
    originalIc: IcSapa.Ic?,
    icType: IcType,
    @DrawableRes suffixIconRes: Int?,
    private val listener: FareSearchIcTextInputListener
) : ViewModel() {
    private val _ic = MutableLiveData(originalIc)
    val ic: LiveData<IcSapa.Ic?> = _ic
    /**
     * Uses LiveData.setValue, so callers must be on the main thread; passing null clears the
     * field.
     */
    fun onChangeIc(ic: IcSapa.Ic?) {
        _ic.value = ic
    }

    /**
     * The type and icon are set once at construction; no method here changes them.
     */
    private val _icType = MutableLiveData(icType)
    val icType: LiveData<IcType> = _icType

    private val _suffixIconRes = MutableLiveData(suffixIconRes)
    val suffixIconRes: LiveData<Int?> = _suffixIconRes

    fun onClickSuffixIcon() {
        listener.onClickTextSuffixIconAction()
    }

    fun onClickIcText() {
        listener.onClickIcText()
    }

    interface FareSearchIcTextInputListener {
        fun onClickIcText()
        fun onClickTextSuffixIconAction()
    }
}
