/*
 * Declares the abstract base of a binding with seven included widget bindings and nine variable
 * fields, plus ten abstract setters for subclasses. The constructor passes the component and root
 * to ViewDataBinding with ten local field slots and stores each include in its field, so the
 * includes are public final and set once. Setter and field names do not pair one to one:
 * setMapTypeInfo takes the MapTypeViewModel type of mMapTypeState, and setTimeDisplay has no field
 * here. MapControlsBindingBase types its roadMapHolder as this class.
 */
package app.databinding2;

import android.view.View;

import app.map2.TimeDisplay;
import app.map2.LiveCameraModel;
import app.map2.MapSpotState;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.RainfallSeekbarViewModel;
import app.map2.TrafficViewModel;
import app.map2.TyphoonEventViewModel;
import app.tracking.MapTypeViewModel;

public abstract class MapViewBindingBase extends androidx.databinding.ViewDataBinding {
    // views
    public final ProgressSliderBinding currentPositionBinding;
    public final SliderBinding liveCameraBinding;
    public final MapCompassBinding compassBinding;
    public final ScaleBinding orbisBinding;
    public final RainfallSeekBoxBinding weatherBottomAreaBinding;
    public final VicsTimeBindingBase vicsTimeBinding;
    public final ZoomControlBinding zoomControllerBinding;
    // variables
    public MapTypeViewModel mMapTypeState;
    public TyphoonEventViewModel mRoadMapState;
    public SoldaVioOptions mCurrentPosition;
    public SoldaVioPositionModel mZoomState;
    public SoldaVioTouchModel mFrozenRoadMap;
    public TrafficViewModel mCompassState;
    public LiveCameraModel mTrafficInfo;
    public MapSpotState mLiveState;
    public RainfallSeekbarViewModel mVicsTimeInfo;

    public MapViewBindingBase(Object ComponentDataBinding, View root, ProgressSliderBinding CurrentPositionBinding, SliderBinding LiveCameraBinding, MapCompassBinding CompassBinding, ScaleBinding OrbisBinding, RainfallSeekBoxBinding RainfallSeekBox, VicsTimeBindingBase TrafficMapVicsTimeBinding, ZoomControlBinding ZoomControllerBinding) {

        // Ten is the local field count, so the registration slot ids a subclass uses must stay
        // below 10.
        super(ComponentDataBinding, root, 10);
        this.currentPositionBinding = CurrentPositionBinding;
        this.liveCameraBinding = LiveCameraBinding;
        this.compassBinding = CompassBinding;
        this.orbisBinding = OrbisBinding;
        // The RainfallSeekBox argument is stored as weatherBottomAreaBinding.
        this.weatherBottomAreaBinding = RainfallSeekBox;
        this.vicsTimeBinding = TrafficMapVicsTimeBinding;
        this.zoomControllerBinding = ZoomControllerBinding;

    }

    public abstract void setCompassState(TrafficViewModel CompassState);

    public abstract void setTrafficInfo(LiveCameraModel TrafficInfo);

    public abstract void setZoomState(SoldaVioPositionModel ZoomState);

    public abstract void setRoadMapState(TyphoonEventViewModel RoadMapState);

    public abstract void setLiveState(MapSpotState LiveState);

    public abstract void setVicsTimeInfo(RainfallSeekbarViewModel VicsTimeInfo);

    public abstract void setTimeDisplay(TimeDisplay timeDisplay);

    public abstract void setCurrentPosition(SoldaVioOptions CurrentPosition);

    public abstract void setMapTypeInfo(MapTypeViewModel MapTypeInfo);

    public abstract void setFrozenRoadMap(SoldaVioTouchModel FrozenRoadMap);
}
