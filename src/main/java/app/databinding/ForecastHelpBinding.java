/*
 * Binds a static help layout with no variables; its only work is to give the text view a ripple
 * background built from two color resources and a corner dimension. The constructor maps four
 * views, passes the text view at index 1 to the superclass and calls invalidateAll().
 * executeBindings() applies the background whenever bit 0x1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.R;

public final class ForecastHelpBinding extends PlainTextBinding {
  /**
   * Indices 2 and 3 are the title and image views; index 0 is the root and index 1 is the text
   * view.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * -1 keeps hasPendingBindings() true until the first executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(R.id.traffic_forecast_help_title, 2);
    sViewsWithIds.put(R.id.traffic_forecast_help_image, 3);
  }

  public ForecastHelpBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ForecastHelpBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textView.setTag(null);
    // lets the root view find this binding
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        // 0x1 is the only flag and maps to null because nothing here is variable, so executeBindings() does work
        // only after invalidateAll().
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so there is never a change to record.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
        TextView textView = this.textView;
        // Colors are resolved against the text view, and getDimension() returns the radius already
        // converted to pixels, as a float.
        ViewUtilsKt.setRippleBackground(textView, androidx.databinding.ViewDataBinding.getColorFromResource(textView, R.color.app_main_color), androidx.databinding.ViewDataBinding.getColorFromResource(this.textView, R.color.transparent), this.textView.getResources().getDimension(R.dimen.live_camera_button_radius));
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
