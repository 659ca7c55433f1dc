package app.databinding;

import android.view.View;

import u4.m_2;

/**
 * Adds nothing to the superclass; each subclass picks its own local field count.
 */
public abstract class ViewBindingBase2
    extends m_2 {
  public ViewBindingBase2(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }
}
