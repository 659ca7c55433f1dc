/*
 * Binds an area view model's search status to three sibling views, so at most one of the list, the
 * progress bar and the failure layout is set visible; none is when the status is null or any other
 * value. Setting the view model, or a change in its observable status, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings() then reads the status again, re-registers the
 * observable and applies visibility. The progress bar colour is applied only on a full invalidate.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.livecamera.area.AbstractAreaViewModel;

import app.ui.bindings.ProgressBarExtensions;
import app.ui.bindings.ViewUtilsKt;

public final class AreaSearchStatusBinding extends LayoutLiveCameraAreaListBinding {

    // Bits of the bindings that still have to be applied; -1 marks everything dirty.
    public long mDirtyFlags = -1L;
    public final LinearLayout failedLayout;
    public final ProgressBar progressBar;

    public AreaSearchStatusBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings() collects 4 views into an array, and the private constructor picks them by
        // index, with slot 3 being the list handed to the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private AreaSearchStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3]);
        // Tags are cleared once mapping has used them, for the list, the root layout and the two
        // views below.
        this.areaList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.failedLayout = (LinearLayout) bindings[2];
        this.failedLayout.setTag(null);
        // Storing this binding under the dataBinding tag of the root lets the library find it
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 stands for a full refresh. executeBindings() treats it as a status change
            // and also applies the progress colour, which no other bit triggers.
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the search-status observable passed with id 0 in executeBindings(), and its
                // changes set bit 0x1.
                return onChangeModelSearchStatus((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the observable's value itself changed, sets bit 0x1. Other property
     * ids are ignored and reported as not handled.
     */
    private boolean onChangeModelSearchStatus(androidx.databinding.ObservableField modelSearchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setAreaViewModel(AbstractAreaViewModel areaViewModel) {
        this.areaViewModel = areaViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with the same id that setVariable() accepts, then schedules executeBindings().
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits that are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchStatus modelSearchStatusValue = null;
        boolean modelSearchStatusSuccess = false;
        boolean modelSearchStatusFailed = false;
        AbstractAreaViewModel areaViewModel = this.areaViewModel;
        androidx.databinding.ObservableField modelSearchStatus = null;
        boolean modelSearchStatusLoading = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if (areaViewModel != null) {
                // read areaViewModel.searchStatus
                modelSearchStatus = areaViewModel.getSearchStatus();
            }
            // Registering under id 0 on every pass moves the listener to the current observable,
            // and null unregisters it, so swapping view models stops updates from the old one.
            updateRegistration(0, modelSearchStatus);

            if (modelSearchStatus != null) {
                modelSearchStatusValue = (SearchStatus) modelSearchStatus.get();
            }

            // Example: Loading gives failed false, success false and loading true, so only the
            // progress bar gets true. With no view model, the status stays null and all three get
            // false.
            modelSearchStatusFailed = modelSearchStatusValue == SearchStatus.Failed;
            modelSearchStatusSuccess = modelSearchStatusValue == SearchStatus.Success;
            modelSearchStatusLoading = modelSearchStatusValue == SearchStatus.Loading;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewUtilsKt.setVisibleIf(this.areaList, modelSearchStatusSuccess);
            ViewUtilsKt.setVisibleIf(this.progressBar, modelSearchStatusLoading);
            ViewUtilsKt.setVisibleIf(this.failedLayout, modelSearchStatusFailed);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Resolves the colour resource through the progress bar and sets it as the
            // indeterminate colour. This runs only when bit 0x4 is set, that is after
            // invalidateAll().
            ProgressBarExtensions.setIndeterminateColor(this.progressBar, androidx.databinding.ViewDataBinding.getColorFromResource(this.progressBar, R.color.app_main_color));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false, so the caller knows this binding has no such variable.
            case 142: setAreaViewModel((AbstractAreaViewModel) variable); return true;
            default: return false;
        }
    }
}
