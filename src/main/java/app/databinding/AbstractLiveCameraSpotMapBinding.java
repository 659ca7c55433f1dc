package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.livecamera.map.LiveCameraSpotMapViewModel;

/**
 * Holds the included toolbar (field mapView) and the view model. setViewModel is left to the subclass.
 */
public abstract class AbstractLiveCameraSpotMapBinding extends androidx.databinding.ViewDataBinding {

    public LiveCameraSpotMapViewModel mViewModel;
    public final ToolbarBinding mapView;

    public AbstractLiveCameraSpotMapBinding(Object _bindingComponent, View _root,
        ToolbarBinding mapView) {
        super(_bindingComponent, _root, 1);
        this.mapView = mapView;
    }

    public abstract void setViewModel(LiveCameraSpotMapViewModel viewModel);
}
