/*
 * Abstract binding base for a fare search condition panel, bound to one
 * FareSearchConditionViewModel. It holds text views for charge division, ETC type and summary, two
 * image buttons, and two included bindings of the same IC text input type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.trafficmap.presentation.faresearch.widget.FareSearchConditionViewModel;

public abstract class FareSearchConditionBinding extends androidx.databinding.ViewDataBinding {

    public FareSearchConditionViewModel mViewModel;
    public final TextView chargeDivisionText;
    public final TextView etcTypeText;
    /**
     * The in and out IC inputs share one binding type, so the same included layout serves both
     * fields.
     */
    public final FareSearchIcTextInputBindingBase inIcTextBinding;
    public final FareSearchIcTextInputBindingBase outIcTextBinding;
    public final ImageView searchTimeButton;
    public final ImageView swapButton;
    public final TextView summaryText;

    public FareSearchConditionBinding(Object _bindingComponent, View _root,
        TextView chargeDivisionText, TextView etcTypeText, FareSearchIcTextInputBindingBase inIcTextBinding,
        FareSearchIcTextInputBindingBase outIcTextBinding, ImageView searchTimeButton, ImageView swapButton,
        TextView summaryText) {
        // Passes 6 to ViewDataBinding as the number of local observable fields it allocates
        // trackers for, while setViewModel is the only setter declared here.
        super(_bindingComponent, _root, 6);
        this.chargeDivisionText = chargeDivisionText;
        this.etcTypeText = etcTypeText;
        this.inIcTextBinding = inIcTextBinding;
        this.outIcTextBinding = outIcTextBinding;
        this.searchTimeButton = searchTimeButton;
        this.swapButton = swapButton;
        this.summaryText = summaryText;
    }

    public abstract void setViewModel(FareSearchConditionViewModel viewModel);
}
