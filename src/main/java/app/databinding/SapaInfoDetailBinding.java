/*
 * Abstract binding for the sapa info detail page. It holds its RecyclerView and the view model a
 * subclass stores through setViewModel(), and reserves one observable slot.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.sapadetail.page.SapaInfoDetailViewModel;

public abstract class SapaInfoDetailBinding extends androidx.databinding.ViewDataBinding {
  public SapaInfoDetailViewModel mViewModel;
  public final RecyclerView recyclerView;

  public SapaInfoDetailBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(SapaInfoDetailViewModel viewModel);
}
