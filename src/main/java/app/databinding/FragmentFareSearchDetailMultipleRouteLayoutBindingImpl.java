/*
 * Keeps a fare-search detail screen's tab layout and container in step with a
 * FareSearchDetailViewModel. setViewModel stores the model and sets bit 0x8. executeBindings then
 * reads isSingleRoute, routeCount and initialTabPosition as LiveData and registers each in slots 0
 * to 2, so onFieldChange can set that value's own bit when it changes. Each output is guarded by a
 * mask, so a change to one LiveData re-runs only the outputs that read it. Dirty bits are updated
 * under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailViewModel;

/**
 * Dirty bits are 0x1 isSingleRoute, 0x2 routeCount, 0x4 initialTabPosition, 0x8 viewModel, and
 * 0x10 for a full rebind set by invalidateAll.
 */
public final class FragmentFareSearchDetailMultipleRouteLayoutBindingImpl extends FragmentFareSearchDetailMultipleRouteLayoutBinding {
    /**
     * Maps the pager, found by id, to slot 2; slot 0 is the container and slot 1 the tab layout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.fare_search_detail_pager, 2);
    }

    public FragmentFareSearchDetailMultipleRouteLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent component) {
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 3, null, viewIdToIndex));
    }

    // The views are mapped once and handed to the superclass.
    private FragmentFareSearchDetailMultipleRouteLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        super(component, root, (ViewPager2) bindings[2], (TabLayout) bindings[1]);
        this.tabLayout.setTag(null);
        container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public final ConstraintLayout container;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is kept; because 0x10 is part of 0x19, 0x1e and 0x18, the
            // next pass refreshes all three outputs and the listener.
            dirtyFlags = 1L << 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // The index matches the slot number passed to updateLiveDataRegistration in executeBindings: 0 isSingleRoute, 1 routeCount, 2
        // initialTabPosition. An unknown index returns false.
        switch (index) {
            case 0:
                return onChangeViewModelIsSingleRoute((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeViewModelRouteCount((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeViewModelInitialTabPosition((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsSingleRoute(androidx.lifecycle.LiveData object, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which the base class takes as a request to
        // rebind; any other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRouteCount(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInitialTabPosition(androidx.lifecycle.LiveData object, int fieldId) {
        // Bit 0x4 falls in mask 0x1e, so a new initial tab position also re-reads routeCount and
        // reapplies both values to the tab layout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(FareSearchDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in every mask checked in executeBindings, so a new view model rebinds all three
            // outputs.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean viewModelIsSingleRoute = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSingleRoute_s = null;
        java.lang.Integer viewModelInitialTabPosition_e = null;
        java.lang.Integer viewModelRouteCount_e = null;
        int viewModelRouteCount = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRouteCount_s = null;
        int viewModelInitialTabPosition = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelInitialTabPosition_s = null;
        com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailViewModel viewModel = this.viewModel;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelRouteSummaryTabListener = null;
        java.lang.Boolean viewModelIsSingleRoute_e = null;

        // 0x1f is the union of every bit, so any dirty state enters this block; a pass with no
        // bits set reads nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSingleRoute
                        viewModelIsSingleRoute_s = viewModel.isSingleRoute();
                    }
                    // Registered even when viewModel is null; the null LiveData then takes slot 0,
                    // and the previous model's LiveData no longer reaches onFieldChange.
                    updateLiveDataRegistration(0, viewModelIsSingleRoute_s);


                if (viewModelIsSingleRoute_s != null) {
                    // read viewModel.isSingleRoute's current value
                    viewModelIsSingleRoute_e = viewModelIsSingleRoute_s.getValue();
                }


                // unbox the value, then negate it
                viewModelIsSingleRoute = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSingleRoute_e);
                // Example: isSingleRoute holding true gives false here, so setVisibleIf receives
                // false; a null value or null LiveData unboxes to false and becomes true.
                viewModelIsSingleRoute = !viewModelIsSingleRoute;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.routeCount
                        viewModelRouteCount_s = viewModel.getRouteCount();
                        // read viewModel.initialTabPosition
                        viewModelInitialTabPosition_s = viewModel.getInitialTabPosition();
                    }
                    // Both LiveData are re-registered together whenever either of their bits, the
                    // model bit or the full bit is set, keeping slots 1 and 2 tied to the current
                    // model.
                    updateLiveDataRegistration(1, viewModelRouteCount_s);
                    updateLiveDataRegistration(2, viewModelInitialTabPosition_s);


                if (viewModelRouteCount_s != null) {
                    // read viewModel.routeCount's current value
                    viewModelRouteCount_e = viewModelRouteCount_s.getValue();
                }
                if (viewModelInitialTabPosition_s != null) {
                    // read viewModel.initialTabPosition's current value
                    viewModelInitialTabPosition_e = viewModelInitialTabPosition_s.getValue();
                }


                // unbox both values
                viewModelRouteCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRouteCount_e);
                // safeUnbox turns a missing value into 0, so a model with no route count yet still
                // calls setFareSearchDetailRouteTab with 0 and 0.
                viewModelInitialTabPosition = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitialTabPosition_e);
            }
            // The listener is not LiveData, so it is read only when the model itself changes or on
            // a full rebind; a later change to what this getter returns is not observed.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.routeSummaryTabListener
                        viewModelRouteSummaryTabListener = viewModel.getRouteSummaryTabListener();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            app.ui.bindings.TabLayoutExtensions.addTabSelectedListenerOnLayout(this.tabLayout, viewModelRouteSummaryTabListener);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example: dirtyFlags of 0x2 from a routeCount change matches 0x1e but neither 0x18
            // nor 0x19, so only this call runs, with both values freshly read.
            com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailFragmentBindingAdapterExtKt.setFareSearchDetailRouteTab(this.tabLayout, viewModelRouteCount, viewModelInitialTabPosition);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Skipped on route count or tab position changes, because 0x19 holds only the
            // isSingleRoute, model and full bits.
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.container, viewModelIsSingleRoute);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any object that is not a FareSearchDetailViewModel throws ClassCastException here;
            // unknown ids return false, which tells the caller the variable is not part of this
            // layout.
            case 142: setViewModel((FareSearchDetailViewModel) variable); return true;
            default: return false;
        }
    }
}
