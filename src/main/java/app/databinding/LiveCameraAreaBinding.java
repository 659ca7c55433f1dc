/*
 * Abstract binding for the live camera area screen that keeps final references to the tab layout,
 * the view pager and the included toolbar binding, plus a view model field that subclasses fill
 * through setViewModel. LiveCameraAreaBindingImpl supplies these views from its mapped slots and
 * feeds the view model's pager adapter to the pager.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.presentation.livecamera.area.LiveCameraAreaViewModel;

/**
 * Passes 1 up for the single observed slot, the included toolbar that LiveCameraAreaBindingImpl.onFieldChange
 * handles as case 0.
 */
public abstract class LiveCameraAreaBinding extends androidx.databinding.ViewDataBinding {
    public final static int bindingIndex = 0;

    public LiveCameraAreaViewModel viewModel;

    public final TabLayout tabLayout;

    public final ViewPager pager;

    public final ToolbarBinding toolbar;

    public abstract void setViewModel(LiveCameraAreaViewModel viewModel);

    public LiveCameraAreaBinding(Object dataBindingComponent, View root, TabLayout tabLayout, ViewPager pager, ToolbarBinding toolbar) {
        super(dataBindingComponent, root, 1);
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.toolbar = toolbar;
    }
}
