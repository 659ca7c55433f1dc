/*
 * Abstract base for a Toolbar with a subtitle TextView; it holds a nullable title string and a
 * ToolbarViewModel that subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Nullable
  public java.lang.String title;
  @Nullable
  public ToolbarViewModel viewModel;
  // views
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView subtitleView;

  public ToolbarBinding(@Nullable Object bindingComponent, @NonNull View root
    , @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView subtitleView
  ) {
    // Reserves 4 observer slots for the subclass's onFieldChange().
    super(bindingComponent, root, 4);
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
  }
  public abstract void setTitle(@Nullable java.lang.String title);
  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);
}
