/*
 * Abstract binding for a bar chart card made of a legend, a header, a nested chart binding, icons,
 * min and max labels, a unit label and value, subtitle and footer texts. The views are fixed at
 * construction. The chart data, time and date strings, flags, counts, selected index and select
 * listener are public variables, written through abstract setters that a concrete subclass
 * implements, along with refreshView. The static inflate method goes through DataBindingUtil with
 * the card layout resource, which returns the binding tied to that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.data.BarData;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.TrafficForecastChartSelectLister;

import androidx.databinding.ViewDataBinding;

public abstract class TrafficForecastChartBinding  extends ViewDataBinding {
  /**
   * Set to 0 in the static initializer rather than at the declaration, so it is not a compile-time
   * constant, and other classes read its value at run time instead of inlining it.
   */
  public static final int NONE;

  public final View legendView;

  public final View chartHeader;

  public final TrafficJamForecastChartBinding chartContainer;

  public final Space spacer;

  public final ImageView upIcon;

  public final ImageView downIcon;

  public final ConstraintLayout chartLayout;

  public final View divider;

  public final TextView minValueText;

  public final TextView maxValueText;

  public final TextView unitText;

  public final ImageView infoIcon;

  public final TextView valueText;

  public final TextView subtitleText;

  public final TextView footerText;

  public BarData barData;

  public String dateLabel;

  public String endTime;

  /**
   * The enabled, highlighted, loading and showLabels flags are boxed Boolean, unlike the int
   * fields, so they can hold null, and unboxing a null one throws.
   */
  public Boolean enabled;

  public Boolean highlighted;

  public Boolean loading;

  public int maxCount;

  public Boolean showLabels;

  public int selectedIndex;

  public TrafficForecastChartSelectLister selectListener;

  public String startTime;

  public String title;

  public String unit;

  static {
    NONE = 0;
  }

  public TrafficForecastChartBinding(Object _bindingComponent, View _root, View legendView,
      View chartHeader, TrafficJamForecastChartBinding chartContainer, Space spacer,
      ImageView upIcon, ImageView downIcon, ConstraintLayout chartLayout,
      View divider, TextView minValueText, TextView maxValueText, TextView unitText,
      ImageView infoIcon, TextView valueText, TextView subtitleText, TextView footerText) {
    // Passes 1 as the local field count, reserving one slot for an observable value tracked by
    // ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.legendView = legendView;
    this.chartHeader = chartHeader;
    this.chartContainer = chartContainer;
    this.spacer = spacer;
    this.upIcon = upIcon;
    this.downIcon = downIcon;
    this.chartLayout = chartLayout;
    this.divider = divider;
    this.minValueText = minValueText;
    this.maxValueText = maxValueText;
    this.unitText = unitText;
    this.infoIcon = infoIcon;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setBarData(BarData barData);

  public abstract void setDateLabel(String dateLabel);

  public abstract void setEndTime(String endTime);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setHighlighted(Boolean highlighted);

  public abstract void setLoading(Boolean loading);

  public abstract void setMaxCount(int maxCount);

  public abstract void setShowLabels(Boolean showLabels);

  public abstract void setSelectedIndex(int selectedIndex);

  public abstract void setSelectListener(TrafficForecastChartSelectLister selectListener);

  public abstract void setStartTime(String startTime);

  public abstract void setTitle(String title);

  public abstract void setUnit(String unit);

  public abstract void refreshView();

  /**
   * With attachToRoot true, the inflated card is added to root. With false, root only supplies
   * layout params, and the caller must add the returned binding's root view itself.
   */
  public static TrafficForecastChartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.trafficmap.R.layout.layout_traffic_jam_forecast_bar_chart_card_view, root, attachToRoot);
  }
}
