/*
 * Abstract binding for a single title text view, with setText() left to a concrete binding and a
 * static inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleTextBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  public final TextView titleView;

  public String mText;

  public TitleTextBinding(Object _bindingComponent, View _root, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setText(String text);

    /**
     * Inflates layout_live_camera_spot_list_header with the default binding component and returns
     * the result typed as this binding. attachToRoot decides whether the new view is added to
     * root.
     */
    public static TitleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<TitleTextBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.layout_live_camera_spot_list_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
