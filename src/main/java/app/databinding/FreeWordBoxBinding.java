/*
 * Abstract binding for a free-word input box. It holds its container, clear and search icons,
 * input field and view model, and leaves setViewModel() to a concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.presentation.widget.freewordbox.FreeWordBoxViewModel;

public abstract class FreeWordBoxBinding extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout container;

  public final ImageView clearIcon;

  public final ImageView searchIcon;

  public final EditText inputText;

  public FreeWordBoxViewModel mViewModel;

  public FreeWordBoxBinding(Object _bindingComponent, View _root, ConstraintLayout container,
      ImageView clearIcon, ImageView searchIcon, EditText inputText) {
    // The 1 reserves one local field slot for an observable that a concrete binding can register.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.inputText = inputText;
  }

  public abstract void setViewModel(FreeWordBoxViewModel viewModel);
}
