/*
 * Abstract base for a map widget binding. It holds nine public state references and seven final
 * child-binding references, all of which the constructor fills once. Subclasses implement the
 * setters and the dirty-flag logic that push the state into the children.
 */
package app.databinding2;

import android.view.View;

import app.map2.LiveCameraModel;
import app.map2.MapSpotState;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.TimeDisplay;
import app.map2.TrafficViewModel;
import app.map2.TyphoonEventViewModel;
import app.tracking.MapTypeViewModel;

public abstract class MapWidgetsBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Plain public fields written by a subclass's setters. Nothing in this class locks around
     * them.
     */
    public MapTypeViewModel mMapTypeState;
    public TyphoonEventViewModel mRoadMapState;
    public SoldaVioPositionModel mZoomState;
    public SoldaVioTouchModel mFrozenRoadMap;
    public TrafficViewModel mCompassState;
    public LiveCameraModel mTrafficInfo;
    public MapSpotState mLiveState;
    public SoldaVioOptions mCurrentPosition;
    public TimeDisplay mOrbisState;
    /**
     * The child bindings are final and assigned only in the constructor. This class does not
     * null-check them.
     */
    public final MapOverlayBindingBase snowDepthBinding;
    public final ProgressSliderBinding currentPositionBinding;
    public final VicsTimeBindingBase vicsTimeBinding;
    public final SliderBinding liveCameraBinding;
    public final MapCompassBinding compassBinding;
    public final ScaleBinding orbisBinding;
    public final ZoomControlBinding zoomControllerBinding;
    public MapWidgetsBindingBase(Object bindingComponent, View root, MapOverlayBindingBase snowDepthBinding, ProgressSliderBinding currentPositionBinding, VicsTimeBindingBase vicsTimeBinding, SliderBinding liveCameraBinding, MapCompassBinding compassBinding, ScaleBinding orbisBinding, ZoomControlBinding zoomControllerBinding) {
        // 10 is the local field count given to ViewDataBinding, so ids used with
        // updateRegistration calls must lie in 0-9.
        super(bindingComponent, root, 10);

        this.snowDepthBinding = snowDepthBinding;
        this.currentPositionBinding = currentPositionBinding;
        this.vicsTimeBinding = vicsTimeBinding;
        this.liveCameraBinding = liveCameraBinding;
        this.compassBinding = compassBinding;
        this.orbisBinding = orbisBinding;
        this.zoomControllerBinding = zoomControllerBinding;
    }

    public abstract void setCompassState(TrafficViewModel state);
    public abstract void setTrafficInfo(LiveCameraModel model);
    public abstract void setZoomState(SoldaVioPositionModel state);
    public abstract void setRoadMapState(TyphoonEventViewModel state);
    public abstract void setLiveState(MapSpotState state);
    /**
     * This setter takes a TimeDisplay, which matches the type of mOrbisState.
     */
    public abstract void setOrbisState(TimeDisplay state);
    public abstract void setCurrentPosition(SoldaVioOptions viewModel);
    public abstract void setMapTypeInfo(MapTypeViewModel info);
    public abstract void setFrozenRoadMap(SoldaVioTouchModel state);

}
