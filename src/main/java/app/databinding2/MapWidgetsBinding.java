/*
 * Binds the map widget overlay: a root ConstraintLayout plus seven included child bindings, all
 * mapped out of one inflated view. Setters and LiveData observer callbacks OR bits into
 * mDirtyFlags under the object lock and call requestRebind(). executeBindings() takes a snapshot
 * of those bits and clears them. It then reads three LiveData values from the road map state,
 * shows or hides the root, and passes each changed state object to the child setters. Last, it
 * runs every child's own bindings. The constructor must finish, which includes its invalidateAll()
 * call, before the first pass, so that every value is pushed once.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;
import app.map2.LiveCameraModel;
import app.map2.MapSpotState;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.TimeDisplay;
import app.map2.RainfallSeekbarViewModel;
import app.map2.TrafficViewModel;
import app.map2.TyphoonEventViewModel;
import app.tracking.MapTypeViewModel;
import app.ui.bindings.ViewUtilsKt;

/**
 * Parent binding for the map widget overlay. It routes nine state objects into seven included
 * child bindings and shows or hides the root layout. Dirty bits 0x1-0x200 match local field ids
 * 0-9 in onFieldChange, bits 0x400-0x40000 match the setters, and 0x80000 forces a full rebind.
 */
public final class MapWidgetsBinding extends MapViewBindingBase  {

    /**
     * Sized 8 for the root plus seven includes, the same count passed to mapBindings below.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll()
     * replaces the value with the full-rebind bit. Every read and write of this field shown here
     * happens inside synchronized (this).
     */
    public long mDirtyFlags = -1L;
    /**
     * The root layout in slot 0 of the mapped bindings. Its visibility follows the visible
     * LiveData when bit 0x80410 is set.
     */
    public final ConstraintLayout mboundView0;
    public TimeDisplay mTimeDisplay;

    public MapWidgetsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings returns eight slots. Slot 0 is the root and slots 1-7 are the includes, in
        // the index order registered in the static block.
        this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, null));
    }

    private MapWidgetsBinding(
            View view,
            androidx.databinding.DataBindingComponent bindingComponent,
            Object[] bindings) {
        // Each cast must match the slot index given to that layout in the static block: 1 compass,
        // 2 zoom, 3 orbis, 4 live camera, 5 current position, 6 weather bottom area, 7 VICS time.
        // A mismatch fails with a ClassCastException during inflation.
        super(bindingComponent, view,
                (ProgressSliderBinding) bindings[5],
                (SliderBinding) bindings[4],
                (MapCompassBinding) bindings[1],
                (ScaleBinding) bindings[3],
                (RainfallSeekBoxBinding) bindings[6],
                (VicsTimeBindingBase) bindings[7],
                (ZoomControlBinding) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries
        // binding markup.
        this.mboundView0.setTag(null);
        // Each child is null-checked here, but invalidateAll() below calls all seven without checks, so every
        // include must be present before construction finishes.
        androidx.databinding.ViewDataBinding currentPosition = currentPositionBinding;
        if (currentPosition != null) {
            setContainedBinding(currentPosition);
        }
        androidx.databinding.ViewDataBinding liveCamera = liveCameraBinding;
        if (liveCamera != null) {
            setContainedBinding(liveCamera);
        }
        androidx.databinding.ViewDataBinding compass = compassBinding;
        if (compass != null) {
            setContainedBinding(compass);
        }
        androidx.databinding.ViewDataBinding orbis = orbisBinding;
        if (orbis != null) {
            setContainedBinding(orbis);
        }
        androidx.databinding.ViewDataBinding weatherBottomArea = weatherBottomAreaBinding;
        if (weatherBottomArea != null) {
            setContainedBinding(weatherBottomArea);
        }
        androidx.databinding.ViewDataBinding vicsTime = vicsTimeBinding;
        if (vicsTime != null) {
            setContainedBinding(vicsTime);
        }
        androidx.databinding.ViewDataBinding zoomController = zoomControllerBinding;
        if (zoomController != null) {
            setContainedBinding(zoomController);
        }
        // Stores this binding on the root view under the data binding tag id, which is where the
        // library looks up the binding for a view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings() pushes every value.
        invalidateAll();
    }

    static {
        // The names, the binding indices and the layout ids are parallel arrays: position i in
        // each one describes a single include under root slot 0. Reordering one array without the
        // others breaks the casts in the constructor.
        String[] layouts = {"widget_map_compass_view", "widget_zoom_controller_view", "widget_orbis_change_image_button", "widget_live_camera_change_image_button", "widget_current_position_image_button", "widget_whether_map_bottom_area", "widget_traffic_map_vics_time"};
        INCLUDES.setIncludes(0, layouts,
                new int[]{1, 2, 3, 4, 5, 6, 7},
                new int[]{R.layout.widget_map_compass_view, R.layout.widget_zoom_controller_view, R.layout.widget_orbis_change_image_button, R.layout.widget_live_camera_change_image_button, R.layout.widget_current_position_image_button, R.layout.widget_whether_map_bottom_area, R.layout.widget_traffic_map_vics_time});
    }

    @Override
    public final void invalidateAll() {
        // Only the full-rebind bit is set. Every mask in executeBindings() contains 0x80000, so the next pass
        // refreshes all values.
        synchronized (this) {
            mDirtyFlags = 0x80000L;
        }
        // Child bindings are reset too, before requestRebind() is called.
        this.compassBinding.invalidateAll();
        this.zoomControllerBinding.invalidateAll();
        this.orbisBinding.invalidateAll();
        this.liveCameraBinding.invalidateAll();
        this.currentPositionBinding.invalidateAll();
        this.weatherBottomAreaBinding.invalidateAll();
        this.vicsTimeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own bits first and then each child in turn, returning true at the
        // first one that has pending work. The children are dereferenced without null checks.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (compassBinding.hasPendingBindings()) {
            return true;
        }
        if (zoomControllerBinding.hasPendingBindings()) {
            return true;
        }
        if (orbisBinding.hasPendingBindings()) {
            return true;
        }
        if (liveCameraBinding.hasPendingBindings()) {
            return true;
        }
        if (currentPositionBinding.hasPendingBindings()) {
            return true;
        }
        if (weatherBottomAreaBinding.hasPendingBindings()) {
            return true;
        }
        if (vicsTimeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The super call attaches this binding's own LiveData observers to the owner. Passing the
        // same owner to every child keeps their observers on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.compassBinding.setLifecycleOwner(lifecycleOwner);
        this.zoomControllerBinding.setLifecycleOwner(lifecycleOwner);
        this.orbisBinding.setLifecycleOwner(lifecycleOwner);
        this.liveCameraBinding.setLifecycleOwner(lifecycleOwner);
        this.currentPositionBinding.setLifecycleOwner(lifecycleOwner);
        this.weatherBottomAreaBinding.setLifecycleOwner(lifecycleOwner);
        this.vicsTimeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match the ones passed to updateLiveDataRegistration in executeBindings(): 2 for offset, 4 for visible and 6 for
        // bottom sheet height. The other ids belong to the included child bindings.
        switch (localFieldId) {
            case 0:
                return onChangeCurrentPositionBinding((ProgressSliderBinding) object, fieldId);
            case 1:
                return onChangeOrbisBinding((ScaleBinding) object, fieldId);
            case 2:
                return onChangeCurrentPositionOffset((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeVicsTimeBinding((VicsTimeBindingBase) object, fieldId);
            case 4:
                return onChangeVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 5:
                return onChangeLiveCameraBinding((SliderBinding) object, fieldId);
            case 6:
                return onChangeBottomSheetHeight((androidx.lifecycle.LiveData) object, fieldId);
            case 7:
                return onChangeZoomControllerBinding((ZoomControlBinding) object, fieldId);
            case 8:
                return onChangeCompassBinding((MapCompassBinding) object, fieldId);
            case 9:
                return onChangeWeatherBottomAreaBinding((RainfallSeekBoxBinding) object, fieldId);
        }
        // Unknown ids return false, so no dirty bit is set and no rebind follows from that change.
        return false;
    }

    /**
     * The child-binding bits only make hasPendingBindings() return true. executeBindings() has no branch for them because it
     * calls executeBindingsOn() on every child anyway.
     */
    private boolean onChangeCurrentPositionBinding(ProgressSliderBinding binding, int fieldId) {
        // A fieldId of 0 means the whole observed object changed. Any other field id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrbisBinding(ScaleBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls inside mask 0x80404, so the next pass reads the offset again and passes it to
     * setSliderValue().
     */
    private boolean onChangeCurrentPositionOffset(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVicsTimeBinding(VicsTimeBindingBase binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 falls inside mask 0x80410, so the next pass reads visible again and reapplies the
     * root's visibility.
     */
    private boolean onChangeVisible(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveCameraBinding(SliderBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 falls inside mask 0x80440, so the next pass reads the height again and passes it to
     * four child setters.
     */
    private boolean onChangeBottomSheetHeight(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeZoomControllerBinding(ZoomControlBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCompassBinding(MapCompassBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWeatherBottomAreaBinding(RainfallSeekBoxBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying the bits and clearing them in one locked step means a change that arrives during
        // this pass sets fresh bits and schedules another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TyphoonEventViewModel roadMapState = mRoadMapState;
        MapSpotState liveState = mLiveState;
        TrafficViewModel compassState = mCompassState;
        RainfallSeekbarViewModel trafficState = mVicsTimeInfo;
        SoldaVioOptions currentPosition = mCurrentPosition;
        LiveCameraModel trafficInfo = mTrafficInfo;
        SoldaVioTouchModel frozenRoadMap = mFrozenRoadMap;
        MapTypeViewModel mapTypeState = mMapTypeState;
        SoldaVioPositionModel zoomState = mZoomState;
        // The only local with a default here: the height branch below can be skipped even when the
        // outer branch runs. offset and visible are assigned on every path.
        float bottomSheetHeight = 0.0F;
        Float noValue = null;
        float offset;
        Boolean visible;
        // 0x80454 is the union of the three LiveData masks. For example, with only 0x4 set, offset
        // is read again, visible stays null and the height stays 0.0F. Neither of those two is
        // applied, because masks 0x80410 and 0x80440 do not match 0x4.
        if ((0x80454L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x80404L) != 0L) {
                androidx.lifecycle.LiveData offsetData;
                if (roadMapState != null) {
                    offsetData = roadMapState.getScrimAlpha();
                } else {
                    offsetData = null;
                }
                // Registering under id 2 routes later changes to this LiveData back through onFieldChange case
                // 2, which sets bit 0x4.
                updateLiveDataRegistration(2, offsetData);
                // safeUnbox turns a null Float into 0.0F. With no road map state, or a LiveData
                // that has no value, the slider receives 0.0F.
                offset = androidx.databinding.ViewDataBinding.safeUnbox(offsetData != null ? (Float) offsetData.getValue() : null);
            } else {
                offset = 0.0F;
            }
            if ((dirtyFlags & 0x80410L) != 0L) {
                androidx.lifecycle.LiveData visibleData;
                if (roadMapState != null) {
                    visibleData = roadMapState.getRainFallSelectedLive();
                } else {
                    visibleData = null;
                }
                // Passing null here drops the observer from the previous LiveData, so replacing
                // the road map state moves observation to the new instance.
                updateLiveDataRegistration(4, visibleData);
                if (visibleData != null) {
                    visible = (Boolean) visibleData.getValue();
                } else {
                    visible = null;
                }
            } else {
                visible = null;
            }
            if ((dirtyFlags & 0x80440L) != 0L) {
                androidx.lifecycle.LiveData heightData;
                if (roadMapState != null) {
                    heightData = roadMapState.getBottomSheetAlpha();
                } else {
                    heightData = null;
                }
                updateLiveDataRegistration(6, heightData);
                // noValue is a null Float, so a missing LiveData unboxes to 0.0F just as it does
                // for the offset.
                bottomSheetHeight = androidx.databinding.ViewDataBinding.safeUnbox(heightData != null ? (Float) heightData.getValue() : noValue);
            }
        } else {
            bottomSheetHeight = 0.0F;
            offset = 0.0F;
            visible = null;
        }
        // Each mask pairs the full-rebind bit 0x80000 with one setter's bit: 0x800 live state,
        // 0x1000 compass state, 0x2000 VICS time info, 0x4000 current position, 0x8000 traffic
        // info, 0x10000 frozen road map, 0x20000 map type, 0x40000 zoom state.
        long liveStateChanged = 0x80800L & dirtyFlags;
        long compassStateChanged = 0x81000L & dirtyFlags;
        long trafficStateChanged = dirtyFlags & 0x82000L;
        long currentPositionChanged = dirtyFlags & 0x84000L;
        long trafficInfoChanged = dirtyFlags & 0x88000L;
        long frozenRoadMapChanged = dirtyFlags & 0x90000L;
        long mapTypeStateChanged = dirtyFlags & 0xa0000L;
        long zoomStateChanged = dirtyFlags & 0xc0000L;
        // Uses the same mask as the read above, so the root's visibility is set only on passes
        // where visible was actually read. The default null assigned on the other paths is never
        // applied.
        if ((dirtyFlags & 0x80410L) != 0L) {
            ViewUtilsKt.setVisibleIf(this.mboundView0, visible);
        }
        if (mapTypeStateChanged != 0L) {
            // One map type value feeds four setters on three children.
            this.currentPositionBinding.setRouteInfo(mapTypeState);
            this.currentPositionBinding.setSlideInfo(mapTypeState);
            this.compassBinding.setCameraState(mapTypeState);
            this.zoomControllerBinding.setZoomInfo(mapTypeState);
        }
        if (compassStateChanged != 0L) {
            this.currentPositionBinding.setOverlayInfo(compassState);
        }
        if ((dirtyFlags & 0x80404L) != 0L) {
            this.currentPositionBinding.setSliderValue(offset);
        }
        if (trafficInfoChanged != 0L) {
            this.liveCameraBinding.setItem(trafficInfo);
        }
        // The same height value drives progress, rotation, scale and zoom level on four different
        // children.
        if ((dirtyFlags & 0x80440L) != 0L) {
            this.liveCameraBinding.setProgress(bottomSheetHeight);
            this.compassBinding.setRotation(bottomSheetHeight);
            this.orbisBinding.setScale(bottomSheetHeight);
            this.zoomControllerBinding.setZoomLevel(bottomSheetHeight);
        }
        if (zoomStateChanged != 0L) {
            this.compassBinding.setMapState(zoomState);
        }
        if (liveStateChanged != 0L) {
            this.orbisBinding.setScaleData(liveState);
        }
        if (trafficStateChanged != 0L) {
            this.weatherBottomAreaBinding.setRainfallInfo(trafficState);
        }
        if (currentPositionChanged != 0L) {
            this.vicsTimeBinding.setWeatherState(currentPosition);
        }
        if (frozenRoadMapChanged != 0L) {
            this.zoomControllerBinding.setZoomState(frozenRoadMap);
        }
        // Children run after their setters have been called, so they bind this pass's values. They
        // run on every pass, whichever bits were set.
        executeBindingsOn(this.compassBinding);
        executeBindingsOn(this.zoomControllerBinding);
        executeBindingsOn(this.orbisBinding);
        executeBindingsOn(this.liveCameraBinding);
        executeBindingsOn(this.currentPositionBinding);
        executeBindingsOn(this.weatherBottomAreaBinding);
        executeBindingsOn(this.vicsTimeBinding);
    }

    /**
     * Each setter stores the value, sets its bit and then calls requestRebind(). The bit must stay matched to
     * the mask used for it in executeBindings().
     */
    @Override
    public final void setTimeDisplay(TimeDisplay timeDisplay) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and no mask
        // in executeBindings() reads this field.
        this.mTimeDisplay = timeDisplay;
    }

    @Override
    public final void setCompassState(TrafficViewModel state) {
        this.mCompassState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Each setter notifies with the same id that setVariable() uses to route to it, for
        // example 14 here and case 14 below.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setTrafficInfo(LiveCameraModel model) {
        this.mTrafficInfo = model;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setZoomState(SoldaVioPositionModel state) {
        this.mZoomState = state;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void setRoadMapState(TyphoonEventViewModel state) {
        this.mRoadMapState = state;
        synchronized(this) {
            // Bit 0x400 is part of all three LiveData masks. Setting a new road map state
            // therefore reads, and re-registers, the offset, visible and height LiveData together.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void setLiveState(MapSpotState state) {
        this.mLiveState = state;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public final void setVicsTimeInfo(RainfallSeekbarViewModel state) {
        this.mVicsTimeInfo = state;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(95);
        requestRebind();
    }

    @Override
    public final void setCurrentPosition(SoldaVioOptions viewModel) {
        this.mCurrentPosition = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

    @Override
    public final void setMapTypeInfo(MapTypeViewModel info) {
        this.mMapTypeState = info;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void setFrozenRoadMap(SoldaVioTouchModel state) {
        this.mFrozenRoadMap = state;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(143);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, which tells the caller this layout has no such variable.
        switch (variableId) {
            case 14: setCompassState((TrafficViewModel) variable); return true;
            case 74: setTrafficInfo((LiveCameraModel) variable); return true;
            case 75: setZoomState((SoldaVioPositionModel) variable); return true;
            case 77: setRoadMapState((TyphoonEventViewModel) variable); return true;
            case 89: setLiveState((MapSpotState) variable); return true;
            case 95: setVicsTimeInfo((RainfallSeekbarViewModel) variable); return true;
            case 141: setCurrentPosition((SoldaVioOptions) variable); return true;
            case 142: setMapTypeInfo((MapTypeViewModel) variable); return true;
            case 143: setFrozenRoadMap((SoldaVioTouchModel) variable); return true;
            default: return false;
        }
    }
}
