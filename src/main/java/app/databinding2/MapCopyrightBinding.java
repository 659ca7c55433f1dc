package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.engine.MapEngine;
import com.sysazo.local.trafficmap.R;
import app.map2.MapPartsVisibility;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.RainfallSeekbarViewModel;
import app.map2.TrafficViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * コピーライト・VICS時刻・コンパス・ズーム・現在地のウィジェットをまとめたbinding
 */
public final class MapCopyrightBinding extends BaseMapWidgetsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x800.
     */
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"widget_copyright_view", "widget_vics_time_view", "widget_map_compass_view",
                "widget_zoom_controller_view", "widget_current_position_image_button"};
        includes.setIncludes(0, layouts,
                new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.widget_copyright_view, R.layout.widget_vics_time_view, R.layout.widget_map_compass_view,
                        R.layout.widget_zoom_controller_view, R.layout.widget_current_position_image_button});
    }

    public final CopyrightBinding copyrightView;

    public MapCopyrightBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, includes, null));
    }

    private MapCopyrightBinding(View view, DataBindingComponent component, Object[] objects) {
        // By that order, orbisBinding receives the VICS time include, currentPositionBinding the
        // zoom controller include and zoomControllerBinding the current-position include.
        super(component, view, (ProgressSliderBinding) objects[5],
                (MapCompassBinding) objects[3],
                (WidgetVicsTimeViewBinding) objects[2],
                (ZoomControlBinding) objects[4]);
        if (zoomControllerBinding != null) {
            setContainedBinding(zoomControllerBinding);
        }
        if (compassBinding != null) {
            setContainedBinding(compassBinding);
        }
        copyrightView = (CopyrightBinding) objects[1];
        if (copyrightView != null) {
            setContainedBinding(copyrightView);
        }
        ((ConstraintLayout) objects[0]).setTag(null);
        if (orbisBinding != null) {
            setContainedBinding(orbisBinding);
        }
        if (currentPositionBinding != null) {
            setContainedBinding(currentPositionBinding);
        }
        // The root's tag is cleared just above and the root is not kept in a field; tagging view
        // lets DataBindingUtil.getBinding return this binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last because it calls invalidateAll on all five includes, which must be assigned by
        // then.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        // True if this binding's own flags are nonzero or any of the five includes still has work.
        return copyrightView.hasPendingBindings() || orbisBinding.hasPendingBindings() || compassBinding.hasPendingBindings() ||
                currentPositionBinding.hasPendingBindings() || zoomControllerBinding.hasPendingBindings();
    }

    /**
     * 0x800 is part of every mask in executeBindings, so this single bit forces every branch, including the
     * fixed 1.0f scale.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        copyrightView.invalidateAll();
        orbisBinding.invalidateAll();
        compassBinding.invalidateAll();
        currentPositionBinding.invalidateAll();
        zoomControllerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId n sets bit 1<<n for n from 0 to 3, but only when fieldId is 0; anything
        // else returns false with no flag change. No mask in executeBindings contains these four
        // bits.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner on keeps the includes' observers on the same lifecycle as this
        // binding.
        copyrightView.setLifecycleOwner(owner);
        orbisBinding.setLifecycleOwner(owner);
        compassBinding.setLifecycleOwner(owner);
        currentPositionBinding.setLifecycleOwner(owner);
        zoomControllerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setCopyrightState(MapPartsVisibility copyrightState) {
        this.compassListener = copyrightState;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void setCompassListener(TrafficViewModel compassListener) {
        // Stored in positionListener; bit 0x200 matches mask 0xA00, so it reaches
        // zoomControllerBinding.setOverlayInfo only.
        this.positionListener = compassListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setOrbisListener(SoldaVioPositionModel orbisListener) {
        // Example: setVariable(75, m) stores m in mapListener and sets 0x100; the next pass
        // matches only mask 0x900 and calls compassBinding.setMapState(m).
        this.mapListener = orbisListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final void setRainfallState(RainfallSeekbarViewModel rainfallViewModel) {}

    @Override
    public final void setVicsState(SoldaVioOptions vicsState) {
        this.orbisListener = vicsState;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public final void setMapState(MapEngine mapState) {
        // Bit 0x80 matches mask 0x880, which hands the same MapEngine to four setters across three
        // includes.
        this.paintState = mapState;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void setPositionListener(SoldaVioTouchModel positionListener) {
        this.liveCameraListener = positionListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Flags are read and cleared in one locked step, so bits set by a setter during this pass
        // stay for the next one.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        SoldaVioOptions vicsState = this.orbisListener;
        SoldaVioTouchModel zoomListener = this.liveCameraListener;
        MapEngine mapState = this.paintState;
        SoldaVioPositionModel orbisListener = this.mapListener;
        TrafficViewModel compassState = this.positionListener;
        MapPartsVisibility copyrightState = this.compassListener;
        // Each mask pairs 0x800 with one setter's bit: 0x200 positionListener, 0x80 paintState,
        // 0x100 mapListener, 0x400 compassListener, 0x20 orbisListener, 0x40 liveCameraListener.
        if ((l & 0xA00L) != 0L) zoomControllerBinding.setOverlayInfo(compassState);
        if ((0x880L & l) != 0L) {
            zoomControllerBinding.setSlideInfo(mapState);
            zoomControllerBinding.setRouteInfo(mapState);
            compassBinding.setCameraState(mapState);
            currentPositionBinding.setZoomInfo(mapState);
        }
        // Only the full-rebind bit reaches this branch, so no setter changes these 1.0f values.
        if ((l & 0x800L) != 0L) {
            zoomControllerBinding.setSliderValue(1.0f);
            compassBinding.setRotation(1.0f);
            currentPositionBinding.setZoomLevel(1.0f);
        }
        if ((0x900L & l) != 0L) compassBinding.setMapState(orbisListener);
        if ((0xC00L & l) != 0L) copyrightView.setCopyrightInfo(copyrightState);
        if ((0x820L & l) != 0L) orbisBinding.setVicsInfo(vicsState);
        if ((0x840L & l) != 0L) currentPositionBinding.setZoomState(zoomListener);
        // Each include's pass comes after its inputs are set, so the new values are bound in this
        // same pass.
        executeBindingsOn(copyrightView);
        executeBindingsOn(orbisBinding);
        executeBindingsOn(compassBinding);
        executeBindingsOn(currentPositionBinding);
        executeBindingsOn(zoomControllerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match those passed to notifyPropertyChanged; any other id returns false and the
        // variable is ignored.
        switch (variableId) {
            case 12: setCopyrightState((MapPartsVisibility) variable); return true;
            case 14: setCompassListener((TrafficViewModel) variable); return true;
            case 75: setOrbisListener((SoldaVioPositionModel) variable); return true;
            case 141: setVicsState((SoldaVioOptions) variable); return true;
            case 142: setMapState((MapEngine) variable); return true;
            case 143: setPositionListener((SoldaVioTouchModel) variable); return true;
            default: return false;
        }
    }
}
