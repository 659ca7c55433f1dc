/*
 * Abstract data binding for the web view screen. It holds an included toolbar binding, a
 * WebViewLayout and a view-model field that a subclass sets through setViewModel. The static
 * inflate builds it from the web view fragment layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.trafficmap.presentation.webview.WebViewViewModel;
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayout;

public abstract class WebViewBinding extends ViewDataBinding {
    public static final int UNSET;

    public WebViewViewModel viewModel;

    public final ToolbarBinding toolbarBinding;
    public final WebViewLayout webViewLayout;

    static {
        UNSET = 0;
    }

    public WebViewBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarBinding, WebViewLayout webViewLayout) {
        // Three observable local fields are registered with the base class.
        super(_bindingComponent, _root, 3);
        this.toolbarBinding = toolbarBinding;
        this.webViewLayout = webViewLayout;
    }

    public abstract void setViewModel(WebViewViewModel viewModel);

    public static WebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and attaches to the parent only when attachToRoot is
        // true.
        return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.fragment_web_view, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
