package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.trafficmap.presentation.widget.text.TimeTextViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * Shows a time as hour, hour unit, minute and minute unit views, all fed by one view model.
 */
public abstract class TimeTextBinding  extends ViewDataBinding {
  public final TextView hourText;

  public final TextView hourUnitText;

  public final TextView minuteText;

  public final TextView minuteUnitText;

  public TimeTextViewModel viewModel;

  public TimeTextBinding(Object _bindingComponent, View _root,
      TextView hourText, TextView hourUnitText, TextView minuteText, TextView minuteUnitText) {
    // Eight local fields are passed to the superclass.
    super(_bindingComponent, _root, 8);
    this.hourText = hourText;
    this.hourUnitText = hourUnitText;
    this.minuteText = minuteText;
    this.minuteUnitText = minuteUnitText;
  }

  public abstract void setViewModel(TimeTextViewModel viewModel);
}
