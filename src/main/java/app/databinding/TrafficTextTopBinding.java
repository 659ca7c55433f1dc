/*
 * Abstract binding for the traffic text top screen that keeps the included toolbar binding, a tab
 * layout and a ViewPager2, plus a view model field set through setViewModel.
 * TrafficTextTopBindingImpl fills these from its mapped slots and passes the view model on to the
 * toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.presentation.traffictext.top.TrafficTextTopViewModel;

/**
 * Passes 1 up for the single observed slot, the included toolbar that TrafficTextTopBindingImpl.onFieldChange
 * handles as case 0.
 */
public abstract class TrafficTextTopBinding extends androidx.databinding.ViewDataBinding {

    public TrafficTextTopViewModel viewModel;

    public final ToolbarBinding toolbar;

    public final TabLayout tabLayout;

    public final ViewPager2 pager;

    public abstract void setViewModel(TrafficTextTopViewModel viewModel);

    public TrafficTextTopBinding(Object _bindingComponent, View _root, ToolbarBinding toolbar, TabLayout tabLayout, ViewPager2 pager) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }
}
