/*
 * Binds a traffic-info panel to a TrafficMapPartsViewModel. The root panel shows or hides with the
 * view model's animations as an observable boolean flips. A custom TrafficInfoTextView receives
 * the nested list view model, and a tap on the image calls hideTrafficTextInfo().
 * executeBindings() registers a listener on the boolean, whose changes come back through
 * onFieldChange() and set a dirty bit that triggers the next pass. The click stub is created once
 * in the constructor and reads mViewModel only when clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.trafficmap.generated.callback.OnClickListener;

import app.ui.bindings.ViewUtilsKt;

import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.HighwayMapTrafficInfoTextViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.TrafficInfoTextView;
import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.TrafficInfoTextViewKt;
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsViewModel;

/**
 * Dirty bits: 0x1 means isHighLightTrafficInfoVisible fired, 0x2 means the view model was
 * replaced, and 0x4 means a full rebind (set by invalidateAll()). 0x7 is all three and 0x6 is view model or
 * full rebind.
 */
public final class TrafficMapTextInfoViewBindingImpl extends TrafficMapTextInfoViewBinding implements OnClickListener.Listener {
    public final ConstraintLayout mboundView0;
    public final TrafficInfoTextView mboundView2;
    /**
     * Callback stub that, with id 1, forwards clicks to _internalCallbackOnClick().
     */
    public final OnClickListener clickHandler;
    // dirty flag
    public long mDirtyFlags = -1L;

    public TrafficMapTextInfoViewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: the root panel, the image and the text view.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TrafficMapTextInfoViewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TrafficInfoTextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll(), so the first pass has a listener to attach.
        this.clickHandler = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4 is the full-rebind bit alone. It matches every mask in executeBindings(), so every view is set
            // on the next pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(final TrafficMapPartsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is in masks 0x6 and 0x7, so the nested list view model is reread and the panel
            // re-evaluated. The click listener, under 0x4 alone, is kept.
            mDirtyFlags |= 0x2L;
        }
        // 142 matches the id that setVariable() maps to setViewModel().
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered in executeBindings().
                // Returning true makes the base class request a rebind.
                return onChangeViewModelIsHighLightTrafficInfoVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHighLightTrafficInfoVisible(final ObservableBoolean viewModelIsHighLightTrafficInfoVisible, final int fieldId) {
        switch (fieldId) {
            // 0 is the id an ObservableBoolean sends when its value changes.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HighwayMapTrafficInfoTextViewModel viewModelTrafficInfoListViewModel = null;
        ObservableBoolean viewModelIsHighLightTrafficInfoVisible = null;
        int viewModelShowBottomAnim = 0;
        int viewModelHideBottomAnim = 0;
        boolean viewModelIsHighLightTrafficInfoVisibleGet = false;
        TrafficMapPartsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // The nested view model depends only on the view model object, so it is reread only
            // for 0x2 or 0x4. A change of the boolean alone (0x1) skips it.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.trafficInfoListViewModel
                viewModelTrafficInfoListViewModel = viewModel.getTrafficInfoListViewModel();
            }
            if (viewModel != null) {
                // read viewModel.isHighLightTrafficInfoVisible
                viewModelIsHighLightTrafficInfoVisible = viewModel.isHighLightTrafficInfoVisible();
                // read viewModel.showBottomAnim
                viewModelShowBottomAnim = viewModel.getShowBottomAnim();
                // read viewModel.hideBottomAnim
                viewModelHideBottomAnim = viewModel.getHideBottomAnim();
            }


            // Points slot 0 at the current observable. A new instance gets the listener, the same
            // instance keeps it, and null drops the old one. Without this, flips of the boolean
            // would not dirty the binding.
            updateRegistration(0, viewModelIsHighLightTrafficInfoVisible);


            if (viewModelIsHighLightTrafficInfoVisible != null) {
                // read viewModel.isHighLightTrafficInfoVisible.get()
                viewModelIsHighLightTrafficInfoVisibleGet = viewModelIsHighLightTrafficInfoVisible.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind, because the stub stays the same and looks up mViewModel
            // at click time, so a new view model needs no reattach.
            this.image.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the boolean flips and onFieldChange sets 0x1. 0x1 & 0x7 rereads the
            // animations and value and updates the panel, while 0x1 & 0x4 and 0x1 & 0x6 are 0, so
            // the listener and text view are skipped.
            ViewUtilsKt.setVisibleAnimated(this.mboundView0, viewModelShowBottomAnim, viewModelHideBottomAnim, viewModelIsHighLightTrafficInfoVisibleGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives null when the view model is null.
            TrafficInfoTextViewKt.setViewModel(this.mboundView2, viewModelTrafficInfoListViewModel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int flag, View callbackArg_0) {
        final TrafficMapPartsViewModel viewModel = mViewModel;
        // viewModel != null
        if (viewModel != null) {
            viewModel.hideTrafficTextInfo();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false.
            case 142: setViewModel((TrafficMapPartsViewModel) variable); return true;
            default: return false;
        }
    }
}
