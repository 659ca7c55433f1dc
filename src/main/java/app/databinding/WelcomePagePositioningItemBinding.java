/*
 * Abstract binding with no views or variables of its own; its constructor reorders its arguments
 * into ViewDataBinding's component, root, count order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomePagePositioningItemBinding
    extends ViewDataBinding {
  public WelcomePagePositioningItemBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
