package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.trafficmap.presentation.widget.text.TimeTextViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * Shows a time split across separate am/pm, hour, minute and second views, all fed by one view
 * model.
 */
public abstract class TimeTextBinding  extends ViewDataBinding {
  public final TextView amPmText;

  public final TextView hourText;

  public final TextView minuteText;

  public final TextView secondText;

  public TimeTextViewModel viewModel;

  public TimeTextBinding(Object _bindingComponent, View _root,
      TextView amPmText, TextView hourText, TextView minuteText, TextView secondText) {
    // Eight local fields are passed to the superclass.
    super(_bindingComponent, _root, 8);
    this.amPmText = amPmText;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.secondText = secondText;
  }

  public abstract void setViewModel(TimeTextViewModel viewModel);
}
