/*
 * Abstract binding for a facility item holding an icon and two Space views, with a
 * SapaFacilityItemViewModel variable that subclasses bind through setViewModel; the super call
 * declares 3 observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.SapaFacilityItemViewModel;

abstract public class SapaFacilityItemBinding extends androidx.databinding.ViewDataBinding {

  public SapaFacilityItemBinding(Object _bindingComponent, View _root,
      ImageView iconView, Space startSpacer, Space endSpacer
  ) {
    super(_bindingComponent, _root, 3);
    this.iconView = iconView;
    this.startSpacer = startSpacer;
    this.endSpacer = endSpacer;
  }

  public final ImageView iconView;

  public final Space startSpacer;

  public final Space endSpacer;

  public abstract void setViewModel(SapaFacilityItemViewModel viewModel);

  public SapaFacilityItemViewModel viewModel;

  public static final int DEFAULT_VALUE = 0;

}
