/*
 * Shows or hides an image according to a checked flag. setChecked stores the value, marks a bit
 * and requests a rebind, and executeBindings applies the flag to the image's visibility. No fields
 * are observed, so onFieldChange returns false for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.R;

/**
 * Dirty bits are 1 for checked and 2 for the full rebind that invalidateAll() sets. Only the image's
 * visibility is bound.
 */
public final class FunctionDescriptionBinding extends CheckableImageBinding {

  /**
   * The description view at slot 2 is located by id; the constructor reads it, but no value is
   * bound to it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds
        .put(R.id.function_description, 2);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  public long dirtyFlags = -1L;

  public FunctionDescriptionBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // There are three slots: the root at 0, the image at 1 and the description at 2.
    this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3
        , null, sViewsWithIds));
  }

  private FunctionDescriptionBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objects) {
    super(root, ((ImageView) objects[1]), bindingComponent);
    TextView descriptionView = (TextView) objects[2];

    this.imageView.setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Needed so the first pass applies the initial checked value, even if setChecked is never
    // called.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void setChecked(boolean checked) {
    this.checked = checked;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // 28 is the variable id that setVariable maps to setChecked.
    notifyPropertyChanged(28);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean checked = this.checked;
    // The mask 0x3 covers the checked bit and the full rebind. For example, after only setChecked
    // dirtyFlags is 1, and 1 & 0x3 is non-zero.
    if (((dirtyFlags & 0x3L) != 0)) {
      ViewUtilsKt.setVisibleIf(this.imageView, checked);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // safeUnbox turns a null Boolean into false, so passing null hides the image.
            case 28: setChecked(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            default: return false;
        }
    }
}
