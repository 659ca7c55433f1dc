package com.sysazo.local.trafficmap.presentation.faresearch.detail;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Holds no state. Tabs are left as they are, as the fragment's own tab setup does, so the mediator
 * keeps no fragment instance.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
    }
}
