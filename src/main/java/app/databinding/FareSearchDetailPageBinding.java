/*
 * Abstract binding for a fare search detail page layout. It holds the page root, a divider view,
 * an included time range header binding and the view model that a concrete subclass stores through
 * setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.FareSearchDetailPageViewModel;

public abstract class FareSearchDetailPageBinding extends androidx.databinding.ViewDataBinding {
  public FareSearchDetailPageViewModel mViewModel;
  public final TimeRangeBinding includedHeader;
  public final View detailPageDividerLine;
  public final ConstraintLayout detailPageRoot;

  public FareSearchDetailPageBinding(Object _bindingComponent, View _root,
      TimeRangeBinding timeRangeHeader, View detailPageDividerLine,
      ConstraintLayout detailPageRoot) {
    // Reserves 8 slots in which a subclass can register observed fields.
    super(_bindingComponent, _root, 8);
    this.includedHeader = timeRangeHeader;
    this.detailPageDividerLine = detailPageDividerLine;
    this.detailPageRoot = detailPageRoot;
  }

  public abstract void setViewModel(FareSearchDetailPageViewModel viewModel);
}
