/*
 * Declares the abstract binding for a layout that shows a TrafficMapIcInfoViewModel. The
 * constructor stores the included header and footer bindings, six text views and two constraint
 * layouts in final fields. Subclasses implement setViewModel, and the mutable viewModel field
 * holds the model they are given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel;

import binding.BottomSheetThumbBinding;

public abstract class IcDetailBaseBinding extends androidx.databinding.ViewDataBinding {

    public abstract void setViewModel(TrafficMapIcInfoViewModel trafficMapIcInfoViewModel);

    public final BottomSheetThumbBinding headerBinding;
    public final TextView nameView;
    public final TextView addressView;
    public final TextView distanceView;
    public final TextView timeView;
    public final TextView priceView;
    public final TextView statusView;
    public final ConstraintLayout upperLayout;
    public final ConstraintLayout lowerLayout;
    public final CommonLoadingLayoutBinding footerBinding;
    public TrafficMapIcInfoViewModel viewModel;

    /**
     * Arguments are assigned by position, so a subclass must pass the views in exactly this order
     * or fields will hold the wrong views.
     */
    public IcDetailBaseBinding(Object bindingComponent, View view, BottomSheetThumbBinding bottomSheetThumbBinding, TextView nameView, TextView addressView, TextView distanceView, TextView timeView, TextView priceView, TextView statusView, ConstraintLayout upperLayout, ConstraintLayout lowerLayout, CommonLoadingLayoutBinding footerBinding) {
        // The 13 passed up is the local field count: the number of observable slots a subclass may
        // register with updateRegistration and then receive back as localFieldId in onFieldChange.
        super(bindingComponent, view, 13);
        this.headerBinding = bottomSheetThumbBinding;
        this.nameView = nameView;
        this.addressView = addressView;
        this.distanceView = distanceView;
        this.timeView = timeView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.upperLayout = upperLayout;
        this.lowerLayout = lowerLayout;
        this.footerBinding = footerBinding;
    }
}
