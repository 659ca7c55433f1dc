/*
 * Abstract binding base holding a traffic jam forecast view model. Concrete bindings implement
 * setViewModel, and the caller passes the observable field count to the superclass.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class TrafficJamForecastBindingBase extends ViewDataBinding {
   public TrafficJamForecastViewModel mViewModel;

   public abstract void setViewModel(TrafficJamForecastViewModel viewModel);

   public TrafficJamForecastBindingBase(View _root, int _localFieldCount, Object _bindingComponent) {
      super(_bindingComponent, _root, _localFieldCount);
   }
}
