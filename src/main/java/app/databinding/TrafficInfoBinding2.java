package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

import binding.ContentsVerticalDividerBinding;

/**
 * Holds the views of a traffic info row and the last values given through the setters below, which
 * the concrete binding implements.
 */
public abstract class TrafficInfoBinding2 extends androidx.databinding.ViewDataBinding {

    public int mValue;

    public String mName;

    public Date mDate;

    public int mAmount;

    public int mCount;

    public String mDescription;

    public boolean mChecked;

    public String mLabel;

    public boolean mEnabled;

    public boolean mVisible;

    public int mPosition;

    public int mRank;

    public final TextView titleView;
    public final TextView subtitleView;
    public final ToggleIconBinding toggleIcon;
    public final View dividerView;
    public final TextView countView;
    public final TextView nameView;
    public final TextView dateView;
    public final ImageView iconView;
    public final TextView descriptionView;
    public final ContentsVerticalDividerBinding verticalDivider;
  public TrafficInfoBinding2(Object _bindingComponent, View _root, TextView titleView,TextView subtitleView,ToggleIconBinding toggleIcon,View dividerView,TextView countView,TextView nameView,TextView dateView,ImageView iconView,TextView descriptionView,ContentsVerticalDividerBinding verticalDivider){
        // The 2 is the local field count handed to the superclass. toggleIcon and verticalDivider
        // are bindings of included layouts, not plain views.
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toggleIcon = toggleIcon;
        this.dividerView = dividerView;
        this.countView = countView;
        this.nameView = nameView;
        this.dateView = dateView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.verticalDivider = verticalDivider;
  }
  /**
   * Each setter has a matching m-field above, and the concrete binding decides which views a new
   * value redraws.
   */
  public abstract void setDate(Date date);
  public abstract void setCount(int count);
  public abstract void setVisible(boolean visible);
  public abstract void setRank(int rank);
  public abstract void setEnabled(boolean enabled);
  public abstract void setName(String name);
  public abstract void setLabel(String label);
  public abstract void setPosition(int position);
  public abstract void setDescription(String description);
  public abstract void setValue(int value);
  public abstract void setChecked(boolean checked);
  public abstract void setAmount(int amount);
}
