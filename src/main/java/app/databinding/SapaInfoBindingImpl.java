/*
 * Binds the sapa info view model to a bottom sheet screen. The sheet state and callback go to the
 * linear layout, a tab list goes to the tab layout, search state and error type go to the
 * searchStatus include, and the model itself goes to the sapaInfo include. Each observed
 * ObservableField and each include owns one dirty bit, and setViewModel() and invalidateAll() own
 * two more. executeBindings() first reads every value whose group mask matches, then writes to the
 * views, then runs the three includes' own passes. The includes also share invalidateAll(), the
 * pending checks and the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.bindings.BottomSheetExtensions;
import binding.BottomSheetThumbBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchErrorType;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragmentKt;
import com.sysazo.local.trafficmap.widget.BottomSheetViewPager;

import java.util.List;

public final class SapaInfoBindingImpl extends SapaInfoBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three layouts are included: bottom_sheet_thumb under view 1 into slot 4, and
        // traffic_sapa_summary and common_loading_layout under view 2 into slots 5 and 6. The view
        // pager is found by id into slot 7. Slots 0 to 3 hold the coordinator layout, linear
        // layout, constraint layout and tab layout, which makes the eight slots given to
        // mapBindings().
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"bottom_sheet_thumb"}, new int[] {4}, new int[] {R.layout.bottom_sheet_thumb});
        sIncludes.setIncludes(2, new String[] {"traffic_sapa_summary", "common_loading_layout"}, new int[] {5, 6}, new int[] {R.layout.traffic_sapa_summary, R.layout.common_loading_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sapa_info_viewpager, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * The thumb include from slot 4. Unlike the other two includes, it is assigned here and is not
     * passed to the superclass constructor.
     */
    public final BottomSheetThumbBinding sapaSummaryBinding;

    public SapaInfoBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SapaInfoBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (TabLayout) bindings[3],
                (BottomSheetViewPager) bindings[7],
                (CommonLoadingLayoutBinding) bindings[6],
                (TrafficSapaSummaryBinding) bindings[5]);
        this.sapaSummaryBinding = (BottomSheetThumbBinding) bindings[4];
        if (this.sapaSummaryBinding != null) {
            // The null checks only guard this back-link. hasPendingBindings(), invalidateAll(), setLifecycleOwner() and executeBindings() call all three
            // includes without checks, so they must exist.
            setContainedBinding(this.sapaSummaryBinding);
        }
        // Clears the layout tags on the bound views. The root then carries this binding under
        // androidx.databinding.library.R.id.dataBinding.
        this.coordinatorLayout.setTag(null);
        this.linearLayout.setTag(null);
        this.constraintLayout.setTag(null);
        this.tabLayout.setTag(null);
        if (this.searchStatus != null) {
            setContainedBinding(this.searchStatus);
        }
        if (this.sapaInfo != null) {
            setContainedBinding(this.sapaInfo);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only the full-refresh bit, so the first executeBindings() pushes every value.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checks its own bits under the lock, then each include in turn. The first one with
        // pending work ends the check.
        if (sapaSummaryBinding.hasPendingBindings()) {
            return true;
        }
        if (sapaInfo.hasPendingBindings()) {
            return true;
        }
        if (searchStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings() (0xf6, 0xc2, 0xc4, 0xd0, 0xc0, 0xe0) contains 0x80, so this
            // one bit refreshes everything.
            mDirtyFlags = 0x80L;
        }
        // Invalidates each include as well, so one call refreshes the whole tree.
        sapaSummaryBinding.invalidateAll();
        sapaInfo.invalidateAll();
        searchStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the second argument given to updateRegistration() in executeBindings(): 1 bottomSheetState, 2 tabList, 4
        // searchState, 5 errorType. 0 and 3 are the includes. Any fieldId other than 0 returns
        // false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSapaInfoBinding((TrafficSapaSummaryBinding) object, fieldId);
            case 1 :
                return onChangeViewModelBottomSheetState((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelTabList((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeSearchStatusBinding((CommonLoadingLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSearchState((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelErrorType((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSapaInfoBinding(TrafficSapaSummaryBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 and 0x8, the include bits, lie outside every mask in executeBindings().
                    // Include changes therefore only mark this binding dirty, and
                    // executeBindingsOn() rebinds them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomSheetState(androidx.databinding.ObservableField bottomSheetState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies in 0xc2 only, so a sheet state change re-reads the state and calls
                    // setBottomSheetState() and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabList(androidx.databinding.ObservableField tabList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Among the inner masks, 0x4 lies only in 0xc4, so just the tab list is
                    // re-read and pushed to the tab layout.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchStatusBinding(CommonLoadingLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchState(androidx.databinding.ObservableField searchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 matches 0xd0 only, so the search state is re-read and passed to
                    // setSearchStatus().
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorType(androidx.databinding.ObservableField errorType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: an error type change sets 0x20. 0x20 & 0xe0 is non-zero, while
                    // 0xc2, 0xc4, 0xd0 and 0xc0 all give zero, so only setErrorType() runs.
                    // setStateFlag() is skipped because 0x80 is clear.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives each include the same owner, so their observations follow this binding's
        // lifecycle.
        sapaSummaryBinding.setLifecycleOwner(lifecycleOwner);
        sapaInfo.setLifecycleOwner(lifecycleOwner);
        searchStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(SapaInfoViewModel viewModel) {
        // Stored in the superclass field viewModel, which executeBindings() reads at its start.
        this.viewModel = viewModel;
        synchronized(this) {
            // Every group in executeBindings() includes 0x40, so a new view model re-reads all values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so bits set while
            // binding is running wait for the next pass.
            mDirtyFlags = 0L;
        }
        SapaInfoViewModel viewModel = this.viewModel;
        List viewModelTabListGet = null;
        int viewModelBottomSheetStateGet = 0;
        BottomSheetBehavior.BottomSheetCallback viewModelBottomSheetCallBack = null;
        SearchStatus viewModelSearchStateGet = null;
        SearchErrorType viewModelErrorTypeGet = null;

        // 0xf6 is the union of the read groups. It leaves out 0x1 and 0x8, so a pass caused only
        // by an include skips every view model read.
        if ((dirtyFlags & 0xf6L) != 0L) {
                if ((dirtyFlags & 0xc2L) != 0L) {
                        androidx.databinding.ObservableField viewModelBottomSheetState = null;
                        if (viewModel != null) {
                            // read viewModel.bottomSheetState
                            viewModelBottomSheetState = viewModel.getBottomSheetState();
                        }
                        // Each updateRegistration() moves its slot's listener to the field just
                        // read, or drops the listener when the field is null, before the value is
                        // taken.
                        updateRegistration(1, viewModelBottomSheetState);
                        // safeUnbox turns a missing field or a null value into 0. Example: with no
                        // view model the field is null, so setBottomSheetState() receives 0.
                        viewModelBottomSheetStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomSheetState != null ? (Integer) viewModelBottomSheetState.get() : null);
                }
                if ((dirtyFlags & 0xc4L) != 0L) {
                        androidx.databinding.ObservableField viewModelTabList = null;
                        if (viewModel != null) {
                            // read viewModel.tabList
                            viewModelTabList = viewModel.getTabList();
                        }
                        updateRegistration(2, viewModelTabList);
                        if (viewModelTabList != null) {
                            viewModelTabListGet = (List) viewModelTabList.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                        androidx.databinding.ObservableField viewModelSearchState = null;
                        if (viewModel != null) {
                            // read viewModel.searchState
                            viewModelSearchState = viewModel.getSearchState();
                        }
                        updateRegistration(4, viewModelSearchState);
                        if (viewModelSearchState != null) {
                            viewModelSearchStateGet = (SearchStatus) viewModelSearchState.get();
                        }
                }
                // The callback is a plain value and is not observed, so only a new view model
                // (0x40) or a full refresh (0x80) makes the pass read it again.
                if ((dirtyFlags & 0xc0L) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.bottomSheetCallBack
                            viewModelBottomSheetCallBack = viewModel.getBottomSheetCallBack();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0L) {
                        androidx.databinding.ObservableField viewModelErrorType = null;
                        if (viewModel != null) {
                            // read viewModel.errorType
                            viewModelErrorType = viewModel.getErrorType();
                        }
                        updateRegistration(5, viewModelErrorType);
                        if (viewModelErrorType != null) {
                            viewModelErrorTypeGet = (SearchErrorType) viewModelErrorType.get();
                        }
                }
        }
        // Writes come after all reads, and each uses the same mask as its read, so a view is
        // touched only when its value was re-read.
        if ((dirtyFlags & 0xc2L) != 0L) {
            BottomSheetExtensions.setBottomSheetState(this.linearLayout, viewModelBottomSheetStateGet);
        }
        // In the same 0xc0 group, a new view model both re-attaches the callback and hands the
        // model to the sapaInfo include.
        if ((dirtyFlags & 0xc0L) != 0L) {
            BottomSheetExtensions.addBottomSheetCallback2(this.linearLayout, viewModelBottomSheetCallBack);
            this.sapaInfo.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TrafficMapFragmentKt.setSapaDetailPageTab(this.tabLayout, viewModelTabListGet);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.searchStatus.setSearchStatus(viewModelSearchStateGet);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.searchStatus.setErrorType(viewModelErrorTypeGet);
        }
        // Only a full refresh sets the state flag. The constructor's invalidateAll() sets 0x80, so
        // the first pass sets it.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.searchStatus.setStateFlag(Boolean.TRUE);
        }
        // The includes' passes run on every pass, after this binding's writes, so values just set
        // on them, such as the view model or search status, are bound in this same pass.
        executeBindingsOn(sapaSummaryBinding);
        executeBindingsOn(sapaInfo);
        executeBindingsOn(searchStatus);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Accepts only id 142, the one setViewModel() notifies; any other id returns false.
            case 142: setViewModel((SapaInfoViewModel) variable); return true;
            default: return false;
        }
    }
}
