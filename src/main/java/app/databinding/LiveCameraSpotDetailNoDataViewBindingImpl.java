/*
 * Shows its root ConstraintLayout only while the bound search status equals NoData, and hides it
 * for every other status, including null. setSearchStatus stores the value and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings acts when either bit is present.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sysazo.local.trafficmap.data.SearchStatus;
import app.ui.bindings.ViewUtilsKt;

public final class LiveCameraSpotDetailNoDataViewBindingImpl extends LiveCameraSpotDetailSearchStatusBinding {

    /**
     * Bit 0x1 is the search status and 0x2 a full invalidate; the constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public LiveCameraSpotDetailNoDataViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LiveCameraSpotDetailNoDataViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 111 is accepted; any other id returns false.
        if (111 == variableId) {
            setSearchStatus((SearchStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so no field change calls for a rebind.
        return false;
    }

    @Override
    public final void setSearchStatus(SearchStatus SearchStatus) {
        this.mSearchStatus = SearchStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchStatus searchStatus = this.mSearchStatus;
        boolean searchSatusEqualsNoData = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // The enum constant is compared by reference; a null status gives false, which hides
            // the layout.
            searchSatusEqualsNoData = (searchStatus) == (SearchStatus.NoData);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtilsKt.setVisibleIf(this.rootLayout, searchSatusEqualsNoData);
        }
    }
}
