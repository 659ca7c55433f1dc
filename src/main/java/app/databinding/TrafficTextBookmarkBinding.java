package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextBookmarkLayoutViewModel;

/**
 * The 2 given to the superclass matches the two observables, bookmarked and animation, that
 * BookmarkLayoutBinding watches in onFieldChange().
 */
public abstract class TrafficTextBookmarkBinding extends androidx.databinding.ViewDataBinding {
  public TrafficTextBookmarkLayoutViewModel mViewModel;

  public final ImageView bookmarkIcon;

  public TrafficTextBookmarkBinding(Object _bindingComponent, View _root, ImageView bookmarkIcon) {
    super(_bindingComponent, _root, 2);
    this.bookmarkIcon = bookmarkIcon;
  }

  public abstract void setViewModel(TrafficTextBookmarkLayoutViewModel viewModel);
}
