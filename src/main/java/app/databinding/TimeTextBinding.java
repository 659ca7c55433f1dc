package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.trafficmap.presentation.widget.text.TimeTextViewModel;

import u4.m_2;

/**
 * Shows a time split across separate am/pm, hour, minute and second views, all fed by one view
 * model.
 */
public abstract class TimeTextBinding  extends m_2 {
  public final TextView amPmText;

  public final TextView hourText;

  public final TextView minuteText;

  public final TextView secondText;

  public TimeTextViewModel viewModel;

  public TimeTextBinding(Object _bindingComponent, View _root,
      TextView amPmText, TextView hourText, TextView minuteText, TextView secondText) {
    // Eight local fields are passed to the superclass.
    super(_root, 8, _bindingComponent);
    this.amPmText = amPmText;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.secondText = secondText;
  }

  public abstract void setViewModel(TimeTextViewModel viewModel);
}
