package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel;

import binding.BottomSheetThumbBinding;

/**
 * All views are final and assigned once here.
 */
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
    /**
     * viewModel is never assigned in this class. It keeps Java's default null until a subclass's
     * setViewModel stores one.
     */
    public TrafficMapIcInfoViewModel viewModel;

    /**
     * The ten views after the root map by position, so callers must keep this argument order.
     */
    public IcDetailBaseBinding(Object bindingComponent, View view, BottomSheetThumbBinding bottomSheetThumbBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CommonLoadingLayoutBinding footerBinding) {
        super(bindingComponent, view, 13);
        this.headerBinding = bottomSheetThumbBinding;
        this.nameView = textView;
        this.addressView = textView2;
        this.distanceView = textView3;
        this.timeView = textView4;
        this.priceView = textView5;
        this.statusView = textView6;
        this.upperLayout = constraintLayout;
        this.lowerLayout = constraintLayout2;
        this.footerBinding = footerBinding;
    }
}
