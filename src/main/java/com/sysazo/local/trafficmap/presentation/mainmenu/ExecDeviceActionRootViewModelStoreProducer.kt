/*
 * Returns the host activity's view model store, so view models obtained through it are shared by
 * that activity's fragments.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelの取得
 */
public class ExecDeviceActionRootViewModelStoreProducer(
	private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
