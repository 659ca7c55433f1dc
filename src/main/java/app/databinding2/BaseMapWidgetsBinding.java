/*
 * Defines the abstract data-binding base for a map widgets layout, implemented by
 * MapCopyrightBinding. Its constructor stores four included-layout bindings. The six mutable
 * fields are written by the subclass setters and read back in the subclass's executeBindings,
 * which pushes them into the includes.
 */
package app.databinding2;

import android.view.View;

import app.engine.MapEngine;
import app.map2.MapPartsVisibility;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.RainfallSeekbarViewModel;
import app.map2.TrafficViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * マップUIのbindingベースクラス
 */
public abstract class BaseMapWidgetsBinding extends ViewDataBinding {

    public final ProgressSliderBinding zoomControllerBinding;
    public final MapCompassBinding compassBinding;
    public final WidgetVicsTimeViewBinding orbisBinding;
    /**
     * MapCopyrightBinding's setters write these fields under other names, for example
     * setCompassListener stores into positionListener and setCopyrightState into compassListener,
     * so trace a value by its setter rather than by the field name.
     */
    public TrafficViewModel positionListener;
    public final ZoomControlBinding currentPositionBinding;
    public MapEngine paintState;
    public SoldaVioOptions orbisListener;
    public MapPartsVisibility compassListener;
    public SoldaVioTouchModel liveCameraListener;
    public SoldaVioPositionModel mapListener;
    public static final int NUM_VIEWS = 0;

    public BaseMapWidgetsBinding(Object component, View root, ProgressSliderBinding zoomControllerBinding, MapCompassBinding compassBinding, WidgetVicsTimeViewBinding orbisBinding, ZoomControlBinding currentPositionBinding) {
        // 4 matches the observed indices 0 to 3 that MapCopyrightBinding.onFieldChange handles.
        super(component, root, 4);
        this.zoomControllerBinding = zoomControllerBinding;
        this.compassBinding = compassBinding;
        this.orbisBinding = orbisBinding;
        this.currentPositionBinding = currentPositionBinding;
    }

    public abstract void setVicsState(SoldaVioOptions vicsState);

    public abstract void setPositionListener(SoldaVioTouchModel positionListener);

    public abstract void setCopyrightState(MapPartsVisibility copyrightState);

    public abstract void setMapState(MapEngine mapState);

    /**
     * MapCopyrightBinding implements this as an empty method, so a rainfall model passed here is
     * not kept.
     */
    public abstract void setRainfallState(RainfallSeekbarViewModel rainfallViewModel);

    public abstract void setCompassListener(TrafficViewModel compassListener);

    public abstract void setOrbisListener(SoldaVioPositionModel orbisListener);

}
