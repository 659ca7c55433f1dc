/*
 * Declares the accident detail dialog's binding. The view model is kept in mViewModel and read
 * back through getViewModel, and a subclass implements the abstract setter that stores and rebinds
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.frozen.FrozenAccidentPointDialogViewModel;

/**
 * The frozen-road accident point dialog (dialog_frozen_accident_detail): holds the view model that
 * FrozenAccidentDetailBinding binds to its six texts.
 */
public abstract class FrozenAccidentPointDialogBinding extends ViewDataBinding {

    protected FrozenAccidentPointDialogViewModel mViewModel;

    protected FrozenAccidentPointDialogBinding(View root, int localFieldCount, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public FrozenAccidentPointDialogViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(FrozenAccidentPointDialogViewModel viewModel);

    public static FrozenAccidentPointDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and false for attaching, the returned root is not attached to any
        // view, so the caller must add it to a window or view itself.
        return ViewDataBinding.<FrozenAccidentPointDialogBinding>inflateInternal(inflater, R.layout.dialog_frozen_accident_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
}
