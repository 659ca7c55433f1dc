package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.slider.Slider;
import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;

/**
 * Holds the image and slider views for a subclass that implements setViewModel. 5 is the local
 * field count given to androidx.databinding.ViewDataBinding.
 */
public abstract class LiveCameraSpotDetailSliderBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public final Slider slider;
    public LiveCameraSpotDetailViewModel viewModel;

    public LiveCameraSpotDetailSliderBinding(Object component, View root, ImageView imageView, Slider slider) {
        super(component, root, 5);
        this.imageView = imageView;
        this.slider = slider;
    }

    public abstract void setViewModel(LiveCameraSpotDetailViewModel viewModel);
}
