/*
 * Shows a traffic text detail list with an included loading layout, driven by a view model's
 * searchStatus and errorType ObservableFields, which are watched in slots 0 and 1. Field changes
 * and setViewModel set bits in mDirtyFlags under the lock. executeBindings takes the bits,
 * re-reads only the fields they call for, and passes the status, the error type and the model as
 * retry callback to the loading layout. It shows the RecyclerView only when the status equals
 * SearchStatus.Success. invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to
 * the loading layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchErrorType;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextDetailViewModel;

public final class TrafficTextDetailBinding extends LayoutTrafficTextDetailListBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    static {
        // There are three slots: slot 0 is the root, slot 1 the RecyclerView and slot 2 the
        // included loading layout.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading_layout"},
            new int[] {2},
            new int[] {R.layout.common_loading_layout});
    }
    // views
    @NonNull
    public final CommonLoadingLayoutBinding loadingLayout;

    public TrafficTextDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private TrafficTextDetailBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingLayout = (CommonLoadingLayoutBinding) bindings[2];
        setContainedBinding(this.loadingLayout);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x8, the full-refresh bit, which passes
        // every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable TrafficTextDetailViewModel ViewModel) {
        // The model is stored in the inherited mViewModel. Bit 0x4 makes the next pass re-read
        // both fields from the new model and hand it to the loading layout as retry callback.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
            }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the registrations made in executeBindings for searchStatus and
        // errorType; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchStatus((ObservableField<SearchStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorType((ObservableField<SearchErrorType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchStatus(ObservableField<SearchStatus> ViewModelSearchStatus, int fieldId) {
        // Only a whole-value change, fieldId 0, marks searchStatus dirty and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorType(ObservableField<SearchErrorType> ViewModelErrorType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a change made during the pass
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchStatus viewModelSearchStatusGet = null;
        boolean viewModelSearchStatusGetEqualsSearchStatusSuccess = false;
        SearchErrorType viewModelErrorTypeGet = null;
        ObservableField<SearchStatus> viewModelSearchStatus = null;
        TrafficTextDetailViewModel viewModel = this.mViewModel;
        ObservableField<SearchErrorType> viewModelErrorType = null;

        // 0xf is every bit used. 0xd joins searchStatus (0x1) with model (0x4) and full refresh
        // (0x8), and 0xe does the same for errorType (0x2).
        if ((dirtyFlags & 0xfL) != 0) {

                if((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchStatus
                            viewModelSearchStatus = viewModel.getSearchStatus();
                        }
                        // Registration runs even with a null model, so slot 0 always tracks the
                        // current model's field; with no model, the status stays null.
                        updateRegistration(0, viewModelSearchStatus);

                        if (viewModelSearchStatus != null) {
                            // read viewModel.searchStatus.get()
                            viewModelSearchStatusGet = viewModelSearchStatus.get();
                        }

                        // read viewModel.searchStatus.get() == SearchStatus.Success
                        viewModelSearchStatusGetEqualsSearchStatusSuccess = (viewModelSearchStatusGet == SearchStatus.Success);
                }
                if((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorType
                            viewModelErrorType = viewModel.getErrorType();
                        }
                        updateRegistration(1, viewModelErrorType);

                        if (viewModelErrorType != null) {
                            // read viewModel.errorType.get()
                            viewModelErrorTypeGet = viewModelErrorType.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.loadingLayout.setErrorType(viewModelErrorTypeGet);
        }
        // The retry callback changes only with the model, so it is set on 0x4 or 0x8 and not on
        // field changes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingLayout.setRetryCallback(viewModel);
        }
        // Example: searchStatus is set to Success and onFieldChange sets 0x1; 0x1 & 0xd is
        // nonzero, so the list becomes visible and the loading layout gets Success. A null status
        // compares unequal, so false is passed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.loadingLayout.setSearchStatus(viewModelSearchStatusGet);
            ViewUtilsKt.setVisibleIf(this.recyclerView, viewModelSearchStatusGetEqualsSearchStatusSuccess);
        }
        // The loading layout runs its own bindings last, after receiving this pass's values.
        executeBindingsOn(this.loadingLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchStatus
        flag 1 (0x2L): viewModel.errorType
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false.
            case 142: setViewModel((TrafficTextDetailViewModel) variable); return true;
            default: return false;
        }
    }
}
