/*
 * Binds a web view layout's progress bar to a WebViewLayoutViewModel. The bar's visibility follows
 * an observable int from the view model and is reread whenever that int changes (0x1), the view
 * model is replaced (0x2) or a full rebind is pending (0x4). Its indeterminate color is set from a
 * resource only on a full rebind. The DriveWebView is found by id and handed to the base class
 * without bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ObservableInt;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.webview.layout.DriveWebView;
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayoutViewModel;

import app.ui.bindings.ProgressBarExtensions;

public final class WebViewLayoutBindingImpl extends WebViewLayoutBinding {
    /**
     * R.id.web_view has an id but no binding expression, so mapBindings() places it at index 2 by
     * id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
    }
    public final FrameLayout mboundView0;
    public final ProgressBar mboundView1;
    // dirty flag
    public long mDirtyFlags = -1L;

    public WebViewLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: the root FrameLayout, the progress bar and the web view.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WebViewLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (DriveWebView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit, which matches both masks, so visibility and color are set
            // on the first pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableInt registered in executeBindings(). A true return makes
                // the base class request a rebind.
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(final ObservableInt viewModelProgressVisibility, final int fieldId) {
        switch (fieldId) {
            // 0 is the id an ObservableInt sends when its value changes.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(final WebViewLayoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 is in mask 0x7 but not 0x4, so a new view model rereads the visibility and
            // leaves the color alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock lets a change during this pass set fresh bits and
            // request another pass.
            mDirtyFlags = 0;
        }
        ObservableInt viewModelProgressVisibility = null;
        int viewModelProgressVisibilityGet = 0;
        WebViewLayoutViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.progressVisibility
                viewModelProgressVisibility = viewModel.getProgressVisibility();
            }


            // Points slot 0 at the current observable. Passing null drops the listener on the
            // previous one.
            updateRegistration(0, viewModelProgressVisibility);


            if (viewModelProgressVisibility != null) {
                // read viewModel.progressVisibility.get()
                viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The int is used directly as a View visibility constant. Example: with a null view
            // model the value stays 0, which is View.VISIBLE, so the bar is shown.
            this.mboundView1.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The color depends only on resources, so it is applied once per full rebind.
            ProgressBarExtensions.setIndeterminateColor(this.mboundView1, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.app_main_color));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Other ids return false.
            case 142: setViewModel((WebViewLayoutViewModel) variable); return true;
            default: return false;
        }
    }
}
