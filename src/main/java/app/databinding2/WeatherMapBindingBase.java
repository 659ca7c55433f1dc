/*
 * Abstract base for a weather map binding. It holds eight public state references, six final child
 * bindings and abstract setters, and reserves nine observable slots with ViewDataBinding. The
 * subclass must implement each setter to store its value and get it into the children; this class
 * only keeps the references the constructor receives.
 */
package app.databinding2;

import android.view.View;

import app.map2.TimeDisplay;
import app.map2.LiveCameraModel;
import app.map2.MapSpotState;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.TrafficViewModel;
import app.map2.TyphoonEventViewModel;
import app.tracking.MapTypeViewModel;

public abstract class WeatherMapBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Public fields that the subclass setters write and its binding pass reads. This class adds no
     * locking.
     */
    public MapTypeViewModel mMapTypeState;
    public TyphoonEventViewModel mRoadMapState;
    public SoldaVioOptions mCurrentPosition;
    public SoldaVioPositionModel mZoomState;
    public SoldaVioTouchModel mFrozenRoadMap;
    public TrafficViewModel mCompassState;
    public LiveCameraModel mTrafficInfo;
    public MapSpotState mLiveState;
    /**
     * Final child bindings, assigned once in the constructor and never null-checked here.
     */
    public final ProgressSliderBinding currentPositionBinding;
    public final SliderBinding liveCameraBinding;
    public final MapCompassBinding compassBinding;
    public final ScaleBinding orbisBinding;
    public final VicsTimeBindingBase vicsTimeBinding;
    public final ZoomControlBinding zoomControllerBinding;
    public WeatherMapBindingBase(Object bindingComponent, View root, ProgressSliderBinding currentPositionBinding, SliderBinding liveCameraBinding, MapCompassBinding compassBinding, ScaleBinding orbisBinding, VicsTimeBindingBase vicsTimeBinding, ZoomControlBinding zoomControllerBinding) {
        // 9 is the local field count, so ids passed to updateRegistration calls must lie in 0-8.
        super(bindingComponent, root, 9);

        this.currentPositionBinding = currentPositionBinding;
        this.liveCameraBinding = liveCameraBinding;
        this.compassBinding = compassBinding;
        this.orbisBinding = orbisBinding;
        this.vicsTimeBinding = vicsTimeBinding;
        this.zoomControllerBinding = zoomControllerBinding;
    }

    public abstract void setCompassState(TrafficViewModel state);
    public abstract void setTrafficInfo(LiveCameraModel model);
    public abstract void setZoomState(SoldaVioPositionModel state);
    public abstract void setRoadMapState(TyphoonEventViewModel state);
    public abstract void setLiveState(MapSpotState state);
    public abstract void setCurrentPosition(SoldaVioOptions viewModel);
    public abstract void setMapTypeInfo(MapTypeViewModel info);
    public abstract void setTimeDisplay(TimeDisplay timeDisplay);
    public abstract void setFrozenRoadMap(SoldaVioTouchModel state);

}
