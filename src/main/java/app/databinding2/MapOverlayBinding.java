/*
 * Binds the map overlay: an accident switch image on a root ConstraintLayout plus seven included
 * widget bindings, fed through eleven setVariable ids. Setters store a view model, OR a dirty bit
 * under the object lock, notify and request a rebind. executeBindings() snapshots the bits, reads
 * three LiveData values from zoomState and the accident label from timeState, and registers each
 * in a local field slot so later changes come back through onFieldChange(); it then pushes values
 * to the includes under bit masks. A click on changeImage runs _internalCallbackOnClick(), whose
 * label update comes back as a slot 0 change and redraws the icon on the next pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.generated.callback.OnClickListener;
import app.map2.AccidentSwitchViewModel;
import app.map2.FrozenRoadViewModel;
import app.map2.LiveCameraModel;
import app.map2.MapSpotState;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.TimeDisplay;
import app.map2.TrafficViewModel;
import app.map2.TyphoonEventViewModel;
import app.event.EventDetailNavigator;
import app.map.res.DrawableResources;
import com.sysazo.local.trafficmap.R;
import app.tracking.MapTypeViewModel;

/**
 * Binds the map overlay: the accident switch image, its ConstraintLayout and seven included widget
 * bindings. Pending work is tracked as bits in dirtyFlags, and executeBindings() pushes only the parts whose
 * bits are set.
 */
public final class MapOverlayBinding extends BaseMapSettingsBinding implements OnClickListener.Listener {

    /**
     * Sized for nine bound views: index 0 is constraintLayout, 1 is changeImage, and 2 to 8 are
     * the includes.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);

    static {
        // These are parallel arrays: the i-th name, id and layout describe one include, and each
        // id is the bindings[] index the constructor casts. For example,
        // widget_frozen_road_map_bottom_area has id 7 and becomes FrozenRoadSeekBoxBinding from
        // bindings[7].
        String[] includeLayoutNames = {"widget_map_compass_view", "widget_zoom_controller_view", "widget_orbis_change_image_button", "widget_live_camera_change_image_button", "widget_current_position_image_button", "widget_frozen_road_map_bottom_area", "widget_traffic_map_vics_time"};
        int[] includeLayoutIds = {2, 3, 4, 5, 6, 7, 8};
        int[] includeLayoutMap = {R.layout.widget_map_compass_view, R.layout.widget_zoom_controller_view, R.layout.widget_orbis_change_image_button, R.layout.widget_live_camera_change_image_button, R.layout.widget_current_position_image_button, R.layout.widget_frozen_road_map_bottom_area, R.layout.widget_traffic_map_vics_time};

        // Index 0 places all seven includes under the root view at bindings[0].
        sIncludes.setIncludes(0, includeLayoutNames, includeLayoutIds, includeLayoutMap);
    }


    // views
    public final ImageView changeImage;

    /**
     * Its visibility follows mapZoomLevelVisible under mask 0x200804.
     */
    public final ConstraintLayout constraintLayout;
    /**
     * Callback id 1 routes clicks to _internalCallbackOnClick(), and it is the only callback this
     * binding creates.
     */
    public final OnClickListener changeImageListener;
    /**
     * Starts with every bit set (-1). invalidateAll() then narrows it to the full-rebind bit 0x200000.
     */
    public long dirtyFlags = -1L;

    public MapOverlayBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings() returns a nine-slot array built from the root view tree and sIncludes,
        // which the private constructor unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private MapOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Includes go to the base constructor in its parameter order, not in index order: bindings
        // 6, 7, 5, 2, 4, 8, then 3.
        super(bindingComponent, root
                , (ProgressSliderBinding) bindings[6]
                , (FrozenRoadSeekBoxBinding) bindings[7]
                , (SliderBinding) bindings[5]
                , (MapCompassBinding) bindings[2]
                , (ScaleBinding) bindings[4]
                , (VicsTimeBindingBase) bindings[8]
                , (ZoomControlBinding) bindings[3]
        );
        // Each non-null include is registered as contained in this binding.
        if (this.currentPositionButton != null) {
            setContainedBinding(this.currentPositionButton);
        }
        if (this.frozenRoadMapBottomArea != null) {
            setContainedBinding(this.frozenRoadMapBottomArea);
        }
        if (this.liveCameraChangeButton != null) {
            setContainedBinding(this.liveCameraChangeButton);
        }
        if (this.mapCompassView != null) {
            setContainedBinding(this.mapCompassView);
        }
        if (this.orbisChangeButton != null) {
            setContainedBinding(this.orbisChangeButton);
        }
        if (this.trafficMapVicsTime != null) {
            setContainedBinding(this.trafficMapVicsTime);
        }
        if (this.zoomControllerView != null) {
            setContainedBinding(this.zoomControllerView);
        }
        // The two views owned by this binding are assigned and their tags cleared before
        // invalidateAll(), which runs last in the constructor.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.changeImage = (ImageView) bindings[1];
        this.changeImage.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll() queues the first pass, whose full-rebind bit attaches it
        // to changeImage.
        changeImageListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock, then each of the seven includes in turn, and the
        // first pending one returns true.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (mapCompassView.hasPendingBindings()) {
            return true;
        }
        if (zoomControllerView.hasPendingBindings()) {
            return true;
        }
        if (orbisChangeButton.hasPendingBindings()) {
            return true;
        }
        if (liveCameraChangeButton.hasPendingBindings()) {
            return true;
        }
        if (currentPositionButton.hasPendingBindings()) {
            return true;
        }
        if (frozenRoadMapBottomArea.hasPendingBindings()) {
            return true;
        }
        if (trafficMapVicsTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x200000 is part of every mask in executeBindings(). For example, 0x200804 & 0x200000 is not
            // zero, so the next pass pushes every variable and the click listener.
            dirtyFlags = 0x200000L;
        }
        // Each include is invalidated too, so its own next pass rebinds fully.
        mapCompassView.invalidateAll();
        zoomControllerView.invalidateAll();
        orbisChangeButton.invalidateAll();
        liveCameraChangeButton.invalidateAll();
        currentPositionButton.invalidateAll();
        frozenRoadMapBottomArea.invalidateAll();
        trafficMapVicsTime.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 10 map to dirty bits 0x1 to 0x400 in order. Each id must stay in
        // step with the updateLiveDataRegistration/updateRegistration slot numbers used in executeBindings().
        switch (localFieldId) {
            case 0:
                return onChangeAccidentLabel((ObservableInt) object, fieldId);
            case 1:
                return onChangeVicsTime((VicsTimeBindingBase) object, fieldId);
            case 2:
                return onChangeZoomLevelVisible((LiveData) object, fieldId);
            case 3:
                return onChangeMapZoomLevel((LiveData) object, fieldId);
            case 4:
                return onChangeLiveCamera((SliderBinding) object, fieldId);
            case 5:
                return onChangeOrbis((ScaleBinding) object, fieldId);
            case 6:
                return onChangePosition((ProgressSliderBinding) object, fieldId);
            case 7:
                return onChangeFrozenRoad((FrozenRoadSeekBoxBinding) object, fieldId);
            case 8:
                return onChangeZoomController((ZoomControlBinding) object, fieldId);
            case 9:
                return onChangeOrbisZoomLevel((LiveData) object, fieldId);
            case 10:
                return onChangeCompass((MapCompassBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is in mask 0x208001. When the click handler sets accidentLabel, this marks 0x1, and
     * the next pass rereads the label and calls setImageResourceIfPresent with the new icon. Only
     * fieldId 0, the whole-object change, marks a bit, here and in every handler below.
     */
    private boolean onChangeAccidentLabel(ObservableInt accidentLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Bits 0x2, 0x10, 0x20, 0x40, 0x80, 0x100 and 0x400 appear in no mask in executeBindings(). They only make
     * hasPendingBindings() report pending work until the next pass clears them.
     */
    private boolean onChangeVicsTime(VicsTimeBindingBase binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x4 is in masks 0x200a0c and 0x200804, so a new value from the visibility LiveData in
     * slot 2 is reread and applied to constraintLayout.
     */
    private boolean onChangeZoomLevelVisible(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x8 is in mask 0x200808, which rereads slot 3 and calls
     * currentPositionButton.setSliderValue().
     */
    private boolean onChangeMapZoomLevel(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeLiveCamera(SliderBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeOrbis(ScaleBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangePosition(ProgressSliderBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeFrozenRoad(FrozenRoadSeekBoxBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeZoomController(ZoomControlBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Bit 0x200 is in mask 0x200a00, which rereads slot 9 and pushes the float to four include
     * setters.
     */
    private boolean onChangeOrbisZoomLevel(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onChangeCompass(MapCompassBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner goes to all seven includes, and the LiveData registrations in slots 2, 3 and 9
        // observe through this owner.
        super.setLifecycleOwner(lifecycleOwner);
        mapCompassView.setLifecycleOwner(lifecycleOwner);
        zoomControllerView.setLifecycleOwner(lifecycleOwner);
        orbisChangeButton.setLifecycleOwner(lifecycleOwner);
        liveCameraChangeButton.setLifecycleOwner(lifecycleOwner);
        currentPositionButton.setLifecycleOwner(lifecycleOwner);
        frozenRoadMapBottomArea.setLifecycleOwner(lifecycleOwner);
        trafficMapVicsTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setCompassListener(TrafficViewModel CompassListener) {
        // Stored in compassListener, and mask 0x204000 pushes it to
        // currentPositionButton.setOverlayInfo().
        this.compassListener = CompassListener;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setZoomListener(AccidentSwitchViewModel TimeState) {
        // Stored in timeState. Mask 0x208001 then registers slot 0 on the new model's
        // accidentLabel and redraws the icon. The click handler reads the same field.
        this.timeState = TimeState;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void setRainfallListener(FrozenRoadViewModel RainfallListener) {
        // Stored in rainfallState, and mask 0x202000 pushes it to
        // frozenRoadMapBottomArea.setFrozenRoadInfo().
        this.rainfallState = RainfallListener;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setZoomStateValue(LiveCameraModel ZoomStateValue) {
        this.copyrightState = ZoomStateValue;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setOrbisListener(SoldaVioPositionModel OrbisListener) {
        // Stored in orbisState, and mask 0x300000 pushes it to mapCompassView.setMapState().
        this.orbisState = OrbisListener;
        synchronized (this) {
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void setLiveCameraListener(TyphoonEventViewModel ZoomState) {
        // Stored in zoomState. Bit 0x800 is in all three LiveData masks, so the next pass rereads
        // and re-registers slots 2, 3 and 9 from the new model. For example, 0x800 & 0x200808 is
        // 0x800.
        this.zoomState = ZoomState;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void setPositionListener(MapSpotState PositionListener) {
        // Stored in vicsState, and mask 0x201000 pushes it to orbisChangeButton.setScaleData().
        this.vicsState = PositionListener;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public final void setVicsListener(SoldaVioOptions CompassState) {
        // Stored in compassState, and mask 0x210000 pushes it to
        // trafficMapVicsTime.setWeatherState().
        this.compassState = CompassState;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

    @Override
    public final void setMapListener(MapTypeViewModel MapListener) {
        // Stored in mapState, and mask 0x280000 pushes it to four setters on three includes.
        this.mapState = MapListener;
        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void setTimeListener(SoldaVioTouchModel TimeListener) {
        // Stored in positionState, and mask 0x240000 pushes it to
        // zoomControllerView.setZoomState().
        this.positionState = TimeListener;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(143);
        requestRebind();
    }

    @Override
    public final void setTimeDisplay(TimeDisplay TimeDisplay) {
        this.timeDisplay = TimeDisplay;
    }

    // Toggles the accident layer and swaps the switch icon.
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // With no timeState the click does nothing. The view model is read each time, so a later
        // setZoomListener takes effect right away.
        final AccidentSwitchViewModel TimeState1 = timeState;
        if (TimeState1 != null) {
            // flag is the new state. For example, with accidentEnabled false, flag is true, so the
            // on icon is set and showAccidents() runs.
            boolean flag = !TimeState1.accidentEnabled;
            EventDetailNavigator mapSource11 = TimeState1.mapSource;
            ObservableInt accidentLabel1 = TimeState1.accidentLabel;
            if (flag) {
                int imageRes1 = DrawableResources.map_switch_accident_on;
                accidentLabel1.set(imageRes1);
                if (mapSource11 != null) {
                    mapSource11.showAccidents();
                }
            } else {
                int imageRes1 = DrawableResources.map_switch_accident_off;
                accidentLabel1.set(imageRes1);
                if (mapSource11 != null) {
                    mapSource11.hideAccidents();
                }
            }
            // Stored last, so the next click toggles back.
            TimeState1.accidentEnabled = flag;
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock so a setter or field change during the pass sets a
            // fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are read into locals once so every include in this pass sees the same values.
        final TyphoonEventViewModel ZoomState1 = zoomState;
        final MapSpotState VicsState1 = vicsState;
        final FrozenRoadViewModel RainfallState1 = rainfallState;
        final TrafficViewModel CompassListener1 = compassListener;
        final AccidentSwitchViewModel TimeState1 = timeState;
        final SoldaVioOptions CompassState1 = compassState;
        final LiveCameraModel CopyrightState1 = copyrightState;
        final SoldaVioTouchModel PositionState = positionState;
        final MapTypeViewModel MapState = mapState;
        final SoldaVioPositionModel OrbisState = orbisState;
        // orbisZoomLevel needs a start value because its inner branch may be skipped, while the
        // other two are assigned on every path.
        float orbisZoomLevel = 0.0F;
        float mapZoomLevel;
        Boolean mapZoomLevelVisible;
        // Mask 0x200a0c is the union of the three inner masks 0x200804, 0x200808 and 0x200a00. So
        // all LiveData work is skipped when none of bits 0x4, 0x8, 0x200, 0x800 or 0x200000 is
        // set.
        if ((dirtyFlags & 0x200a0cL) != 0L) {
            if ((dirtyFlags & 0x200804L) != 0L) {
                LiveData ZoomStateMapZoomLevelVisible;
                if (ZoomState1 != null) {
                    // The visibility value comes from getFrozenRoadSelectedLive().
                    ZoomStateMapZoomLevelVisible = ZoomState1.getFrozenRoadSelectedLive();
                } else {
                    ZoomStateMapZoomLevelVisible = null;
                }
                // Slot 2 here must match case 2 in onFieldChange (onChangeZoomLevelVisible). A null zoomState
                // passes null, and mapZoomLevelVisible stays null.
                updateLiveDataRegistration(2, ZoomStateMapZoomLevelVisible);
                if (ZoomStateMapZoomLevelVisible != null) {
                    mapZoomLevelVisible = (Boolean) ZoomStateMapZoomLevelVisible.getValue();
                } else {
                    mapZoomLevelVisible = null;
                }
            } else {
                mapZoomLevelVisible = null;
            }
            if ((dirtyFlags & 0x200808L) != 0L) {
                LiveData ZoomStateMapZoomLevel;
                if (ZoomState1 != null) {
                    ZoomStateMapZoomLevel = ZoomState1.getScrimAlpha();
                } else {
                    ZoomStateMapZoomLevel = null;
                }
                // Slot 3 matches case 3 in onFieldChange (onChangeMapZoomLevel).
                updateLiveDataRegistration(3, ZoomStateMapZoomLevel);
                // safeUnbox turns a null Float into 0.0F, so a missing zoomState or an empty
                // LiveData still yields 0.0F for setSliderValue().
                mapZoomLevel = androidx.databinding.ViewDataBinding.safeUnbox(ZoomStateMapZoomLevel != null ? (Float) ZoomStateMapZoomLevel.getValue() : null);
            } else {
                mapZoomLevel = 0.0F;
            }
            if ((dirtyFlags & 0x200a00L) != 0L) {
                LiveData ZoomStateOrbisZoomLevel;
                if (ZoomState1 != null) {
                    ZoomStateOrbisZoomLevel = ZoomState1.getBottomSheetAlpha();
                } else {
                    ZoomStateOrbisZoomLevel = null;
                }
                // Slot 9 matches case 9 in onFieldChange. When this branch is skipped, orbisZoomLevel stays
                // 0.0F, but the setScale calls under the same mask 0x200a00 are skipped too.
                updateLiveDataRegistration(9, ZoomStateOrbisZoomLevel);
                // Same null handling here: a null Float becomes 0.0F.
                orbisZoomLevel = androidx.databinding.ViewDataBinding.safeUnbox(ZoomStateOrbisZoomLevel != null ? (Float) ZoomStateOrbisZoomLevel.getValue() : null);
            }
        } else {
            orbisZoomLevel = 0.0F;
            mapZoomLevel = 0.0F;
            mapZoomLevelVisible = null;
        }
        // Stays 0 when timeState or its label is null, and 0 is then passed to
        // setImageResourceIfPresent().
        int accidentIconRes = 0;
        // Mask 0x208001 covers a label change (0x1), a new timeState (0x8000) and a full rebind.
        if ((dirtyFlags & 0x208001L) != 0L) {
            ObservableInt TimeStateAccidentLabel;
            if (TimeState1 != null) {
                TimeStateAccidentLabel = TimeState1.accidentLabel;
            } else {
                TimeStateAccidentLabel = null;
            }
            // Slot 0 matches case 0 in onFieldChange (onChangeAccidentLabel).
            updateRegistration(0, TimeStateAccidentLabel);
            if (TimeStateAccidentLabel != null) {
                accidentIconRes = TimeStateAccidentLabel.get();
            }
        }
        // From here on, each mask is the bits of its sources ORed with the full-rebind bit
        // 0x200000.
        if ((dirtyFlags & 0x200808L) != 0L) {
            currentPositionButton.setSliderValue(mapZoomLevel);
        }
        if ((dirtyFlags & 0x280000L) != 0L) {
            currentPositionButton.setRouteInfo(MapState);
            currentPositionButton.setSlideInfo(MapState);
            mapCompassView.setCameraState(MapState);
            zoomControllerView.setZoomInfo(MapState);
        }
        if ((dirtyFlags & 0x204000L) != 0L) {
            currentPositionButton.setOverlayInfo(CompassListener1);
        }
        if ((dirtyFlags & 0x202000L) != 0L) {
            frozenRoadMapBottomArea.setFrozenRoadInfo(RainfallState1);
        }
        if ((dirtyFlags & 0x200a00L) != 0L) {
            // The same float goes to all four include setters.
            liveCameraChangeButton.setProgress(orbisZoomLevel);
            mapCompassView.setRotation(orbisZoomLevel);
            orbisChangeButton.setScale(orbisZoomLevel);
            zoomControllerView.setZoomLevel(orbisZoomLevel);
        }
        if ((dirtyFlags & 0x220000L) != 0L) {
            liveCameraChangeButton.setItem(CopyrightState1);
        }
        if ((dirtyFlags & 0x300000L) != 0L) {
            mapCompassView.setMapState(OrbisState);
        }
        if ((dirtyFlags & 0x201000L) != 0L) {
            orbisChangeButton.setScaleData(VicsState1);
        }
        if ((dirtyFlags & 0x210000L) != 0L) {
            trafficMapVicsTime.setWeatherState(CompassState1);
        }
        if ((dirtyFlags & 0x240000L) != 0L) {
            zoomControllerView.setZoomState(PositionState);
        }
        if ((dirtyFlags & 0x200804L) != 0L) {
            // mapZoomLevelVisible may be null here, from a null zoomState or an empty LiveData.
            ViewUtilsKt.setVisibleIf(constraintLayout, mapZoomLevelVisible);
        }
        if ((dirtyFlags & 0x208001L) != 0L) {
            ImageViewExtensions.setImageResourceIfPresent(changeImage, accidentIconRes);
        }
        if ((dirtyFlags & 0x200000L) != 0L) {
            // Set only on a full rebind, so it is attached once per invalidateAll() and not on every pass.
            changeImage.setOnClickListener(changeImageListener);
        }
        // Includes run after their variables are set, so the new values reach their views in this
        // same pass.
        executeBindingsOn(mapCompassView);
        executeBindingsOn(zoomControllerView);
        executeBindingsOn(orbisChangeButton);
        executeBindingsOn(liveCameraChangeButton);
        executeBindingsOn(currentPositionButton);
        executeBindingsOn(frozenRoadMapBottomArea);
        executeBindingsOn(trafficMapVicsTime);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match the notifyPropertyChanged() ids used by the setters that notify. An unknown id
        // returns false, and a value of the wrong type fails its cast with ClassCastException.
        switch (variableId) {
            case 14: setCompassListener((TrafficViewModel) variable); return true;
            case 26: setZoomListener((AccidentSwitchViewModel) variable); return true;
            case 27: setRainfallListener((FrozenRoadViewModel) variable); return true;
            case 74: setZoomStateValue((LiveCameraModel) variable); return true;
            case 75: setOrbisListener((SoldaVioPositionModel) variable); return true;
            case 77: setLiveCameraListener((TyphoonEventViewModel) variable); return true;
            case 89: setPositionListener((MapSpotState) variable); return true;
            case 115: setTimeDisplay((TimeDisplay) variable); return true;
            case 141: setVicsListener((SoldaVioOptions) variable); return true;
            case 142: setMapListener((MapTypeViewModel) variable); return true;
            case 143: setTimeListener((SoldaVioTouchModel) variable); return true;
            default: return false;
        }
    }
}
