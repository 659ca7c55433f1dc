/*
 * Binding base for a layout whose only named child is a ConstraintLayout Flow helper; it tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;

import androidx.databinding.ViewDataBinding;

public abstract class FlowBindingBase extends ViewDataBinding {
   public final Flow flow;

   public FlowBindingBase(Object _bindingComponent, View _root, Flow flow) {
      super(_bindingComponent, _root, 0);
      this.flow = flow;
   }
}
