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
     * The seven include bindings are final and set once in the constructor. progressBinding is
     * stored as zoomControllerBinding.
     */
    public final ProgressSliderBinding zoomControllerBinding;
    public final MapPartsWidgetBinding compassBinding;
    public final SliderBinding vicsBinding;
    public final MapCompassBinding orbisBinding;
    /**
     * Model fields are not final, so subclass setters can replace them. Their names do not follow
     * the setter names, so check the subclass for which setter fills which field.
     */
    public SoldaVioOptions compassState;
    public final ScaleBinding positionBinding;
    public SoldaVioTouchModel zoomState;
    public AccidentSwitchViewModel rainfallState;
    public TrafficViewModel compassListener;
    public MapSpotState positionState;
    public SoldaVioPositionModel timeState;
    public TyphoonEventViewModel vicsState;
    public MapTypeViewModel copyrightState;
    public FrozenRoadViewModel liveCameraListener;
    public final LiveCameraBinding liveCameraBinding;
    public LiveCameraModel mapState;
    public final ZoomControlBinding copyrightBinding;

    public BaseMapSettingsBinding(Object o, View root, ProgressSliderBinding progressBinding, MapPartsWidgetBinding compassBinding, SliderBinding vicsBinding, MapCompassBinding orbisBinding
            , ScaleBinding positionBinding, LiveCameraBinding liveCameraBinding, ZoomControlBinding copyrightBinding) {
        // 11 is the count of observed indices a subclass's Q must handle.
        super(o, root, 11);
        this.zoomControllerBinding = progressBinding;
        this.compassBinding = compassBinding;
        this.vicsBinding = vicsBinding;
        this.orbisBinding = orbisBinding;
        this.positionBinding = positionBinding;
        this.liveCameraBinding = liveCameraBinding;
        this.copyrightBinding = copyrightBinding;
    }

    public abstract void setMapListener(MapTypeViewModel mapListener);

    public abstract void setVicsListener(SoldaVioOptions vicsListener);

    public abstract void setZoomListener(AccidentSwitchViewModel zoomListener);

    /**
     * The parameter type is MapSpotState despite the listener name, matching what
     * MapControlBinding passes from its ticketData.
     */
    public abstract void setPositionListener(MapSpotState ticketData);

    public abstract void setTimeListener(SoldaVioTouchModel timeListener);

    public abstract void setCompassListener(TrafficViewModel compassListener);

    public abstract void setLiveCameraListener(TyphoonEventViewModel liveCameraListener);

    public abstract void setTimeDisplay(TimeDisplay timeDisplay);

    public abstract void setZoomStateValue(LiveCameraModel zoomState);

    public abstract void setOrbisListener(SoldaVioPositionModel orbisListener);

    public abstract void setRainfallListener(FrozenRoadViewModel rainfallListener);

}
