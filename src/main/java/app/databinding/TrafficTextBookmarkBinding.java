package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextBookmarkLayoutViewModel;

/**
 * The 2 given to the superclass matches the two observables, bookmarked and animation, that
 * BookmarkLayoutBinding watches in Q().
 */
public abstract class TrafficTextBookmarkBinding extends u4.m_2 {
  public TrafficTextBookmarkLayoutViewModel mViewModel;

  public final ImageView bookmarkIcon;

  public TrafficTextBookmarkBinding(Object _bindingComponent, View _root, ImageView bookmarkIcon) {
    super(_root, 2, _bindingComponent);
    this.bookmarkIcon = bookmarkIcon;
  }

  public abstract void setViewModel(TrafficTextBookmarkLayoutViewModel viewModel);
}
