/*
 * Abstract binding base that hands root, local field count and component to ViewDataBinding,
 * reordering them into the superclass's argument order.
 */
package app.databinding;

import android.view.View;

public abstract class EmptyLayoutBinding extends androidx.databinding.ViewDataBinding {
  public EmptyLayoutBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
