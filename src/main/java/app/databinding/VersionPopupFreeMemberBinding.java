/*
 * Concrete binding for the free-member version popup: a ScrollView root, cancel and open buttons,
 * an image, a description and two message texts. The constructor maps the views into a seven-slot
 * array, passes both buttons to VersionPopupBinding, registers itself on the root view and marks
 * everything dirty. dirtyFlags, guarded by the binding's lock, links invalidateAll,
 * hasPendingBindings and executeBindings. Only bit 0 is ever tested, and when it is set both
 * buttons get ripple backgrounds.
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

public final class VersionPopupFreeMemberBinding extends VersionPopupBinding {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  // Bit 0 marks a pending rebind
  public long dirtyFlags = -1L;

  static {
    // Indices 0 to 2 are the root and the two buttons, so ids begin at 3. The last entry reaches
    // 6, which is why mapBindings is given a count of 7.
    viewIdToIndex.put(R.id.dialog_version_popup_free_member_image, 3);
    viewIdToIndex.put(R.id.dialog_version_popup_free_member_description, 4);
    viewIdToIndex.put(R.id.dialog_version_popup__free_member_message1, 5);
    viewIdToIndex.put(R.id.dialog_version_popup_free_member_message2, 6);
  }

  public VersionPopupFreeMemberBinding(View view, DataBindingComponent component
      ) {
    this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, viewIdToIndex));
  }

  private VersionPopupFreeMemberBinding(View view, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, view, (Button)bindings[1], (Button)bindings[2]);
    TextView description = (TextView)bindings[4];
    ImageView image = (ImageView)bindings[3];
    TextView message1 = (TextView)bindings[5];
    TextView message2 = (TextView)bindings[6];
    cancelButton.setTag(null);
    openButton.setTag(null);
    ((ScrollView)bindings[0]).setTag(null);
    // Stores this binding on the root view under the R.id.dataBinding key, where getTag with that
    // key can return it.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets dirty bit 0 and calls requestRebind, so the first executeBindings() applies the button backgrounds.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Both the initial -1 and the 1 written by invalidateAll count as pending; only
      // executeBindings puts it back to 0.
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
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step, then touches the views after releasing the
    // lock. An invalidateAll arriving in between then sets a fresh bit for the next pass instead
    // of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Each button passes one color resource twice, cancel_btn_color for the cancel button and
      // open_btn_color for the open button, along with the shared popup button radius.
      ViewUtilsKt.setRippleBackground(cancelButton, ViewDataBinding.getColorFromResource(cancelButton, R.color.cancel_btn_color),
          ViewDataBinding.getColorFromResource(cancelButton, R.color.cancel_btn_color),
          cancelButton.getResources().getDimension(R.dimen.version_popup_button_radius));
      ViewUtilsKt.setRippleBackground(openButton, ViewDataBinding.getColorFromResource(openButton, R.color.open_btn_color),
          ViewDataBinding.getColorFromResource(openButton, R.color.open_btn_color),
          openButton.getResources().getDimension(R.dimen.version_popup_button_radius));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
