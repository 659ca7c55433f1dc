package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


/**
 * Binds text, enabledState and clickListener onto one button.
 */
public final class ButtonBindingImpl extends ButtonBinding {
  /**
   * Starts at 0, and this constructor never calls invalidateAll(), so nothing is pending until a setter or invalidateAll()
   * sets a bit.
   */
  public long mDirtyFlags;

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
        // 0x8 is the null flag and is present in all three masks in executeBindings(), so a full pass sets the
        // enabled state, the listener and the text.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void setEnabledState(boolean EnabledState) {
    this.mEnabledState = EnabledState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    requestRebind();
  }

  @Override
  public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(86);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean enabledState = mEnabledState;
    java.lang.String text = mText;
    View.OnClickListener clickListener = mClickListener;

    // Each mask pairs one variable's bit with 0x8: 0x9 is enabledState, 0xc is clickListener and
    // 0xa is text.
    if ((dirtyFlags & 0x9L) != 0) {
        this.button.setEnabled(enabledState);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.button.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, text);
    }
  }

  public ButtonBindingImpl(@Nullable Object bindingComponent, @NonNull View root, @NonNull Button button) {
    super(bindingComponent, root, button);
  }
  /* flag mapping
      flag 0 (0x1L): enabledState
      flag 1 (0x2L): text
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9: setText((java.lang.String) variable); return true;
            case 21: setEnabledState(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            default: return false;
        }
    }
}
