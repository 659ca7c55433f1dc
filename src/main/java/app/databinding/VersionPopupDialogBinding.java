/*
 * Concrete binding for a version popup with a ScrollView root, cancel and open buttons, an image,
 * a title and a description. The constructor maps the views into a six-slot array, passes both
 * buttons to VersionPopupBinding, registers itself on the root view and calls invalidateAll.
 * dirtyFlags is shared under the binding's lock: invalidateAll sets bit 0 and requests a rebind,
 * hasPendingBindings reads it, and executeBindings takes and clears it, then gives both buttons
 * ripple backgrounds from color and dimension resources. setVariable and onFieldChange both return
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sysazo.local.trafficmap.R;

import app.ui.bindings.ViewUtilsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class VersionPopupDialogBinding extends VersionPopupBinding {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  // Bit 0 marks a pending rebind
  public long dirtyFlags = -1L;

  static {
    // Indices 0, 1 and 2 hold the root and the two buttons, so these ids start at 3.
    viewIdToIndex.put(R.id.dialog_version_popup_image, 3);
    viewIdToIndex.put(R.id.dialog_version_popup_title, 4);
    viewIdToIndex.put(R.id.dialog_version_popup_description, 5);
  }

  public VersionPopupDialogBinding(View view, DataBindingComponent component) {
    // The count 6 must exceed the highest index in viewIdToIndex, which is 5, or mapBindings has
    // no slot for the description.
    this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, viewIdToIndex));
  }

  private VersionPopupDialogBinding(View view, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, view, (Button)bindings[1], (Button)bindings[2]);
    TextView description = (TextView)bindings[5];
    ImageView image = (ImageView)bindings[3];
    TextView title = (TextView)bindings[4];
    cancelButton.setTag(null);
    openButton.setTag(null);
    ((ScrollView)bindings[0]).setTag(null);
    // Stores this binding on the root view under the R.id.dataBinding key.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks bit 0 dirty so the first executeBindings() sets both button backgrounds.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1 before the constructor's
      // invalidateAll replaces it with 1.
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing inside the lock and applying outside it keeps a concurrent invalidateAll() from being wiped
    // out.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The cancel button gets the main color and then white as its two colors, while the open
      // button gets the main color for both; both use the same radius dimension.
      ViewUtilsKt.setRippleBackground(cancelButton, ViewDataBinding.getColorFromResource(cancelButton, R.color.app_main_color),
          ViewDataBinding.getColorFromResource(cancelButton, R.color.guideline_contents_color_white),
          cancelButton.getResources().getDimension(R.dimen.version_popup_button_radius));
      ViewUtilsKt.setRippleBackground(openButton, ViewDataBinding.getColorFromResource(openButton, R.color.app_main_color),
          ViewDataBinding.getColorFromResource(openButton, R.color.app_main_color),
          openButton.getResources().getDimension(R.dimen.version_popup_button_radius));
    }
  }

    /**
     * Returns false for every variable id, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
