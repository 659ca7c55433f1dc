/*
 * Abstract binding that holds a highway-mode layout's container, its custom mode list, a
 * MotionLayout and a RecyclerView. It also carries a view model variable, which a concrete
 * subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayModeListView;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class HighwayModeBinding
    extends ViewDataBinding {
  public final ConstraintLayout container;

  public final HighwayModeListView modeList;

  public final MotionLayout motionLayout;

  public final RecyclerView recyclerView;

  public TrafficMapHighwayModeViewModel mViewModel;

  public HighwayModeBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, HighwayModeListView modeList, MotionLayout motionLayout,
      RecyclerView recyclerView) {
    // Passes 6 as the local field count, so ViewDataBinding keeps six slots for observable values
    // it can track for this layout.
    super(_bindingComponent, _root, 6);
    this.container = container;
    this.modeList = modeList;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(TrafficMapHighwayModeViewModel viewModel);
}
