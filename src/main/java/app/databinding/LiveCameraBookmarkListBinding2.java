package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListView;
import com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewModel;

/**
 * Dirty bits are 0x1 viewModel and 0x2 for a full rebind set by N.
 */
public final class LiveCameraBookmarkListBinding2 extends LiveCameraBookmarkListBinding {
    public long dirtyFlags = -1L;

    public LiveCameraBookmarkListBinding2(View root, u4.f_2 component) {
        // There is one slot, read by position as the list view, so no id map is needed.
        this(root, component, u4.m_2.P(component, root, 1, null, null));
    }

    // The views are mapped before the superclass is set up.
    private LiveCameraBookmarkListBinding2(View root, u4.f_2 component, Object[] bindings) {
        super(root, 0, component);
        listView = (LiveCameraBookmarkListView) bindings[0];
        this.listView.setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }
    public final LiveCameraBookmarkListView listView;

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void N() {
        synchronized (this) {
            dirtyFlags = 1L << 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int index, int fieldId, Object object) {
        // No observable fields are tracked, so every change notification is ignored.
        return false;
    }

    @Override
    public final void setViewModel(LiveCameraBookmarkListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        g(142);
        S();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewModel viewModel = this.viewModel;

        // 0x3 rebinds on a new view model or a full rebind. A null view model is passed through as
        // is.
        if ((dirtyFlags & 0x3L) != 0) {
            com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewKt.setViewModel(this.listView, viewModel);
        }
    }
}
