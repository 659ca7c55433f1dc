/*
 * Binds a map control layout whose root ConstraintLayout includes five widget layouts: compass,
 * zoom controller, orbis, live-camera and current-position buttons. Each tracked setter stores one
 * view model, sets its own bit in dirtyFlags, notifies its property id and requests a rebind;
 * LiveData changes arrive through onFieldChange and set low bits the same way. executeBindings
 * takes and clears the flags under the object lock and reads three LiveData values from
 * summaryData. It then pushes each value only into the includes whose mask bit is set, and finally
 * runs the includes' own passes.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sysazo.local.trafficmap.R;
import app.map2.LiveCameraModel;
import app.map2.MapSpotState;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.TrafficViewModel;
import app.map2.TyphoonEventViewModel;
import app.tracking.MapTypeViewModel;
import app.ui.bindings.ViewUtilsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * コンパス・ズーム・オービス・ライブカメラ・現在地のウィジェットをまとめたbinding
 */
public final class MapControlBinding extends EventDetailFullBinding {

    /**
     * Six slots: slot 0 is the root, and the five includes set up in the static block fill slots 1
     * to 5.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then replaces this with the single
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout root;

    /**
     * Declared in this class; setRoadMapState writes it and executeBindings reads its three
     * LiveData values.
     */
    public TyphoonEventViewModel summaryData;

    static {
        // Position i of this array becomes view index i+1, so compass is 1, zoom controller 2,
        // orbis 3, live camera 4 and current position 5; mapBindings fills objects[] in that
        // order.
        String[] layouts = {"widget_map_compass_view", "widget_zoom_controller_view", "widget_orbis_change_image_button",
                "widget_live_camera_change_image_button", "widget_current_position_image_button"};
        includes.setIncludes(0, layouts,
                new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.widget_map_compass_view, R.layout.widget_zoom_controller_view,
                        R.layout.widget_orbis_change_image_button, R.layout.widget_live_camera_change_image_button,
                        R.layout.widget_current_position_image_button});
    }

    public MapControlBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, includes, null));
    }

    private MapControlBinding(View view, DataBindingComponent component, Object[] objects) {
        // Each include is cast from its objects[] slot and handed to the superclass constructor.
        super(component, view, (ProgressSliderBinding) objects[5], (SliderBinding) objects[4], (MapCompassBinding) objects[1],
                (ScaleBinding) objects[3], (ZoomControlBinding) objects[2]);
        // setContainedBinding registers each include as contained by this binding, so a rebind
        // requested by an include goes up through this one; the null checks skip includes absent
        // from the layout.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        if (sliderBinding != null) {
            setContainedBinding(sliderBinding);
        }
        if (compassBinding != null) {
            setContainedBinding(compassBinding);
        }
        if (scaleBinding != null) {
            setContainedBinding(scaleBinding);
        }
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        // Slot 0 is the root ConstraintLayout; its tag is cleared and it is kept for the
        // visibility binding in executeBindings.
        root = (ConstraintLayout) objects[0];
        root.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Must come after the includes are in place, since invalidateAll calls invalidateAll on
        // each of them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the read of this binding's own flags is locked; any include with pending work also
        // counts, so the result is true if any of the six bindings is dirty.
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return compassBinding.hasPendingBindings() || footerBinding.hasPendingBindings() || scaleBinding.hasPendingBindings() ||
                sliderBinding.hasPendingBindings() || headerBinding.hasPendingBindings();
    }

    /**
     * The bits are overwritten, not OR-ed. 0x8000 is part of every mask in executeBindings, so this one bit
     * makes the next pass run every branch. The includes are reset the same way.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8000L;
        }
        compassBinding.invalidateAll();
        footerBinding.invalidateAll();
        scaleBinding.invalidateAll();
        sliderBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, and index n sets bit
        // 1<<n, e.g. index 3 sets 0x8. Only fieldId 0 marks the bit and returns true; other field
        // ids and indices outside 0 to 7 return false with the flags unchanged.
        switch (localFieldId) {
            // executeBindings registers only indices 2, 3 and 7, so only bits 0x4, 0x8 and 0x80
            // from this switch appear in its masks.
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
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed to every include so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(owner);
        compassBinding.setLifecycleOwner(owner);
        footerBinding.setLifecycleOwner(owner);
        scaleBinding.setLifecycleOwner(owner);
        sliderBinding.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setHeaderData(TrafficViewModel headerData) {
        // Each tracked setter keeps the same order: store the field, OR its bit under the lock,
        // notify the id that setVariable uses, then request a rebind. Bit 0x4000 matches only mask
        // 0xC000, so headerData reaches headerBinding.setOverlayInfo alone.
        this.headerData = headerData;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setInfoData(LiveCameraModel infoData) {
        this.infoData = infoData;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final void setMapData(SoldaVioPositionModel mapData) {
        // Bit 0x2000 falls in mask 0xA000, so setVariable(75, m) leads to
        // compassBinding.setMapState(m) on the next pass.
        this.mapData = mapData;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final void setRoadMapState(TyphoonEventViewModel summaryData) {
        // Bit 0x100 is in all three LiveData masks, so a new summaryData re-reads and re-registers
        // flood selection, bottom-sheet alpha and scrim alpha.
        this.summaryData = summaryData;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final void setTicketData(MapSpotState ticketData) {
        this.ticketData = ticketData;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public final void setTopBannerData(MapTypeViewModel topBannerData) {
        this.topBannerData = topBannerData;
        synchronized (this) {
            // Bit 0x1000 is in mask 0x9000, which hands topBannerData to four setters across three
            // includes.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void setDetailData(SoldaVioOptions detailData) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings does
        // not read detailData.
        this.detailData = detailData;
    }

    @Override
    public final void setChartData(SoldaVioTouchModel chartData) {
        this.chartData = chartData;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter running during this
            // pass sets fresh bits for the next pass instead of being lost.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each field is read once into a local so every branch of this pass uses the same
        // reference.
        TyphoonEventViewModel summaryData = this.summaryData;
        MapSpotState ticketData = this.ticketData;
        LiveCameraModel infoData = this.infoData;
        SoldaVioTouchModel chartData = this.chartData;
        MapTypeViewModel topBannerData = this.topBannerData;
        SoldaVioPositionModel mapData = this.mapData;
        TrafficViewModel headerData = this.headerData;
        // headerScale starts at 0 because the 0x8180 branch inside may not assign it; scale and
        // visible are assigned on every path.
        float headerScale = 0.0f;
        Boolean visible;
        float scale;

        // 0x818C combines the full-rebind bit, summaryData's bit 0x100 and the three LiveData
        // bits; if none is set, the values below are not needed and get defaults.
        if ((0x818CL & l) != 0L) {
            if ((l & 0x8104L) != 0L) {
                LiveData isVisible;
                if (summaryData != null) {
                    isVisible = summaryData.getFloodSelectedLive();
                } else
                    isVisible = null;
                // Index 2 here matches the 0x4 bit in onFieldChange, so a change to this value marks 0x4 and
                // reaches the 0x8104 checks. A null summaryData leaves visible as null.
                updateLiveDataRegistration(2, isVisible);
                if (isVisible != null) {
                    visible = (Boolean) isVisible.getValue();
                } else
                    visible = null;
            } else {
                visible = null;
            }
            if ((l & 0x8108L) != 0L) {
                LiveData widgetScale;
                if (summaryData != null) {
                    widgetScale = summaryData.getBottomSheetAlpha();
                } else
                    widgetScale = null;
                // A null summaryData gives a null LiveData here, and safeUnbox turns a null Float
                // into 0f, so scale becomes 0f.
                updateLiveDataRegistration(3, widgetScale);
                scale = ViewDataBinding.safeUnbox(widgetScale != null ? (Float) widgetScale.getValue() : null);
            } else {
                scale = 0.0f;
            }
            // Example: if only the scrim alpha LiveData changed, l is 0x80, so this branch runs
            // while the two above fall to null and 0f, and later only headerBinding.setSliderValue
            // is called.
            if ((l & 0x8180L) != 0L) {
                LiveData headerScaleData;
                if (summaryData != null) {
                    headerScaleData = summaryData.getScrimAlpha();
                } else
                    headerScaleData = null;
                updateLiveDataRegistration(7, headerScaleData);
                headerScale = ViewDataBinding.safeUnbox(headerScaleData != null ? (Float) headerScaleData.getValue() : null);
            }
        } else {
            headerScale = 0.0f;
            scale = 0.0f;
            visible = null;
        }
        // Each push below uses the same mask that computed its value, so a default left by a
        // skipped branch is never written to an include.
        if ((0x9000L & l) != 0L) {
            headerBinding.setRouteInfo(topBannerData);
            headerBinding.setSlideInfo(topBannerData);
            compassBinding.setCameraState(topBannerData);
            footerBinding.setZoomInfo(topBannerData);
        }
        if ((0xC000L & l) != 0L) {
            headerBinding.setOverlayInfo(headerData);
        }
        if ((0x8180L & l) != 0L) {
            headerBinding.setSliderValue(headerScale);
        }
        if ((0x8400L & l) != 0L) {
            sliderBinding.setItem(infoData);
        }
        if ((0x8108L & l) != 0L) {
            sliderBinding.setProgress(scale);
            compassBinding.setRotation(scale);
            scaleBinding.setScale(scale);
            footerBinding.setZoomLevel(scale);
        }
        if ((l & 0xA000L) != 0L) {
            compassBinding.setMapState(mapData);
        }
        if ((0x8200L & l) != 0L) {
            scaleBinding.setScaleData(ticketData);
        }
        if ((0x8800L & l) != 0L) {
            footerBinding.setZoomState(chartData);
        }
        // The root's visibility follows summaryData's flood selection and changes only on 0x8104 bits.
        if ((l & 0x8104L) != 0L) {
            ViewUtilsKt.setVisibleIf(root, visible);
        }
        // The includes run after all values are pushed, so they bind the new inputs in this same
        // pass.
        executeBindingsOn(compassBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(scaleBinding);
        executeBindingsOn(sliderBinding);
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match those passed to notifyPropertyChanged in the setters; an unknown id
        // returns false, and a variable of the wrong type throws ClassCastException.
        switch (variableId) {
            case 14: setHeaderData((TrafficViewModel) variable); return true;
            case 74: setInfoData((LiveCameraModel) variable); return true;
            case 75: setMapData((SoldaVioPositionModel) variable); return true;
            case 77: setRoadMapState((TyphoonEventViewModel) variable); return true;
            case 89: setTicketData((MapSpotState) variable); return true;
            case 141: setDetailData((SoldaVioOptions) variable); return true;
            case 142: setTopBannerData((MapTypeViewModel) variable); return true;
            case 143: setChartData((SoldaVioTouchModel) variable); return true;
            default: return false;
        }
    }
}
