/*
 * Builds creation extras for the activity-scoped main menu view model, taking the given producer's
 * result when non-null, else the activity's defaults.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class MainMenuRootActivityViewModelExtrasProducer(
	private val extrasProducer: Function0<CreationExtras?>?,
	private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
		return when {
			// A null result from the producer is treated like a missing producer.
			extrasProducer != null -> extrasProducer.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
			else -> fragment.requireActivity().defaultViewModelCreationExtras
		}
    }
}
