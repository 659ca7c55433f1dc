/*
 * Abstract binding holding a single icon view, with zero observed fields and no variables of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageIconBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  public final ImageView iconView;

  public ImageIconBinding(Object _bindingComponent, View _root, ImageView iconView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
  }
}
