/*
 * Wires a fare search detail screen to its view model through four included child bindings: a
 * toolbar binding, two route layout bindings and a loading layout. setViewModel and the LiveData
 * callbacks set bits in mDirtyFlags under the object lock. executeBindings takes and clears those
 * bits in one step, reads only the LiveData the bits call for, and pushes the values into the
 * children. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach
 * all four children as well.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchErrorType;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailViewModel;

public final class FareSearchDetailBinding extends FragmentFareSearchDetailBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    static {
        // Slot 0 is the root layout and slots 1 to 4 hold the included layouts named here,
        // matching the five slots given to mapBindings and the casts in the constructor.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "fragment_fare_search_detail_multiple_route_layout", "fragment_fare_search_detail_single_route_layout", "common_loading_layout"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.toolbar, R.layout.fragment_fare_search_detail_multiple_route_layout, R.layout.fragment_fare_search_detail_single_route_layout, R.layout.common_loading_layout});
    }
    // views
    @NonNull
    public final CommonLoadingLayoutBinding loadingLayout;

    public FareSearchDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private FareSearchDetailBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FragmentFareSearchDetailMultipleRouteLayoutBinding) bindings[2], (FragmentFareSearchDetailSingleRouteLayoutBinding) bindings[3], (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingLayout = (CommonLoadingLayoutBinding) bindings[4];
        setContainedBinding(this.loadingLayout);
        setContainedBinding(this.detailView);
        setContainedBinding(this.sapaCountView);
        setContainedBinding(this.fareView);
        setRootTag(root);
        // Overwrites the all-ones field initializer with the single full-refresh bit 0x40, which
        // passes every mask in executeBindings on the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        detailView.invalidateAll();
        sapaCountView.invalidateAll();
        fareView.invalidateAll();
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
        if (detailView.hasPendingBindings()) {
            return true;
        }
        if (sapaCountView.hasPendingBindings()) {
            return true;
        }
        if (fareView.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable FareSearchDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x20 marks the view model itself as changed, so executeBindings re-reads both
        // LiveData fields and hands the new model to every child.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
            }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData fields are only observed while a lifecycle owner is set, so the owner is also
        // passed down to each child.
        super.setLifecycleOwner(lifecycleOwner);
        detailView.setLifecycleOwner(lifecycleOwner);
        sapaCountView.setLifecycleOwner(lifecycleOwner);
        fareView.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered under: 3 and 4 come from the
        // updateLiveDataRegistration calls in executeBindings, and 0 to 2 name the children. Any
        // other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeFareView((FragmentFareSearchDetailSingleRouteLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSapaCountView((FragmentFareSearchDetailMultipleRouteLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDetailView((ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSearchStatus((LiveData<SearchStatus>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorType((LiveData<SearchErrorType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailView(ToolbarBinding DetailView, int fieldId) {
        // Only fieldId 0, a whole-object change, sets a bit. Bits 0x1, 0x2 and 0x4 from the child
        // handlers appear in none of the masks in executeBindings, so they only keep
        // hasPendingBindings true until the next pass clears them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFareView(FragmentFareSearchDetailSingleRouteLayoutBinding FareView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSapaCountView(FragmentFareSearchDetailMultipleRouteLayoutBinding SapaCountView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchStatus(LiveData<SearchStatus> ViewModelSearchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorType(LiveData<SearchErrorType> ViewModelErrorType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchStatus viewModelSearchStatusGetValue = null;
        SearchErrorType viewModelErrorTypeGetValue = null;
        LiveData<SearchStatus> viewModelSearchStatus = null;
        FareSearchDetailViewModel viewModel = this.viewModel;
        LiveData<SearchErrorType> viewModelErrorType = null;

        // 0x78 is the union of the bits that need a view model read: 0x8 loadingState, 0x10
        // errorType, 0x20 viewModel and 0x40 full refresh.
        if ((dirtyFlags & 0x78L) != 0) {

                // 0x68 covers loadingState, viewModel and full refresh. Example: a loadingState
                // emission sets only 0x8; 0x8 & 0x68 is nonzero, so this branch runs, while 0x8 &
                // 0x70 is zero, so errorType is left alone.
                if((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loadingState
                            viewModelSearchStatus = viewModel.getLoadingState();
                        }
                        // Re-registration under slot 3 happens whenever this branch runs,
                        // including with a null model, so emissions from the current loadingState
                        // reach onFieldChange as id 3.
                        updateLiveDataRegistration(3, viewModelSearchStatus);

                        if (viewModelSearchStatus != null) {
                            // read viewModel.loadingState.getValue()
                            viewModelSearchStatusGetValue = viewModelSearchStatus.getValue();
                        }
                }
                if((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorType
                            viewModelErrorType = viewModel.getErrorType();
                        }
                        updateLiveDataRegistration(4, viewModelErrorType);

                        if (viewModelErrorType != null) {
                            // read viewModel.errorType.getValue()
                            viewModelErrorTypeGetValue = viewModelErrorType.getValue();
                        }
                }
        }
        // errorType reaches the loading layout only on 0x10, 0x20 or 0x40. With a null view model
        // or a null LiveData, the layout receives null.
        if ((dirtyFlags & 0x70L) != 0) {
            this.loadingLayout.setErrorType(viewModelErrorTypeGetValue);
        }
        // The model itself is handed to the children only when it was replaced (0x20) or on a full
        // refresh (0x40), not on every LiveData emission.
        if ((dirtyFlags & 0x60L) != 0) {
            this.loadingLayout.setRetryCallback(viewModel);
            this.sapaCountView.setViewModel(viewModel);
            this.fareView.setViewModel(viewModel);
            this.detailView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.loadingLayout.setSearchStatus(viewModelSearchStatusGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The title is a fixed string resource, so it is set only on the full-refresh bit
            // 0x40.
            this.detailView.setTitle(getRoot().getResources().getString(R.string.fare_search_detail_title));
        }
        executeBindingsOn(this.detailView);
        executeBindingsOn(this.sapaCountView);
        executeBindingsOn(this.fareView);
        executeBindingsOn(this.loadingLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fareView
        flag 1 (0x2L): sapaCountView
        flag 2 (0x4L): detailView
        flag 3 (0x8L): viewModel.loadingState
        flag 4 (0x10L): viewModel.errorType
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((FareSearchDetailViewModel) variable); return true;
            default: return false;
        }
    }
}
