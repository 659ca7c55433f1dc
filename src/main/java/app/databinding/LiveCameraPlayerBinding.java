/*
 * Abstract binding that holds an ExoPlayer PlayerView and a LiveCameraSpotDetailViewModel set
 * through setViewModel(). A concrete subclass supplies the binding logic.
 */
package app.databinding;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;

public abstract class LiveCameraPlayerBinding extends androidx.databinding.ViewDataBinding {
    public LiveCameraSpotDetailViewModel mViewModel;
    public final PlayerView playerView;

    public LiveCameraPlayerBinding(Object _bindingComponent, View _root
        , PlayerView playerView
    ) {
        // Two observable local field slots are reserved.
        super(_bindingComponent, _root, 2);
        this.playerView = playerView;
    }
    public abstract void setViewModel(LiveCameraSpotDetailViewModel viewModel);
}
