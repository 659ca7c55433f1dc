/*
 * Abstract data-binding base for a text input row with a start icon, an end icon and a text view.
 * It keeps those three views and a view model slot, and leaves setViewModel to a concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.trafficmap.presentation.faresearch.widget.FareSearchIcTextInputViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class FareSearchIcTextInputBindingBase extends ViewDataBinding {
   public FareSearchIcTextInputViewModel mViewModel;

   public FareSearchIcTextInputBindingBase(View _root, ImageView startIcon, ImageView endIcon, TextView inputText, Object _bindingComponent) {
      // 3 is the number of observable local fields that the superclass reserves listener slots
      // for.
      super(_bindingComponent, _root, 3);
      this.startIcon = startIcon;
      this.endIcon = endIcon;
      this.inputText = inputText;
   }

   public final ImageView startIcon;
   public final ImageView endIcon;
   public final TextView inputText;

   public abstract void setViewModel(FareSearchIcTextInputViewModel viewModel);
}
