/*
 * Defines the abstract data-binding base for a map settings layout. Its constructor stores seven
 * included-layout bindings and passes the binding component, root view and observed-field count to
 * ViewDataBinding. Eleven public mutable fields and eleven abstract setters are left to a concrete
 * subclass, which decides how each setter stores its value and when a rebind is requested.
 */
package app.databinding2;

import android.view.View;

import app.map2.TimeDisplay;
import app.map2.AccidentSwitchViewModel;
import app.map2.FrozenRoadViewModel;
import app.map2.LiveCameraModel;
import app.map2.MapSpotState;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.TrafficViewModel;
import app.map2.TyphoonEventViewModel;
import app.tracking.MapTypeViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * マップUIのbindingベースクラス
 */
public abstract class BaseMapSettingsBinding extends ViewDataBinding {

    /**
     * The seven include bindings are final and set once in the constructor.
     */
    public final ProgressSliderBinding currentPositionButton;
    public final FrozenRoadSeekBoxBinding frozenRoadMapBottomArea;
    public final SliderBinding liveCameraChangeButton;
    public final MapCompassBinding mapCompassView;
    /**
     * The non-final fields are never assigned in this class, so each stays null until a subclass
     * or a caller writes it.
     */
    public SoldaVioOptions compassState;
    public final ScaleBinding orbisChangeButton;
    public SoldaVioTouchModel positionState;
    public AccidentSwitchViewModel timeState;
    public TrafficViewModel compassListener;
    public MapSpotState vicsState;
    public SoldaVioPositionModel orbisState;
    public TyphoonEventViewModel zoomState;
    public MapTypeViewModel mapState;
    public FrozenRoadViewModel rainfallState;
    public final VicsTimeBindingBase trafficMapVicsTime;
    public LiveCameraModel copyrightState;
    public TimeDisplay timeDisplay;
    public final ZoomControlBinding zoomControllerView;

    /**
     * The first argument goes to ViewDataBinding as the binding component and root as the layout
     * root; the include arguments are stored as given, with no null check here.
     */
    public BaseMapSettingsBinding(Object o, View root, ProgressSliderBinding currentPositionButton, FrozenRoadSeekBoxBinding frozenRoadMapBottomArea, SliderBinding liveCameraChangeButton, MapCompassBinding mapCompassView
            , ScaleBinding orbisChangeButton, VicsTimeBindingBase trafficMapVicsTime, ZoomControlBinding zoomControllerView) {
        // 11 is the count of observed indices a subclass's onFieldChange must handle.
        super(o, root, 11);
        this.currentPositionButton = currentPositionButton;
        this.frozenRoadMapBottomArea = frozenRoadMapBottomArea;
        this.liveCameraChangeButton = liveCameraChangeButton;
        this.mapCompassView = mapCompassView;
        this.orbisChangeButton = orbisChangeButton;
        this.trafficMapVicsTime = trafficMapVicsTime;
        this.zoomControllerView = zoomControllerView;
    }

    /**
     * Each abstract setter takes one bound variable; storing it, marking dirty bits and requesting
     * a rebind are all left to the implementing subclass.
     */
    public abstract void setMapListener(MapTypeViewModel mapListener);

    public abstract void setVicsListener(SoldaVioOptions vicsListener);

    public abstract void setZoomListener(AccidentSwitchViewModel zoomListener);

    public abstract void setPositionListener(MapSpotState ticketData);

    public abstract void setTimeListener(SoldaVioTouchModel timeListener);

    public abstract void setCompassListener(TrafficViewModel compassListener);

    public abstract void setLiveCameraListener(TyphoonEventViewModel liveCameraListener);

    public abstract void setTimeDisplay(TimeDisplay timeDisplay);

    public abstract void setZoomStateValue(LiveCameraModel zoomState);

    public abstract void setOrbisListener(SoldaVioPositionModel orbisListener);

    public abstract void setRainfallListener(FrozenRoadViewModel rainfallListener);

}
