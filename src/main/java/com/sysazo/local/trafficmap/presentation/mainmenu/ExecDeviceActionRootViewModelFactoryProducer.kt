/*
 * Returns the host activity's default view model factory; requireActivity throws if the fragment
 * is not attached.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

public class ExecDeviceActionRootViewModelFactoryProducer(
	private val fragment: Fragment,
) : Function0<Factory> {
    override fun invoke(): Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
