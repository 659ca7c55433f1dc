/*
 * Abstract binding for one highway guide point list item. It keeps the item's icons, name texts
 * and layouts together with three included bindings for distance, detail text and traffic info,
 * and a concrete subclass implements setViewModel() to push the item view model into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayGuidePointItemViewModel;

public abstract class HighwayGuidePointItemBinding extends androidx.databinding.ViewDataBinding {
  public HighwayGuidePointItemViewModel mViewModel;
  public final ImageView icon;
  /**
   * Typed as IntTextPairBinding, the base that HighwayModeDistanceBinding extends, so callers set
   * the distance through setValue(int) without knowing the concrete class.
   */
  public final IntTextPairBinding includedDistance;
  public final ConstraintLayout itemRoot;
  public final ConstraintLayout itemContent;
  public final TextView name;
  public final TextView nameSupplement;
  public final ImageView shieldIcon;
  public final HighwayGuidePointTextBinding includedDetail;
  public final ConstraintLayout itemFooterRoot;
  public final HighwayModeGuidePointTrafficInfoBinding includedTrafficInfo;

  public HighwayGuidePointItemBinding(Object _bindingComponent, View _root,
      ImageView icon, IntTextPairBinding includedDistance, ConstraintLayout itemRoot,
      ConstraintLayout itemContent, TextView name, TextView nameSupplement, ImageView shieldIcon,
      HighwayGuidePointTextBinding includedDetail, ConstraintLayout itemFooterRoot,
      HighwayModeGuidePointTrafficInfoBinding includedTrafficInfo) {
    // Reserves 13 observable slots in which the subclass registers its fields and includes.
    super(_bindingComponent, _root, 13);
    this.icon = icon;
    this.includedDistance = includedDistance;
    this.itemRoot = itemRoot;
    this.itemContent = itemContent;
    this.name = name;
    this.nameSupplement = nameSupplement;
    this.shieldIcon = shieldIcon;
    this.includedDetail = includedDetail;
    this.itemFooterRoot = itemFooterRoot;
    this.includedTrafficInfo = includedTrafficInfo;
  }

  public abstract void setViewModel(HighwayGuidePointItemViewModel viewModel);
}
