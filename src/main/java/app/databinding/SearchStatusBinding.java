/*
 * Abstract binding holding a SearchStatus field. It leaves setStatus() to subclasses, which also
 * pass in the observable field count.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.data.SearchStatus;

public abstract class SearchStatusBinding extends androidx.databinding.ViewDataBinding {

  public SearchStatus searchStatus;

  public abstract void setStatus(SearchStatus status);

  public SearchStatusBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
