package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bindings.ViewUtilsKt;

/**
 * Binds loading, visible, enabled and clickHandler into a panel. Each setter ORs its own bit into
 * mDirtyFlags, and executeBindings() updates only the views whose mask meets a set bit.
 */
public final class SpotDetailPanelBinding extends ProgressButtonBinding {
  /**
   * Starts at -1, with all bits set, so the binding counts as dirty before invalidateAll() narrows it to 0x10.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final TextView titleView;
  @NonNull
  public final View mboundView2;
  @NonNull
  public final TextView subtitleView;

  public SpotDetailPanelBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // The private constructor reads bindings[0] to bindings[6], so the array must hold at least 7
    // entries.
    this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private SpotDetailPanelBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[6], (TextView) bindings[5], (ProgressBar) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.subtitleView = (TextView) bindings[4];
    this.subtitleView.setTag(null);
    this.actionButton.setTag(null);
    this.messageView.setTag(null);
    this.progressBar.setTag(null);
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
        // 0x10 is the null flag. Every mask in executeBindings() includes it, so this forces a refresh of all
        // views.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setLoading(boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    requestRebind();
  }

  @Override
  public final void setEnabled(boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(50);
    requestRebind();
  }

  @Override
  public final void setVisible(boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }

  @Override
  public final void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.clickListener = ClickHandler;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(88);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Read and clear under the same lock the setters use, so a bit set while executeBindings() runs is kept
        // for the next pass.
        mDirtyFlags = 0;
    }
    boolean loading = this.loading;
    boolean visible = this.visible;
    boolean enabled = this.enabled;
    View.OnClickListener clickHandler = clickListener;
    boolean enabledNullBool = false;
    boolean visibleNullEnabledBoolean = false;

    // 0x15 covers loading, enabled and the null flag because the button and message depend on both
    // values. Example: loading true and enabled false passes true; enabled true passes false
    // whatever loading is.
    if ((dirtyFlags & 0x15L) != 0) {
        enabledNullBool = !enabled;
        if ((dirtyFlags & 0x15L) != 0) {
            if (enabledNullBool) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // shown only while loading and not enabled
        if (enabledNullBool) {
            visibleNullEnabledBoolean = loading;
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {
        ViewUtilsKt.setVisibleIf(this.titleView, visible);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        ViewUtilsKt.setVisibleIf(this.mboundView2, enabled);
        ViewUtilsKt.setVisibleIf(this.subtitleView, enabled);
        ViewUtilsKt.setVisibleIf(this.progressBar, enabled);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.actionButton.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        ViewUtilsKt.setVisibleIf(this.actionButton, visibleNullEnabledBoolean);
        ViewUtilsKt.setVisibleIf(this.messageView, visibleNullEnabledBoolean);
    }
  }
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): visible
      flag 2 (0x4L): enabled
      flag 3 (0x8L): clickHandler
      flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 49: setLoading(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 50: setEnabled(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 61: setVisible(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 88: setClickHandler((View.OnClickListener) variable); return true;
            default: return false;
        }
    }
}
