/*
 * Abstract base that holds a nullable SapaFacilitiesViewModel and leaves setViewModel() to a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.SapaFacilitiesViewModel;

public abstract class SapaFacilitiesBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Nullable
  public SapaFacilitiesViewModel viewModel;

  public abstract void setViewModel(@Nullable SapaFacilitiesViewModel viewModel);

  /**
   * Takes root first and the component last, but forwards them in the order the superclass
   * expects.
   */
  public SapaFacilitiesBinding(@NonNull View root, int localFieldCount, @Nullable Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}
