/*
 * Abstract binding for the live camera spot detail screen that combines four included bindings
 * under one view model setter: a slider header, a streaming body, the player and a toolbar footer.
 * inflate() creates the binding from the fragment_live_camera_spot_detail layout.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;

public abstract class FragmentLiveCameraSpotDetailBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;
    public LiveCameraSpotDetailViewModel mViewModel;
    public final LiveCameraSpotDetailSliderBinding headerBinding;
    public final LiveCameraSpotDetailStreamingLayoutBinding bodyBinding;
    public final LiveCameraPlayerBinding playerBinding;
    public final ToolbarBinding footerBinding;

    public FragmentLiveCameraSpotDetailBinding(Object _bindingComponent, View _root
        , LiveCameraSpotDetailSliderBinding headerBinding
        , LiveCameraSpotDetailStreamingLayoutBinding bodyBinding
        , LiveCameraPlayerBinding playerBinding
        , ToolbarBinding footerBinding
    ) {
        // Seven observable local field slots are reserved in the base class.
        super(_bindingComponent, _root, 7);
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.playerBinding = playerBinding;
        this.footerBinding = footerBinding;
    }
    public abstract void setViewModel(LiveCameraSpotDetailViewModel viewModel);

    public static FragmentLiveCameraSpotDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding. When attachToRoot is true,
        // the inflated view is added to root. The default component is whatever was set through
        // DataBindingUtil.setDefaultComponent, and it may be null.
        return androidx.databinding.ViewDataBinding.<FragmentLiveCameraSpotDetailBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.fragment_live_camera_spot_detail, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
