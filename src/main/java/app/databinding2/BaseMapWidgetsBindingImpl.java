/*
 * Binds a root ConstraintLayout and five included widget bindings to six view-model variables.
 * Each setter stores its value in a field, ORs one bit into dirtyFlags under the object lock,
 * notifies the property id and asks for a rebind. executeBindings() then snapshots and clears the
 * bits, and pushes each value only to the widgets whose mask shares a bit with them. Bit 0x800,
 * set by invalidateAll(), is in every mask, so a full rebind pushes everything. After pushing
 * values, executeBindings() runs each included binding in the same pass.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.engine.MapEngine;
import app.map2.MapPartsVisibility;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.RainfallSeekbarViewModel;
import app.map2.TrafficViewModel;
import com.sysazo.local.trafficmap.R;

public final class BaseMapWidgetsBindingImpl extends BaseMapWidgetsBinding {
    /**
     * Sized for the six views mapBindings() fills: index 0 is the root layout and indexes 1 to 5
     * are the includes.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    static {
        // The three arrays are parallel: the i-th name, id and layout describe one include, and
        // the id is the bindings[] index the constructor casts. So widget_copyright_view lands in
        // bindings[1] and widget_current_position_image_button lands in bindings[5].
        String[] includeLayoutNames = {"widget_copyright_view", "widget_vics_time_view", "widget_map_compass_view", "widget_zoom_controller_view", "widget_current_position_image_button"};
        int[] includeLayoutIds = {1, 2, 3, 4, 5};
        int[] includeLayoutMap = {R.layout.widget_copyright_view, R.layout.widget_vics_time_view, R.layout.widget_map_compass_view, R.layout.widget_zoom_controller_view, R.layout.widget_current_position_image_button};

        // Index 0 attaches all five includes to the root view at bindings[0].
        sIncludes.setIncludes(0, includeLayoutNames, includeLayoutIds, includeLayoutMap);
    }
    public final CopyrightBinding copyrightView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll() narrows it to 0x800.
     */
    public long dirtyFlags = -1L;

    public BaseMapWidgetsBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings() returns a six-slot array built from the root view tree and sIncludes,
        // which the private constructor unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private BaseMapWidgetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four includes go to the base constructor in its parameter order, not in index order:
        // bindings[5], [3], [2], then [4].
        super(bindingComponent, root
                , (ProgressSliderBinding) bindings[5]
                , (MapCompassBinding) bindings[3]
                , (WidgetVicsTimeViewBinding) bindings[2]
                , (ZoomControlBinding) bindings[4]
        );

        // Each non-null include is registered as contained in this binding.
        if (this.zoomControllerBinding != null) {
            setContainedBinding(this.zoomControllerBinding);
        }

        if (this.compassBinding != null) {
            setContainedBinding(this.compassBinding);
        }

        this.copyrightView = (CopyrightBinding) bindings[1];

        if (this.copyrightView != null) {
            setContainedBinding(this.copyrightView);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);

        if (this.orbisBinding != null) {
            setContainedBinding(this.orbisBinding);
        }

        if (this.currentPositionBinding != null) {
            setContainedBinding(this.currentPositionBinding);
        }

        // Tags the root with this binding so it can be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Queues the first pass with only the full-rebind bit set.
        invalidateAll();

    }


    @Override
    public final boolean hasPendingBindings() {
        // Own bits are read under the lock, then the includes are asked one by one, and the first
        // pending one returns true. Bits 0x1 to 0x8 from onFieldChange appear in no
        // executeBindings() mask, so they only count here until the next pass clears them.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (copyrightView.hasPendingBindings()) {
            return true;
        }
        if (orbisBinding.hasPendingBindings()) {
            return true;
        }
        if (compassBinding.hasPendingBindings()) {
            return true;
        }
        if (currentPositionBinding.hasPendingBindings()) {
            return true;
        }
        if (zoomControllerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, which is part of every mask in executeBindings(). For example, 0x820 & 0x800 is not
            // zero, so the first pass pushes every variable.
            dirtyFlags = 2048L;
        }
        // Each include is invalidated too, so its own next pass rebinds fully.
        copyrightView.invalidateAll();
        orbisBinding.invalidateAll();
        compassBinding.invalidateAll();
        currentPositionBinding.invalidateAll();
        zoomControllerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8. Any other id returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeZoomController((ZoomControlBinding) object, fieldId);
            case 1:
                return onChangeVicsTime((WidgetVicsTimeViewBinding) object, fieldId);
            case 2:
                return onChangeCompass((MapCompassBinding) object, fieldId);
            case 3:
                return onChangePosition((ProgressSliderBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeZoomController(ZoomControlBinding binding, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the bit, and the same rule holds in the
        // three handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVicsTime(WidgetVicsTimeViewBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCompass(MapCompassBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePosition(ProgressSliderBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all five includes so they observe with the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        copyrightView.setLifecycleOwner(lifecycleOwner);
        orbisBinding.setLifecycleOwner(lifecycleOwner);
        compassBinding.setLifecycleOwner(lifecycleOwner);
        currentPositionBinding.setLifecycleOwner(lifecycleOwner);
        zoomControllerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setCopyrightState(MapPartsVisibility CopyrightState) {
        this.compassListener = CopyrightState;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        // Each notified id matches this setter's case in setVariable().
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setCompassListener(TrafficViewModel CompassListener) {
        // The value goes into positionListener and reaches zoomControllerBinding through mask
        // 0xa00.
        this.positionListener = CompassListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setOrbisListener(SoldaVioPositionModel OrbisListener) {
        // The value goes into mapListener and reaches compassBinding.setMapState through mask
        // 0x900.
        this.mapListener = OrbisListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void setRainfallState(RainfallSeekbarViewModel RainfallState) {}

    @Override
    public final void setVicsState(SoldaVioOptions VicsState) {
        // The value goes into orbisListener and reaches orbisBinding through mask 0x820.
        this.orbisListener = VicsState;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

    @Override
    public final void setMapState(MapEngine MapState) {
        // The value goes into paintState, and mask 0x880 pushes it to four widget setters. For
        // example, 0x80 & 0x880 is 0x80 while 0x80 & 0x820 is 0, so orbisBinding is left alone.
        this.paintState = MapState;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void setPositionListener(SoldaVioTouchModel PositionListener) {
        // The value goes into liveCameraListener and reaches currentPositionBinding.setZoomState
        // through mask 0x840.
        this.liveCameraListener = PositionListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(143);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are read into locals once so every widget in this pass sees the same values.
        final SoldaVioOptions OrbisState = orbisListener;
        final SoldaVioTouchModel TimeState = liveCameraListener;
        final MapEngine MapState = paintState;
        final SoldaVioPositionModel PositionListener = mapListener;
        final TrafficViewModel CompassListener = positionListener;
        final MapPartsVisibility CopyrightState = compassListener;
        long OrbisState1 = dirtyFlags & 0x820L;
        long TimeState1 = dirtyFlags & 0x840L;
        long MapState1 = dirtyFlags & 0x880L;
        long PositionListener1 = dirtyFlags & 0x900L;
        long CompassListener1 = dirtyFlags & 0xc00L;
        if ((dirtyFlags & 0xa00L) != 0L) {
            zoomControllerBinding.setOverlayInfo(CompassListener);
        }
        if (MapState1 != 0L) {
            zoomControllerBinding.setSlideInfo(MapState);
            zoomControllerBinding.setRouteInfo(MapState);
            compassBinding.setCameraState(MapState);
            currentPositionBinding.setZoomInfo(MapState);
        }
        // These constant 1.0F values are pushed only on a full rebind, since among the setters and
        // handlers only invalidateAll() sets bit 0x800.
        if ((dirtyFlags & 0x800L) != 0L) {
            zoomControllerBinding.setSliderValue(1.0F);
            compassBinding.setRotation(1.0F);
            currentPositionBinding.setZoomLevel(1.0F);
        }
        if (PositionListener1 != 0L) {
            compassBinding.setMapState(PositionListener);
        }
        if (CompassListener1 != 0L) {
            copyrightView.setCopyrightInfo(CopyrightState);
        }
        if (OrbisState1 != 0L) {
            orbisBinding.setVicsInfo(OrbisState);
        }
        if (TimeState1 != 0L) {
            currentPositionBinding.setZoomState(TimeState);
        }
        // Includes are executed after their variables are set, so the new values reach their views
        // in this same pass.
        executeBindingsOn(copyrightView);
        executeBindingsOn(orbisBinding);
        executeBindingsOn(compassBinding);
        executeBindingsOn(currentPositionBinding);
        executeBindingsOn(zoomControllerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match the notifyPropertyChanged() ids in the setters. An unknown id returns false,
        // and a value of the wrong type fails its cast with ClassCastException.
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
