/*
 * Abstract base with two ImageViews and two TextViews plus three plain variables: an icon resource
 * id and two flags, each set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ToggleIconBinding extends androidx.databinding.ViewDataBinding {
  // variables
  public int iconResId;
  /**
   * Primitive variables start at false, and iconResId at 0, until a setter runs.
   */
  public boolean expanded;
  public boolean selected;
  // views
  @NonNull
  public final android.widget.ImageView primaryIcon;
  @NonNull
  public final android.widget.ImageView secondaryIcon;
  @NonNull
  public final android.widget.TextView countView;
  @NonNull
  public final android.widget.TextView labelView;

  public ToggleIconBinding(@NonNull View root
    , @NonNull android.widget.ImageView primaryIcon, @NonNull android.widget.ImageView secondaryIcon
    , @NonNull android.widget.TextView countView, @NonNull android.widget.TextView labelView
    , @Nullable Object bindingComponent
  ) {
    // A local field count of 0 leaves no observer slots, so these variables change only through
    // their setters, never through change notices.
    super(bindingComponent, root, 0);
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.countView = countView;
    this.labelView = labelView;
  }
  public abstract void setExpanded(boolean expanded);
  public abstract void setSelected(boolean selected);
  public abstract void setIconResId(int iconResId);
}
