/*
 * Shows a loading layout only while the search status is Loading. setSearchStatus stores the
 * status, flags bit 0x1 and requests a rebind. executeBindings() then compares the status with
 * SearchStatus.Loading and passes the result to setVisibleIf on the root layout. No fields are
 * observed, so onFieldChange() always returns false.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.data.SearchStatus;

import app.ui.bindings.ViewUtilsKt;

/**
 * Bits: 0x1 is searchStatus and 0x2 is full rebind. Mask 0x3 in executeBindings() covers both.
 */
public final class LiveCameraSpotDetailLoadingViewBindingImpl extends LiveCameraSpotDetailSearchStatusBinding {

    /**
     * The value is -1 until the constructor's invalidateAll() narrows it to 0x2.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public LiveCameraSpotDetailLoadingViewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // One slot, index 0, for the root ConstraintLayout. There are no includes and no id-only
        // views.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LiveCameraSpotDetailLoadingViewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so this binding's own flags decide the answer.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSearchStatus(SearchStatus searchStatus) {
        this.mSearchStatus = searchStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchStatus searchStatus = this.mSearchStatus;
        boolean searchStatusLoading = false;
        // The comparison is by reference against the enum constant. A null status yields false, so
        // the first pass passes false when no status has been set.
        if ((dirtyFlags & 0x3L) != 0) {

            // read (searchStatus == com.sysazo.local.trafficmap.data.SearchStatus.Loading)
            searchStatusLoading = (searchStatus) == (com.sysazo.local.trafficmap.data.SearchStatus.Loading);
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // The only view write in this binding. It also runs on the first pass, because the
            // full-rebind bit 0x2 is inside mask 0x3.
            ViewUtilsKt.setVisibleIf(this.rootLayout, searchStatusLoading);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 111 maps to setSearchStatus. A value of another type throws ClassCastException at
            // the cast.
            case 111: setSearchStatus((SearchStatus) variable); return true;
            default: return false;
        }
    }
}
