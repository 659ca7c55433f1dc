/*
 * Abstract binding for the live camera bookmark list layout, holding a
 * LiveCameraBookmarkListViewModel and a static helper that inflates that layout.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewModel;

public abstract class LiveCameraBookmarkListBinding extends androidx.databinding.ViewDataBinding {
    public static final int resourceId = 0;
    public LiveCameraBookmarkListViewModel viewModel;

    public LiveCameraBookmarkListBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(LiveCameraBookmarkListViewModel viewModel);

    /**
     * Inflates with no parent and without attaching, using the default binding component, so the
     * caller must add the returned root view to a container.
     */
    public static LiveCameraBookmarkListBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.<LiveCameraBookmarkListBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.live_camera_bookmark_list, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
