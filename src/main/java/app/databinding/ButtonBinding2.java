package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import clicklistener.ClickListener;

/**
 * Binds text, enabledState and clickListener onto one button.
 */
public final class ButtonBinding2 extends ButtonBinding {
  /**
   * Starts at 0, and this constructor never calls N(), so nothing is pending until a setter or N()
   * sets a bit.
   */
  public long mDirtyFlags;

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
        // 0x8 is the null flag and is present in all three masks in h(), so a full pass sets the
        // enabled state, the listener and the text.
        mDirtyFlags = 0x8L;
    }
    S();
  }

  @Override
  public final boolean Q(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    g(9);
    S();
  }

  @Override
  public final void setEnabledState(boolean EnabledState) {
    this.mEnabledState = EnabledState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    g(21);
    S();
  }

  @Override
  public final void setClickListener(@Nullable ClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    g(86);
    S();
  }

  @Override
  public final void h() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean enabledState = mEnabledState;
    java.lang.String text = mText;
    ClickListener clickListener = mClickListener;

    // Each mask pairs one variable's bit with 0x8: 0x9 is enabledState, 0xc is clickListener and
    // 0xa is text.
    if ((dirtyFlags & 0x9L) != 0) {
        this.button.setEnabled(enabledState);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.button.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        v4.d_2.a(this.button, text);
    }
  }

  public ButtonBinding2(@Nullable Object bindingComponent, @NonNull View root, @NonNull Button button) {
    super(bindingComponent, root, button);
  }
  /* flag mapping
      flag 0 (0x1L): enabledState
      flag 1 (0x2L): text
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): null
    flag mapping end*/
}
