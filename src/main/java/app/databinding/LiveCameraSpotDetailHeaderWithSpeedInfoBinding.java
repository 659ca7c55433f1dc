/*
 * Abstract binding for a live camera spot detail header with two text views and a
 * LiveCameraSpotDetailViewModel variable set by subclasses through setViewModel; the super call
 * declares 6 observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;

abstract public class LiveCameraSpotDetailHeaderWithSpeedInfoBinding extends androidx.databinding.ViewDataBinding {

  public LiveCameraSpotDetailHeaderWithSpeedInfoBinding(Object _bindingComponent, View _root,
      TextView primaryText, TextView secondaryText
  ) {
    super(_bindingComponent, _root, 6);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public final TextView primaryText;

  public final TextView secondaryText;

  public abstract void setViewModel(LiveCameraSpotDetailViewModel viewModel);

  public LiveCameraSpotDetailViewModel viewModel;

}
