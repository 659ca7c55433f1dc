package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.data.SearchStatus;

import u4.m_2;

/**
 * Base for layouts bound to one SearchStatus; subclasses provide the setter.
 */
public abstract class SearchStatusBinding3
    extends m_2 {
  public SearchStatus mSearchStatus;

  public abstract void setSearchStatus(SearchStatus searchStatus);

  public SearchStatusBinding3(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }
}
