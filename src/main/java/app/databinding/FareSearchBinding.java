/*
 * Shows or hides the root ConstraintLayout according to the current value of a
 * FareSearchDetailViewModel's isSingleRoute LiveData. The constructor maps four views, hands two
 * FrameLayouts to the superclass and calls invalidateAll(). After that, setViewModel() and
 * LiveData change notices OR bits into mDirtyFlags and request a rebind. executeBindings() takes
 * and clears those bits under the lock, reads the LiveData again through the view model,
 * re-registers it in slot 0 and passes its value to setVisibleIf.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailViewModel;

/**
 * Passes viewModel.isSingleRoute to setVisibleIf on the root layout. onFieldChange() handles change notices
 * for that value in slot 0.
 */
public final class FareSearchBinding extends FragmentFareSearchDetailSingleRouteLayoutBinding {
  /**
   * Maps view ids to indices in the array that mapBindings() builds; index 0 is the root, so these
   * ids fill indices 1 to 3 of the four slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, with all bits set, so hasPendingBindings() is true before invalidateAll()
   * narrows the flags to 0x4.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  static {
    sViewsWithIds.put(R.id.single_tab_layout, 1);
    sViewsWithIds.put(R.id.single_route_tab, 2);
    sViewsWithIds.put(R.id.fare_search_detail_page_fragment_container, 3);
  }

  public FareSearchBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FareSearchBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    // bindings[3] (the page fragment container) and bindings[1] (the tab layout) go to the
    // superclass in that order; index 2 is mapped but not kept in a field here.
    super(bindingComponent, root, (FrameLayout) bindings[3], (FrameLayout) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // lets the root view find this binding
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets 0x4, which falls inside the 0x7 mask, so the first executeBindings() reads
    // isSingleRoute and sets visibility even before setViewModel() is called.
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

  // marks every binding as dirty
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is isSingleRoute and must match the slot passed to updateLiveDataRegistration() in executeBindings().
            return onChangeViewModelIsSingleRoute((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 records a change, as bit 0x1; any other fieldId returns false and leaves
   * mDirtyFlags as it was.
   */
  private boolean onChangeViewModelIsSingleRoute(androidx.lifecycle.LiveData ViewModelIsSingleRoute, int fieldId) {
    switch (fieldId) {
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
  public final void setViewModel(@Nullable FareSearchDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // 142 is the same id that setVariable() maps to setViewModel().
    notifyPropertyChanged(142);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    FareSearchDetailViewModel viewModel = mViewModel;
    // Stays null when viewModel is null, and updateLiveDataRegistration() is still called with
    // null, so slot 0 follows whatever the current view model provides.
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSingleRoute = null;
    java.lang.Boolean viewModelIsSingleRouteGetValue = null;

    // 0x7 covers isSingleRoute, viewModel and the null flag, and any of them makes executeBindings() re-read the
    // value.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.isSingleRoute
            viewModelIsSingleRoute = viewModel.isSingleRoute();
        }
        updateLiveDataRegistration(0, viewModelIsSingleRoute);

        if (viewModelIsSingleRoute != null) {
            // getValue() returns null before the LiveData holds a value, and that null Boolean
            // goes on to setVisibleIf unchanged.
            viewModelIsSingleRouteGetValue = viewModelIsSingleRoute.getValue();
        }
    }
    // Uses the same mask as the read above. Example: setViewModel() alone gives dirtyFlags 0x2,
    // 0x2 & 0x7 is non-zero, so the value is read and applied in the same pass.
    if ((dirtyFlags & 0x7L) != 0) {
        ViewUtilsKt.setVisibleIf(this.mboundView0, viewModelIsSingleRouteGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.isSingleRoute
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((FareSearchDetailViewModel) variable); return true;
            default: return false;
        }
    }
}
