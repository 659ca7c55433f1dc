package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing to the superclass; each subclass picks its own local field count.
 */
public abstract class ViewBindingBase2
    extends ViewDataBinding {
  public ViewBindingBase2(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
