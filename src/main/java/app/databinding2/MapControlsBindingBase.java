/*
 * Declares the abstract base of a binding that holds seventeen views, most of them chips or nested
 * bindings, and thirteen variable fields. Each variable field has one abstract setter for a
 * subclass to implement. The constructor only passes the component and root to ViewDataBinding
 * with 25 local field slots, then stores each view argument in its matching field in parameter
 * order, so all views are public final and set once. Among the nested bindings, mapTypeHolder is
 * typed BaseMapSettingsBinding, the type MapOverlayBinding extends, and roadMapHolder is typed
 * MapViewBindingBase.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.chip.Chip;
import com.sysazo.soldavio.view.map.widget.MapTypeChips;

import app.map2.AccidentSwitchViewModel;
import app.map2.FrozenRoadViewModel;
import app.map2.LiveCameraModel;
import app.map2.MapPartsVisibility;
import app.map2.MapSpotState;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.RainfallSeekbarViewModel;
import app.map2.TimeDisplay;
import app.map2.TrafficViewModel;
import app.map2.TyphoonEventViewModel;
import app.tracking.MapTypeViewModel;

public abstract class MapControlsBindingBase extends androidx.databinding.ViewDataBinding {
    // views
    public final CopyrightBinding copyrightView;
    public final WeatherMapBindingBase chipsHolder;
    public final Chip chipHomeMap;
    public final EventDetailMainBinding chipHolder;
    public final Chip chipTraffic;
    public final EventDetailFullBinding chipGroupHolder;
    public final Chip chipLive;
    public final BaseMapSettingsBinding mapTypeHolder;
    public final Chip chipOrbis;
    public final MapViewBindingBase roadMapHolder;
    public final Chip chipCurrent;
    public final MapWidgetsBindingBase zoomHolder;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayout;
    public final Chip chipVics;
    public final MapSheetBinding switchHolder;
    public final MapTypeChips mapTypeChips;
    // variables
    public MapTypeViewModel mapTypeInfo;
    public TyphoonEventViewModel roadMapState;
    public SoldaVioPositionModel zoomState;
    public SoldaVioOptions currentPosition;
    public SoldaVioTouchModel frozenRoadMap;
    public TrafficViewModel compassState;
    public LiveCameraModel trafficInfo;
    public MapSpotState liveState;
    public RainfallSeekbarViewModel trafficState;
    public MapPartsVisibility mapTypeState;
    public AccidentSwitchViewModel accidentInfo;
    public FrozenRoadViewModel vicsTimeInfo;
    public TimeDisplay orbisState;

    public MapControlsBindingBase(Object _bindingComponent, View _root, CopyrightBinding CopyrightView, WeatherMapBindingBase ChipsHolder, Chip ChipHomeMap, EventDetailMainBinding ChipHolder, Chip ChipTraffic, EventDetailFullBinding ChipGroupHolder, Chip ChipLive, BaseMapSettingsBinding MapTypeHolder, Chip ChipOrbis, MapViewBindingBase RoadMapHolder, Chip ChipCurrent, MapWidgetsBindingBase ZoomHolder, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, Chip ChipVics, MapSheetBinding SwitchHolder, MapTypeChips MapType) {

        // 25 is the local field count: it sizes the observable registration slots a subclass may
        // use, so slot ids passed to updateRegistration must stay below 25.
        super(_bindingComponent, _root, 25);
        this.copyrightView = CopyrightView;
        this.chipsHolder = ChipsHolder;
        this.chipHomeMap = ChipHomeMap;
        this.chipHolder = ChipHolder;
        this.chipTraffic = ChipTraffic;
        this.chipGroupHolder = ChipGroupHolder;
        this.chipLive = ChipLive;
        this.mapTypeHolder = MapTypeHolder;
        this.chipOrbis = ChipOrbis;
        this.roadMapHolder = RoadMapHolder;
        this.chipCurrent = ChipCurrent;
        this.zoomHolder = ZoomHolder;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.chipVics = ChipVics;
        this.switchHolder = SwitchHolder;
        // The last parameter, MapType, is stored in mapTypeChips.
        this.mapTypeChips = MapType;
    }

    /**
     * Each abstract setter takes the type of one variable field, and the subclass decides how the
     * value is stored and pushed to the views.
     */
    public abstract void setMapTypeState(MapPartsVisibility MapTypeState);

    public abstract void setCompassState(TrafficViewModel CompassState);

    public abstract void setAccidentInfo(AccidentSwitchViewModel AccidentInfo);

    public abstract void setVicsTimeInfo(FrozenRoadViewModel VicsTimeInfo);

    public abstract void setTrafficInfo(LiveCameraModel TrafficInfo);

    public abstract void setZoomState(SoldaVioPositionModel ZoomState);

    public abstract void setRoadMapState(TyphoonEventViewModel RoadMapState);

    public abstract void setLiveState(MapSpotState LiveState);

    public abstract void setTrafficState(RainfallSeekbarViewModel TrafficState);

    public abstract void setOrbisState(TimeDisplay OrbisState);

    public abstract void setCurrentPosition(SoldaVioOptions CurrentPosition);

    public abstract void setMapTypeInfo(MapTypeViewModel MapTypeInfo);

    public abstract void setFrozenRoadMap(SoldaVioTouchModel FrozenRoadMap);

}
