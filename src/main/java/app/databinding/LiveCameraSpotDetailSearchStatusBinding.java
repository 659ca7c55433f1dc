/*
 * Abstract binding holding one search status variable, set through setSearchStatus; its
 * constructor reorders its arguments into ViewDataBinding's component, root, count order.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.data.SearchStatus;

import androidx.databinding.ViewDataBinding;

public abstract class LiveCameraSpotDetailSearchStatusBinding
    extends ViewDataBinding {
  public SearchStatus mSearchStatus;

  public abstract void setSearchStatus(SearchStatus searchStatus);

  public LiveCameraSpotDetailSearchStatusBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
