/*
 * Holds the web view layout found in dialog_web_view and the dialog's view model for a
 * data-binding subclass to apply. inflate builds the concrete binding through the library's
 * default component, and setViewModel is left to that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.webview.dialog.WebViewDialogViewModel;
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayout;

/**
 * Binding of dialog_web_view: the full-screen web view layout of a web view dialog.
 */
public abstract class WebViewDialogBinding extends ViewDataBinding {

    public WebViewDialogViewModel viewModel;

    public final WebViewLayout webViewLayout;

    public WebViewDialogBinding(Object bindingComponent, View root, WebViewLayout webViewLayout) {
        // Zero local observable slots, so this binding registers no observables of its own.
        super(bindingComponent, root, 0);
        this.webViewLayout = webViewLayout;
    }

    public abstract void setViewModel(WebViewDialogViewModel viewModel);

    public WebViewDialogViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Returns the binding created for dialog_web_view; with attachToRoot false the inflated view
     * is not added to root.
     */
    public static WebViewDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WebViewDialogBinding>inflateInternal(inflater, R.layout.dialog_web_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
