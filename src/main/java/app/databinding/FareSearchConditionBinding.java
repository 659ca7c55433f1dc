package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.trafficmap.presentation.faresearch.widget.FareSearchConditionViewModel;

/**
 * Holds the condition row's views, two included input bindings and the view model. The 6 passed to
 * the superclass is its local field count. setViewModel is left to the subclass.
 */
public abstract class FareSearchConditionBinding extends androidx.databinding.ViewDataBinding {

    public FareSearchConditionViewModel mViewModel;
    public final TextView titleText;
    public final TextView valueText;
    public final FareSearchIcTextInputBindingBase startButton;
    public final FareSearchIcTextInputBindingBase endButton;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final TextView summaryText;

    public FareSearchConditionBinding(Object _bindingComponent, View _root,
        TextView titleText, TextView valueText, FareSearchIcTextInputBindingBase startButton,
        FareSearchIcTextInputBindingBase endButton, ImageView startIcon, ImageView endIcon,
        TextView summaryText) {
        super(_bindingComponent, _root, 6);
        this.titleText = titleText;
        this.valueText = valueText;
        this.startButton = startButton;
        this.endButton = endButton;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.summaryText = summaryText;
    }

    public abstract void setViewModel(FareSearchConditionViewModel viewModel);
}
