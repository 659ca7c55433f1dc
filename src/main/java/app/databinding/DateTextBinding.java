/*
 * Abstract binding for a layout with a title text, a divider, a value text and a nested divider
 * binding. A concrete subclass implements the date, count and label setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import java.util.Date;

import binding.ContentsVerticalDividerBinding;
import androidx.databinding.ViewDataBinding;

public abstract class DateTextBinding  extends ViewDataBinding {
  public final View divider;

  public final TextView titleText;

  public final TextView valueText;

  public final ContentsVerticalDividerBinding model;

  public Date date;

  public String label;

  public DateTextBinding(Object _bindingComponent, View _root,
      TextView titleText, View divider, TextView valueText,
      ContentsVerticalDividerBinding model) {
    // Passes 1 as the local field count, so ViewDataBinding reserves one slot for an observable
    // value it tracks.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.divider = divider;
    this.valueText = valueText;
    this.model = model;
  }

  public abstract void setDate(Date date);

  public abstract void setCount(int count);

  public abstract void setLabel(String label);
}
