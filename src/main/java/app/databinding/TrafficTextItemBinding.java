/*
 * Binds a title string and a subtitle string to two text views. Each setter stores its value,
 * marks its bit and requests a rebind, and executeBindings then writes only the texts whose bits
 * are set. No fields are observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Dirty bits are 1 for the subtitle, 4 for the title and 8 for the full rebind that invalidateAll() sets. executeBindings()
 * re-applies each text only when its own bit or bit 8 is set.
 */
public final class TrafficTextItemBinding extends TitleSubtitleBinding {

  public long dirtyFlags = -1L;

  public TrafficTextItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // Three slots are filled with no include or id tables: the root at 0 and the two text views at
    // 1 and 2.
    this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private TrafficTextItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    titleView.setTag(null);
    subtitleView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Needed so the first pass writes both texts, including a null value when a setter was never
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
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setTitle(String value) {
    this.title = value;
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    // 118 and 123 are the variable ids that setVariable maps to setTitle and setSubtitle.
    notifyPropertyChanged(118);
    requestRebind();
  }

  @Override
  public final void setSubtitle(String value) {
    this.subtitle = value;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(123);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String subtitle = this.subtitle;
    String title = this.title;
    // 0xc is 4 | 8 and 0x9 is 1 | 8. After only setSubtitle, dirtyFlags is 1: 1 & 0xc is 0, so the
    // title is left alone, while 1 & 0x9 is 1, so the subtitle is written.
    if (((dirtyFlags & 0xcL) != 0)) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(super.titleView, title);
    }
    if (((dirtyFlags & 0x9L) != 0)) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(super.subtitleView, subtitle);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 118: setTitle((String) variable); return true;
            case 123: setSubtitle((String) variable); return true;
            default: return false;
        }
    }
}
