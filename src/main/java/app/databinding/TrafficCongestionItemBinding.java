/*
 * Abstract binding for one traffic congestion item. It holds the current item in mItem, leaves
 * setItem() to a concrete binding, and reorders its constructor arguments for ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem;

public abstract class TrafficCongestionItemBinding extends androidx.databinding.ViewDataBinding {
  public static final int NO_ID = 0;

  public TrafficCongestionItem mItem;

  public TrafficCongestionItemBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(TrafficCongestionItem item);
}
