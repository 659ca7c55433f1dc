/*
 * Abstract binding for a web view layout that keeps a final DriveWebView and a
 * WebViewLayoutViewModel field set through abstract setViewModel; it reserves one observed-field
 * slot in the parent class.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.webview.layout.DriveWebView;
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayoutViewModel;

public abstract class WebViewLayoutBinding extends androidx.databinding.ViewDataBinding {

    public WebViewLayoutViewModel viewModel;

    public final DriveWebView webView;

    public abstract void setViewModel(WebViewLayoutViewModel viewModel);

    public WebViewLayoutBinding(Object _bindingComponent, View _root, DriveWebView webView) {
        super(_bindingComponent, _root, 1);
        this.webView = webView;
    }
}
