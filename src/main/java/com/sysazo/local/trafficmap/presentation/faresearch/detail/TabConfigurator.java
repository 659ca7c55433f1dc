package com.sysazo.local.trafficmap.presentation.faresearch.detail;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Holds no state. Tab setup is delegated to a static method, so the mediator keeps no fragment
 * instance.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        FareSearchDetailFragment.configureTab(tab,position);
    }
}
