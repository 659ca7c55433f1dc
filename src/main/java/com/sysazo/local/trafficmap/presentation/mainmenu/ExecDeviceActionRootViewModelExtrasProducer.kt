/*
 * Supplies creation extras for an activity-scoped view model, using the caller's producer first
 * and the host activity's defaults otherwise.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ExecDeviceActionRootViewModelExtrasProducer(
	private val extrasProducer: Function0<CreationExtras?>?,
	private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
		return when {
			// A producer that is present but returns null also falls back to the activity
			// defaults.
			extrasProducer != null -> extrasProducer.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
			else -> fragment.requireActivity().defaultViewModelCreationExtras
		}
    }
}
