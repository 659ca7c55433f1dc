package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.data.BarData;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.TrafficForecastChartSelectLister;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the traffic forecast chart layout. Views are fixed at construction; the bound values
 * below change only through the abstract setters.
 */
public abstract class TrafficForecastChartBinding  extends ViewDataBinding {
  /**
   * Always 0; it is assigned once in the static block.
   */
  public static final int NONE;

  public final View chartHeader;

  public final View chartBackground;

  public final TrafficForecastChartIncludeBinding chartInclude;

  public final Space bottomSpace;

  public final ImageView previousImage;

  public final ImageView nextImage;

  public final ConstraintLayout chartContainer;

  public final View chartDivider;

  public final TextView dateLabelText;

  public final TextView startTimeText;

  public final TextView endTimeText;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView unitText;

  public final TextView noteText;

  public BarData barData;

  public String dateLabel;

  public String endTime;

  /**
   * Boolean wrappers can be null as well as true or false, so code reading these flags must handle
   * the unset case.
   */
  public Boolean enabled;

  public Boolean highlighted;

  public Boolean loading;

  /**
   * Both int fields start at 0 until a setter runs, so 0 cannot be told apart from "not yet set".
   */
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

  /**
   * Argument order must match the parameter list; each view lands in the same-named field.
   */
  public TrafficForecastChartBinding(Object _bindingComponent, View _root, View chartHeader,
      View chartBackground, TrafficForecastChartIncludeBinding chartInclude, Space bottomSpace,
      ImageView previousImage, ImageView nextImage, ConstraintLayout chartContainer,
      View chartDivider, TextView dateLabelText, TextView startTimeText, TextView endTimeText,
      ImageView iconImage, TextView titleText, TextView unitText, TextView noteText) {
    // The superclass receives a local field count of 1 for this binding.
    super(_bindingComponent, _root, 1);
    this.chartHeader = chartHeader;
    this.chartBackground = chartBackground;
    this.chartInclude = chartInclude;
    this.bottomSpace = bottomSpace;
    this.previousImage = previousImage;
    this.nextImage = nextImage;
    this.chartContainer = chartContainer;
    this.chartDivider = chartDivider;
    this.dateLabelText = dateLabelText;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.unitText = unitText;
    this.noteText = noteText;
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
}
