/*
 * Abstract binding for a function review sheet. It holds the title, the good and bad choice
 * containers with their texts, a cancel button and an opinion button, plus a view model that
 * subclasses set through setViewModel(). The constructor stores each view from its matching
 * parameter and passes 2 as the count of observed local fields. inflate() builds the
 * widget_function_review_sheet layout through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.presentation.widget.functionreview.FunctionReviewSheetViewModel;

public abstract class WidgetFunctionReviewSheetBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and callers read it at run time.
     */
    public static final int NONE;

    public FunctionReviewSheetViewModel viewModel;

    public final TextView functionOpinionButton;

    public final TextView functionReviewCancelButton;

    public final ConstraintLayout functionReviewBadButtonContainer;

    public final TextView functionReviewBadButtonText;

    public final ConstraintLayout functionReviewGoodButtonContainer;

    public final TextView functionReviewGoodButtonText;

    public final TextView functionReviewTitle;

    static {
        NONE = 0;
    }

    /**
     * Each view is stored in the field of the same name, and none is checked for null here.
     */
    public WidgetFunctionReviewSheetBinding(Object bindingComponent, View root, TextView functionOpinionButton, TextView functionReviewCancelButton, ConstraintLayout functionReviewBadButtonContainer, TextView functionReviewBadButtonText, ConstraintLayout functionReviewGoodButtonContainer, TextView functionReviewGoodButtonText, TextView functionReviewTitle) {
        super(bindingComponent, root, 2);
        this.functionOpinionButton = functionOpinionButton;

        this.functionReviewCancelButton = functionReviewCancelButton;

        this.functionReviewBadButtonContainer = functionReviewBadButtonContainer;

        this.functionReviewBadButtonText = functionReviewBadButtonText;

        this.functionReviewGoodButtonContainer = functionReviewGoodButtonContainer;

        this.functionReviewGoodButtonText = functionReviewGoodButtonText;

        this.functionReviewTitle = functionReviewTitle;
    }

    public abstract void setViewModel(FunctionReviewSheetViewModel functionReviewSheetViewModel);

    /**
     * Inflates through the app-wide default binding component. As with LayoutInflater,
     * attachToRoot decides whether the new view is added to root.
     */
    public static WidgetFunctionReviewSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<WidgetFunctionReviewSheetBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.widget_function_review_sheet, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
