/*
 * Passes a LiveCameraBookmarkListViewModel straight to the single LiveCameraBookmarkListView in
 * its layout. The view model is the only input and nothing is observed, so the list view is handed
 * a model only when setViewModel is called or on a full rebind. setViewModel sets bit 0x1 under
 * the lock, and executeBindings snapshots and clears the flags before acting.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListView;
import com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewModel;

/**
 * Dirty bits are 0x1 viewModel and 0x2 for a full rebind set by invalidateAll.
 */
public final class LiveCameraBookmarkListBindingImpl extends LiveCameraBookmarkListBinding {
    public long dirtyFlags = -1L;

    public LiveCameraBookmarkListBindingImpl(View root, androidx.databinding.DataBindingComponent component) {
        // One slot for the list view; no views are looked up by id, so the id map is null.
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    // The views are mapped before the superclass is set up.
    private LiveCameraBookmarkListBindingImpl(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        // Zero local fields, because nothing is observed; this is why onFieldChange always returns
        // false.
        super(root, 0, component);
        listView = (LiveCameraBookmarkListView) bindings[0];
        this.listView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public final LiveCameraBookmarkListView listView;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone still matches mask 0x3, so the first pass hands the current model,
            // possibly null, to the view.
            dirtyFlags = 1L << 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(LiveCameraBookmarkListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever the model bit or the full bit is set; a null model is passed through
            // as null.
            com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewKt.setViewModel(this.listView, viewModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Unknown ids return false, so the caller knows this layout has no such variable.
            case 142: setViewModel((LiveCameraBookmarkListViewModel) variable); return true;
            default: return false;
        }
    }
}
