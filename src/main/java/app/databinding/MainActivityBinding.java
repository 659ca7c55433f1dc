/*
 * Binds the root view model to the main screen. The bottom navigation view follows the model's
 * showMainMenu flag, and an included banner binding is rebound along with it. setViewModel() or a
 * change of the observed flag sets a dirty bit, and requestRebind() schedules executeBindings().
 * That pass re-reads the flag, re-registers its listener and pushes visibility, then runs the
 * banner's own pass. The include also receives each invalidateAll() call and the lifecycle owner,
 * and its pending work counts toward hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentContainerView;

import app.ui.bindings.ViewUtilsKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sysazo.local.trafficmap.R;

import app.root.RootViewModel;

public final class MainActivityBinding extends BottomNavigationBinding {

    /**
     * These tables tell mapBindings() where to put views. The include on view 0 lands in slot 2
     * and the six views with ids land in slots 3 to 8, which gives the nine slots the private
     * constructor casts.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_event_promote_banner"}, new int[] {2}, new int[] {R.layout.layout_event_promote_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.map_fragment, 4);
        sViewsWithIds.put(R.id.soldavio_fragment, 5);
        sViewsWithIds.put(R.id.my_nav_host_fragment, 6);
        sViewsWithIds.put(R.id.opening_panel_fragment, 7);
        sViewsWithIds.put(R.id.course_select_fragment, 8);
    }

    public long mDirtyFlags = -1L;

    public MainActivityBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (BottomNavigationView) bindings[1],
                (TrafficJamItemBindingBase) bindings[2]);
        // Type checks of the mapped views that have no binding fields
        FragmentContainerView courseSelectFragment = (FragmentContainerView) bindings[8];
        FragmentContainerView mapFragment = (FragmentContainerView) bindings[4];
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[6];
        FragmentContainerView soldaVioFragment = (FragmentContainerView) bindings[5];
        FragmentContainerView openingPanelFragment = (FragmentContainerView) bindings[7];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[3];
        this.bottomNavigationView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.eventSelected != null) {
            // The null check only guards this back-link. hasPendingBindings(), invalidateAll(), setLifecycleOwner() and executeBindings() call eventSelected
            // without checks, so it must exist.
            setContainedBinding(this.eventSelected);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checks its own flags under the lock first, then asks the include outside the lock.
        if (eventSelected.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of mask 0xd in executeBindings(), so this bit alone refreshes visibility.
            mDirtyFlags = 0x8L;
        }
        // Invalidates the banner include as well, so one call refreshes both layouts.
        eventSelected.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the second argument given to updateRegistration() in executeBindings(): 0 is showMainMenu and 1 is the
        // banner include. Any fieldId other than 0 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMainMenu((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIncludedBanner((TrafficJamItemBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 falls inside mask 0xd, so toggling showMainMenu makes the next pass re-read it and
     * update visibility.
     */
    private boolean onChangeViewModelShowMainMenu(ObservableBoolean showMainMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBanner(TrafficJamItemBindingBase banner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies outside 0xd, so a banner change triggers no rebinding here. Only
                    // executeBindingsOn(eventSelected) in executeBindings() handles it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included banner observe with the same lifecycle as this
        // binding.
        eventSelected.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(RootViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 lies inside mask 0xd, so a new view model makes the next pass re-read
            // showMainMenu.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so bits set while
            // binding is running stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RootViewModel viewModel = mViewModel;
        long viewModelDirtyFlags = dirtyFlags & 0xdL;
        boolean viewModelShowMainMenuGet = false;

        if (viewModelDirtyFlags != 0L) {
                ObservableBoolean viewModelShowMainMenu = null;
                if (viewModel != null) {
                    // read viewModel.showMainMenu
                    viewModelShowMainMenu = viewModel.showMainMenu;
                }
                // Registering before reading moves the slot 0 listener to the current
                // ObservableBoolean. With a null view model, the old registration is dropped.
                updateRegistration(0, viewModelShowMainMenu);

                // Example: with a null viewModel the flag stays false, so setVisibleIf() receives
                // false. Only a non-null ObservableBoolean can supply true.
                if (viewModelShowMainMenu != null) {
                    viewModelShowMainMenuGet = viewModelShowMainMenu.get();
                }
        }
        if (viewModelDirtyFlags != 0L) {
            ViewUtilsKt.setVisibleIf(this.bottomNavigationView, viewModelShowMainMenuGet);
        }
        // Runs on every pass, whatever bits were set, so the banner's own pending bindings are
        // flushed here.
        executeBindingsOn(eventSelected);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 142 is the id that setViewModel() announces through notifyPropertyChanged(). Other
            // ids return false so the caller knows the variable is not bound here.
            case 142: setViewModel((RootViewModel) variable); return true;
            default: return false;
        }
    }
}
