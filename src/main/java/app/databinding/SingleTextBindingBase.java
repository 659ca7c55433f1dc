/*
 * Abstract binding base with one TextView and a text field; it tracks no observable fields and
 * leaves setText to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
   public String mText;
   public final TextView textView;

   public SingleTextBindingBase(Object _bindingComponent, View _root, TextView textView) {
      super(_bindingComponent, _root, 0);
      this.textView = textView;
   }

   public abstract void setText(String text);
}
