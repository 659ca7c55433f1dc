/*
 * Abstract binding for a date row that holds a date text, an icon and a status text, plus date,
 * index and label variables whose setters subclasses implement; the super call declares no
 * observed local fields, since it passes 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

abstract public class DateInfoBinding extends androidx.databinding.ViewDataBinding {

  public DateInfoBinding(Object _bindingComponent, View _root,
      TextView dateText, ImageView iconView, TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.dateText = dateText;
    this.iconView = iconView;
    this.statusText = statusText;
  }

  public final TextView dateText;

  public final ImageView iconView;

  public final TextView statusText;

  public abstract void setDate(Date date);

  public Date date;

  public abstract void setIndex(int index);

  public int index;

  public abstract void setLabel(String label);

  public String label;

}
