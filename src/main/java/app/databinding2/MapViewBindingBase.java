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

/**
 * Base for a map view binding with seven included widget bindings and nine bindable variables. The
 * variables are public and not final, so subclasses read and reassign them directly.
 */
public abstract class MapViewBindingBase extends androidx.databinding.ViewDataBinding {
    // views
    public final CurrentPositionImageButtonBinding currentPositionButton;
    public final LiveCameraChangeImageButtonBinding liveCameraChangeButton;
    public final MapCompassBinding mapCompassView;
    public final OrbisChangeImageButtonBinding orbisChangeButton;
    public final RainfallSeekBoxBinding rainfallSeekBox;
    public final VicsTimeBindingBase trafficMapVicsTime;
    public final ZoomControlBinding zoomControllerView;
    // variables
    public MapTypeViewModel mapTypeInfo;
    public TyphoonEventViewModel roadMapState;
    public SoldaVioOptions currentPosition;
    public SoldaVioPositionModel zoomState;
    public SoldaVioTouchModel frozenRoadMap;
    public TrafficViewModel compassState;
    public LiveCameraModel trafficInfo;
    public MapSpotState liveState;
    public RainfallSeekbarViewModel vicsTimeInfo;

    public MapViewBindingBase(Object ComponentDataBinding, View root, CurrentPositionImageButtonBinding CurrentPositionBinding, LiveCameraChangeImageButtonBinding LiveCameraBinding, MapCompassBinding CompassBinding, OrbisChangeImageButtonBinding OrbisBinding, RainfallSeekBoxBinding RainfallSeekBox, VicsTimeBindingBase TrafficMapVicsTimeBinding, ZoomControlBinding ZoomControllerBinding) {

        // The field count of 10 is passed to the base unchanged.
        super(ComponentDataBinding, root, 10);
        // The constructor only stores the included bindings and does no null checks.
        this.currentPositionButton = CurrentPositionBinding;
        this.liveCameraChangeButton = LiveCameraBinding;
        this.mapCompassView = CompassBinding;
        this.orbisChangeButton = OrbisBinding;
        this.rainfallSeekBox = RainfallSeekBox;
        this.trafficMapVicsTime = TrafficMapVicsTimeBinding;
        this.zoomControllerView = ZoomControllerBinding;

    }

    /**
     * Each variable has one abstract setter, implemented by the concrete binding.
     */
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
