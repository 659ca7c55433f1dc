package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.presentation.widget.functionreview.FunctionReviewSheetViewModel;

/**
 * Base for the function review sheet: seven views and the view model. Subclasses supply
 * setViewModel.
 */
public abstract class WidgetFunctionReviewSheetBinding extends androidx.databinding.ViewDataBinding {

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

    public WidgetFunctionReviewSheetBinding(Object constraintLayout, View constraintLayout2, TextView textView, TextView textView2, ConstraintLayout textView3, TextView textView4, ConstraintLayout textView5, TextView textView6, TextView viewModel) {
        super(constraintLayout, constraintLayout2, 2);
        // Parameter names do not match their types or fields, so the views are stored by position.
        // The two ConstraintLayouts become the bad and good button containers, and the last
        // TextView becomes functionReviewTitle.
        this.functionOpinionButton = textView;

        this.functionReviewCancelButton = textView2;

        this.functionReviewBadButtonContainer = textView3;

        this.functionReviewBadButtonText = textView4;

        this.functionReviewGoodButtonContainer = textView5;

        this.functionReviewGoodButtonText = textView6;

        this.functionReviewTitle = viewModel;
    }

    public abstract void setViewModel(FunctionReviewSheetViewModel functionReviewSheetViewModel);

    public static WidgetFunctionReviewSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<WidgetFunctionReviewSheetBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.widget_function_review_sheet, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
