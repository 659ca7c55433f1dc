/*
 * Abstract binding for a screen that combines a CoordinatorLayout, a TabLayout and a
 * BottomSheetViewPager with two included bindings, one for a loading status and one for a summary,
 * plus a SapaInfoViewModel set through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel;
import com.sysazo.local.trafficmap.widget.BottomSheetViewPager;

import androidx.databinding.ViewDataBinding;

public abstract class SapaInfoBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout linearLayout;
    public final ConstraintLayout constraintLayout;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final BottomSheetViewPager viewPager;
    public final CommonLoadingLayoutBinding searchStatus;
    public final TrafficSapaSummaryBinding sapaInfo;
    public SapaInfoViewModel viewModel;

    public SapaInfoBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout, com.google.android.material.tabs.TabLayout tabLayout, BottomSheetViewPager viewPager, CommonLoadingLayoutBinding viewModel1, TrafficSapaSummaryBinding viewModel2) {
        // 6 is the number of observable fields the subclass may register.
        super(_bindingComponent, _root, 6);
        this.coordinatorLayout = coordinatorLayout;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // The parameters named viewModel1 and viewModel2 are included layout bindings, stored as
        // searchStatus and sapaInfo.
        this.searchStatus = viewModel1;
        this.sapaInfo = viewModel2;
    }
    public abstract void setViewModel(SapaInfoViewModel viewModel);
}
