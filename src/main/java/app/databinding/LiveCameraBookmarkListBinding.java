package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewModel;

import bindingcore.BaseDataBinding;

/**
 * Base holding the bookmark list view model. The local field count comes from the subclass, and
 * resourceId is fixed at 0.
 */
public abstract class LiveCameraBookmarkListBinding extends BaseDataBinding {
    public static final int resourceId = 0;
    public LiveCameraBookmarkListViewModel viewModel;

    public LiveCameraBookmarkListBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_root, _localFieldCount, _bindingComponent);
    }
    public abstract void setViewModel(LiveCameraBookmarkListViewModel viewModel);
}
