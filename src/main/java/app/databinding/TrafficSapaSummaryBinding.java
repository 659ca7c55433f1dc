/*
 * Abstract base for a summary layout with five TextViews and its ConstraintLayout, carrying a
 * nullable SapaInfoViewModel that is set through the abstract setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel;

public abstract class TrafficSapaSummaryBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Nullable
  public SapaInfoViewModel viewModel;
  // views
  @NonNull
  public final android.widget.TextView addressView;
  @NonNull
  public final android.widget.TextView distanceView;
  @NonNull
  public final android.widget.TextView hoursView;
  @NonNull
  public final android.widget.TextView nameView;
  @NonNull
  public final android.widget.TextView phoneView;
  @NonNull
  public final ConstraintLayout rootLayout;

  public TrafficSapaSummaryBinding(@Nullable Object bindingComponent, @NonNull View root
    , @NonNull android.widget.TextView addressView, @NonNull android.widget.TextView distanceView, @NonNull android.widget.TextView hoursView
    , @NonNull android.widget.TextView nameView, @NonNull android.widget.TextView phoneView, @NonNull ConstraintLayout rootLayout
  ) {
    // Reserves 7 observer slots, so a subclass can register observables in slots 0 to 6 and handle
    // them in onFieldChange().
    super(bindingComponent, root, 7);
    this.addressView = addressView;
    this.distanceView = distanceView;
    this.hoursView = hoursView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.rootLayout = rootLayout;
  }
  public abstract void setViewModel(@Nullable SapaInfoViewModel viewModel);
}
