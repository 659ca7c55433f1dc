/*
 * Abstract binding for the streaming part of the live camera spot detail screen that keeps a final
 * WebView and a view model field set through abstract setViewModel.
 * LiveCameraSpotDetailBindingImpl implements it and adds the header includes and the streaming
 * layout.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;

/**
 * Passes 3 up, one for each observed slot, matching cases 0 to 2 in
 * LiveCameraSpotDetailBindingImpl.onFieldChange.
 */
public abstract class LiveCameraSpotDetailStreamingLayoutBinding extends androidx.databinding.ViewDataBinding {

    public LiveCameraSpotDetailViewModel viewModel;

    public final WebView webView;

    public abstract void setViewModel(LiveCameraSpotDetailViewModel viewModel);

    public LiveCameraSpotDetailStreamingLayoutBinding(Object _bindingComponent, View _root, WebView webView) {
        super(_bindingComponent, _root, 3);
        this.webView = webView;
    }
}
