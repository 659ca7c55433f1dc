/*
 * Abstract binding for the route search date and time picker. It holds the date and time labels
 * and buttons, a tab layout with its pager, a time picker and the view model that a concrete
 * subclass stores through setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.presentation.datepicker.RouteSearchDateTimePickerViewModel;

public abstract class RouteSearchDateTimePickerBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned 0 in the static block below rather than at its declaration.
   */
  public static final int DEFAULT_VALUE;

  public RouteSearchDateTimePickerViewModel mViewModel;
  public final TextView dateLabel;
  public final ViewPager pager;
  public final TextView timeLabel;
  public final ImageButton dateButton;
  public final TextView tabLabel;
  public final ImageButton timeButton;
  public final TabLayout tabLayout;
  public final TimePicker timePicker;

  static {
    DEFAULT_VALUE = 0;
  }

  public RouteSearchDateTimePickerBinding(Object _bindingComponent, View _root,
      TextView dateLabel, ViewPager pager, TextView timeLabel,
      ImageButton dateButton, TextView tabLabel, ImageButton timeButton, TabLayout tabLayout,
      TimePicker timePicker) {
    // Reserves 4 observable slots for the subclass to register view model fields in.
    super(_bindingComponent, _root, 4);
    this.dateLabel = dateLabel;
    this.pager = pager;
    this.timeLabel = timeLabel;
    this.dateButton = dateButton;
    this.tabLabel = tabLabel;
    this.timeButton = timeButton;
    this.tabLayout = tabLayout;
    this.timePicker = timePicker;
  }

  public abstract void setViewModel(RouteSearchDateTimePickerViewModel viewModel);
}
