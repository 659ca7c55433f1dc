/*
 * Abstract binding for the start item of a route summary. It holds the row's text and image views,
 * two included-layout bindings, and protected fields for the values that a concrete binding
 * displays. The constructor only stores view references, and all redraw logic sits behind the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

import binding.ContentsVerticalDividerBinding;

public abstract class RouteSummaryStartItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Until a setter runs, the int fields are 0, the booleans false and the String and Date fields
     * null, by Java field defaults.
     */
    protected int speedValue;

    protected String name;

    protected Date date;

    protected int distance;

    protected int count;

    protected String trafficInfo;

    protected boolean congested;

    protected String roadName;

    protected boolean highlighted;

    protected boolean expanded;

    protected int sapaCount;

    protected int textColor;

    /**
     * These view references are final and set once by the constructor, in the parameter order the
     * concrete binding passes them.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final ToggleIconBinding toggleIcon;
    public final View dividerView;
    public final TextView trafficInfoText;
    public final TextView textPoint;
    public final TextView distanceText;
    public final ImageView sapaIconImage;
    public final TextView roadNameText;
    public final ContentsVerticalDividerBinding dividerBinding;
  public RouteSummaryStartItemBinding(Object _bindingComponent, View _root, TextView titleText,TextView subtitleText,ToggleIconBinding toggleIcon,View dividerView,TextView trafficInfoText,TextView textPoint,TextView distanceText,ImageView sapaIconImage,TextView roadNameText,ContentsVerticalDividerBinding dividerBinding){
        // The 2 is the local field count handed to the superclass. toggleIcon and dividerBinding
        // are bindings of included layouts, not plain views.
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggleIcon = toggleIcon;
        this.dividerView = dividerView;
        this.trafficInfoText = trafficInfoText;
        this.textPoint = textPoint;
        this.distanceText = distanceText;
        this.sapaIconImage = sapaIconImage;
        this.roadNameText = roadNameText;
        this.dividerBinding = dividerBinding;
  }
  /**
   * Each setter has a matching field above, and the concrete binding decides which views a new
   * value redraws.
   */
  public abstract void setDate(Date date);
  public abstract void setCount(int count);
  public abstract void setHighlighted(boolean highlighted);
  public abstract void setSpeedValue(int speedValue);
  public abstract void setExpanded(boolean expanded);
  public abstract void setName(String name);
  public abstract void setTrafficInfo(String trafficInfo);
  public abstract void setDistance(int distance);
  public abstract void setRoadName(String roadName);
  public abstract void setSapaCount(int sapaCount);
  public abstract void setCongested(boolean congested);
  public abstract void setTextColor(int textColor);
}
