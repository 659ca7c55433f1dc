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
 * Passes viewModel.isSingleRoute to setVisibleIf on the root layout. Q() handles change notices
 * for that value in slot 0.
 */
public final class FareSearchBinding extends FareSearchDetailBinding4 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  static {
    sViewsWithIds.put(R.id.single_tab_layout, 1);
    sViewsWithIds.put(R.id.single_route_tab, 2);
    sViewsWithIds.put(R.id.fare_search_detail_page_fragment_container, 3);
  }

  public FareSearchBinding(@NonNull View root, @Nullable u4.f_2 bindingComponent) {
    this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FareSearchBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[3], (FrameLayout) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // lets the root view find this binding
    root.setTag(w4.a_2.dataBinding, this);
    N();
  }

  @Override
  public final boolean C() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // marks every binding as dirty
  @Override
  public final void N() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    S();
  }

  @Override
  public final boolean Q(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is isSingleRoute and must match the slot passed to X() in h().
            return onChangeViewModelIsSingleRoute((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks bit 0x1 and returns true; any other field id is ignored.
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
    g(142);
    S();
  }

  @Override
  public final void h() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    FareSearchDetailViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSingleRoute = null;
    java.lang.Boolean viewModelIsSingleRouteGetValue = null;

    // 0x7 covers isSingleRoute, viewModel and the null flag, and any of them makes h() re-read the
    // value.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.isSingleRoute
            viewModelIsSingleRoute = viewModel.isSingleRoute();
        }
        // Runs even when viewModelIsSingleRoute is null, which happens whenever viewModel is null.
        X(0, viewModelIsSingleRoute);

        if (viewModelIsSingleRoute != null) {
            viewModelIsSingleRouteGetValue = viewModelIsSingleRoute.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // viewModelIsSingleRouteGetValue stays null when the view model or its value is missing,
        // and that null reaches setVisibleIf unchanged.
        ViewUtilsKt.setVisibleIf(this.mboundView0, viewModelIsSingleRouteGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.isSingleRoute
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
