package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleTextBinding extends u4.m_2 {

  public static final int NO_ID = 0;

  public final TextView titleView;

  public String mText;

  public TitleTextBinding(Object _bindingComponent, View _root, TextView titleView) {
    super(_root, 0, _bindingComponent);
    this.titleView = titleView;
  }

  public abstract void setText(String text);
}
