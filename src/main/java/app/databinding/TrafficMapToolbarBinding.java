/*
 * Abstract binding exposing a Toolbar and a viewModel field; subclasses implement setViewModel,
 * which takes a TrafficMapViewModel, and the super call declares 6 observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewModel;

abstract public class TrafficMapToolbarBinding extends androidx.databinding.ViewDataBinding {

  public TrafficMapToolbarBinding(Object _bindingComponent, View _root,
      Toolbar toolbar
  ) {
    super(_bindingComponent, _root, 6);
    this.toolbar = toolbar;
  }

  public final Toolbar toolbar;

  public abstract void setViewModel(TrafficMapViewModel viewModel);

  public ToolbarFreeWordViewModel viewModel;

}
