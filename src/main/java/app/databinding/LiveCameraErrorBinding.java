/*
 * Binds a SearchStatus to the visibility of a live camera error container. setStatus() and
 * invalidateAll() each set a dirty bit and request a rebind, and executeBindings() reduces the
 * status to one boolean that it passes to setVisibleIf.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bindings.ViewUtilsKt;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchStatus;

/**
 * Shows the error container only for a failed search. It observes no fields, so onFieldChange() never marks it
 * dirty.
 */
public final class LiveCameraErrorBinding extends SearchStatusBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 2.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout errorContainer;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and bit 1 a new status; mask 3 in executeBindings() covers both.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int change) {
        return false;
    }

    static {
        viewIds.put(R.id.live_camera_spot_detail_error_title, 1);
        viewIds.put(R.id.live_camera_spot_detail_error_message, 2);
    }

    public LiveCameraErrorBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the error container, and 1 and 2 are the title and message found
        // through viewIds. The two text views are cast but not kept.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private LiveCameraErrorBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        TextView textView = (TextView) bindings[2];
        TextView textView2 = (TextView) bindings[1];
        this.errorContainer = (ConstraintLayout) bindings[0];
        this.errorContainer.setTag(null);
        // Stores this binding on its root view under the dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setStatus(SearchStatus status) {
        // Setting bit 1 and requesting a rebind defers the visibility change to the next
        // executeBindings(). 111 is the id that setVariable() routes here.
        this.searchStatus = status;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        boolean failed;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchStatus status = this.searchStatus;
        // The error view is shown only when the search failed.
        if ((flags & 3) == 0 || status != SearchStatus.Failed) {
            failed = false;
        } else {
            failed = true;
        }
        // Skipped when no bit is set, so a pass with nothing dirty leaves the visibility as it is.
        if ((flags & 3) != 0) {
            ViewUtilsKt.setVisibleIf(this.errorContainer, failed);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any id other than 111 returns false, and a value that is not a SearchStatus fails
            // the cast.
            case 111: setStatus((SearchStatus) variable); return true;
            default: return false;
        }
    }
}
