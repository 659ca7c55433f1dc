package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.presentation.widget.functionreview.FunctionReviewSheetViewModel;

/**
 * Base for the function review sheet: seven views and the view model. Subclasses supply
 * setViewModel.
 */
public abstract class FunctionReviewSheetBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public FunctionReviewSheetViewModel viewModel;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ConstraintLayout sheetLayout;

    public final TextView actionTitleView;

    public final ConstraintLayout actionLayout;

    public final TextView actionSubtitleView;

    public final TextView footerView;

    static {
        NONE = 0;
    }

    public FunctionReviewSheetBinding2(Object constraintLayout, View constraintLayout2, TextView textView, TextView textView2, ConstraintLayout textView3, TextView textView4, ConstraintLayout textView5, TextView textView6, TextView viewModel) {
        super(constraintLayout, constraintLayout2, 2);
        // Parameter names do not match their types or fields, so the views are stored by position.
        // The two ConstraintLayouts become sheetLayout and actionLayout, and the last TextView
        // becomes footerView.
        this.titleView = textView;

        this.subtitleView = textView2;

        this.sheetLayout = textView3;

        this.actionTitleView = textView4;

        this.actionLayout = textView5;

        this.actionSubtitleView = textView6;

        this.footerView = viewModel;
    }

    public abstract void setViewModel(FunctionReviewSheetViewModel functionReviewSheetViewModel);

    public static FunctionReviewSheetBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<FunctionReviewSheetBinding2>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.widget_function_review_sheet, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
