/*
 * Abstract binding for a fare search detail screen that holds a ViewPager2 and a TabLayout
 * alongside a FareSearchDetailViewModel, with subclasses supplying setViewModel.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentFareSearchDetailMultipleRouteLayoutBinding extends ViewDataBinding {
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public FareSearchDetailViewModel viewModel;

    /**
     * Passes 3 to the base class as the number of observable fields a concrete subclass may
     * register; the two views are fixed for the binding's life.
     */
    public FragmentFareSearchDetailMultipleRouteLayoutBinding(Object _bindingComponent, View _root, androidx.viewpager2.widget.ViewPager2 viewPager, com.google.android.material.tabs.TabLayout tabLayout) {
        super(_bindingComponent, _root, 3);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
    public abstract void setViewModel(FareSearchDetailViewModel viewModel);
}
