/*
 * Abstract binding for a label, value and unit text trio driven by one int variable that
 * subclasses set through setValue(). It observes nothing, so it passes 0 slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class HighwayGuidePointTextBinding extends androidx.databinding.ViewDataBinding {
  public int mLabelValue;
  public final TextView label;
  public final TextView value;
  public final TextView valueUnit;

  public HighwayGuidePointTextBinding(Object _bindingComponent, View _root,
      TextView label, TextView value, TextView valueUnit) {
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.value = value;
    this.valueUnit = valueUnit;
  }

  public abstract void setValue(int value);
}
