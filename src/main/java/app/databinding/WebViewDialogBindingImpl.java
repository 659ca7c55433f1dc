/*
 * Applies a WebViewDialogViewModel to dialog_web_view by wiring a click listener on the root
 * ConstraintLayout. setViewModel and invalidateAll set dirty bits and request a rebind, and
 * executeBindings later takes and clears those bits under the lock and attaches or clears the
 * listener. No observables are watched, so only a new view model or a full invalidation causes
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.webview.dialog.WebViewDialogViewModel;
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayout;

/**
 * Dirty bits: 0x1 the view model was replaced, 0x2 a full rebind. A click on the root (outside
 * the web view) goes to the view model's onClickDialogOutSide.
 */
public final class WebViewDialogBindingImpl extends WebViewDialogBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view layout goes to slot 1 and the root is slot 0, which is why mapBindings is
        // given a count of 2.
        sViewsWithIds.put(R.id.web_view_layout, 1);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public WebViewDialogBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WebViewDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (WebViewLayout) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starting fully dirty makes the first executeBindings attach the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(WebViewDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 142 is the id that setVariable maps to this setter.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 142) {
            setViewModel((WebViewDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A final local lets the lambda capture the model of this pass; a later setViewModel swaps
        // the listener on the next pass.
        final WebViewDialogViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model removes any listener set earlier.
            this.mboundView0.setOnClickListener(viewModel == null ? null : v -> viewModel.onClickDialogOutSide());
        }
    }
}
