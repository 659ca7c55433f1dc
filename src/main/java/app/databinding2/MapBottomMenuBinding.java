/*
 * Binds the map's bottom menu: a root ConstraintLayout with seven included widget bindings, fed
 * from nine models through the setters or setVariable. Each setter stores its model, sets its own
 * bit in mDirtyFlags and requests a rebind, while LiveData and child changes set low bits through
 * onFieldChange. executeBindings takes and clears the flags under the lock and re-reads up to
 * three LiveData values from the road map state. It pushes each value only to the children whose
 * mask matches, then runs every child's pending bindings. Bit 0x8_0000, set by invalidateAll, is
 * in every mask and forces a complete pass.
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
import app.map2.TrafficViewModel;
import app.map2.TyphoonEventViewModel;
import app.tracking.MapTypeViewModel;
import app.ui.bindings.ViewUtilsKt;

/**
 * The model fields (mCompassState and the rest) and the seven included binding fields are not
 * declared here, so they come from the base class; this class fills the bindings in its
 * constructor and reads the models in executeBindings.
 */
public final class MapBottomMenuBinding extends MapWidgetsBindingBase {
  /**
   * Sized 8 to match the count passed to mapBindings: the root at index 0 plus seven includes.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
      new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
  // dirty flags; -1 until the first invalidation
  public long mDirtyFlags = -1L;
  /**
   * Root view at binding index 0; executeBindings drives its visibility from the
   * snow-depth-selected LiveData.
   */
  public final ConstraintLayout rootLayout;

  static {
    // The names, the indices 1 to 7 and the layout ids below are in step, so entry i of each array
    // describes the include stored at bindings[i + 1].
    String[] includeLayouts = {
      "widget_map_compass_view",
      "widget_zoom_controller_view",
      "widget_traffic_map_vics_time",
      "widget_orbis_change_image_button",
      "widget_live_camera_change_image_button",
      "widget_current_position_image_button",
      "widget_snow_depth_bottom_menu"
    };
    // Registers all seven includes under the view at index 0; the three arrays must keep the same
    // length and order.
    INCLUDES.setIncludes(0, includeLayouts, new int[]{1,2,3,4,5,6,7},
         new int[]{R.layout.widget_map_compass_view, R.layout.widget_zoom_controller_view,
        R.layout.widget_traffic_map_vics_time, R.layout.widget_orbis_change_image_button,
        R.layout.widget_live_camera_change_image_button, R.layout.widget_current_position_image_button,
        R.layout.widget_snow_depth_bottom_menu});
  }

  /**
   * mapBindings walks the view tree and returns the eight bound objects in index order, which the
   * private constructor unpacks.
   */
  public MapBottomMenuBinding(View view, androidx.databinding.DataBindingComponent component) {
    this(view, component, androidx.databinding.ViewDataBinding.mapBindings(component, view, 8, INCLUDES, null));
  }

  private MapBottomMenuBinding(View view, androidx.databinding.DataBindingComponent component, Object[] bindings) {
    // The length 8 must equal the root plus the seven includes registered above.
    // Arguments follow the base constructor's order, not index order. Each cast must match the
    // layout placed at that index.
    super(component, view,
        (MapOverlayBindingBase) bindings[7],
             (ProgressSliderBinding) bindings[6],
             (VicsTimeBindingBase) bindings[3],
             (SliderBinding) bindings[5],
             (MapCompassBinding) bindings[1],
             (ScaleBinding) bindings[4],
             (ZoomControlBinding) bindings[2]);
    rootLayout = (ConstraintLayout) bindings[0];
    // Resets the root's tag once mapBindings has located the view.
    rootLayout.setTag(null);
    // register this binding as the container of the included bindings
    if (snowDepthBinding != null) {
      setContainedBinding(snowDepthBinding);
    }
    if (currentPositionBinding != null) {
      setContainedBinding(currentPositionBinding);
    }
    if (vicsTimeBinding != null) {
      setContainedBinding(vicsTimeBinding);
    }
    if (liveCameraBinding != null) {
      setContainedBinding(liveCameraBinding);
    }
    if (compassBinding != null) {
      setContainedBinding(compassBinding);
    }
    if (orbisBinding != null) {
      setContainedBinding(orbisBinding);
    }
    if (zoomControllerBinding != null) {
      setContainedBinding(zoomControllerBinding);
    }
    // Stores this binding on the root view under the dataBinding id, so it can later be fetched
    // from that view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, after every field above is assigned: it replaces the initial -1 with the
    // full-refresh bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
            // Bit 0x8_0000 is part of every mask tested in executeBindings, so this value makes the next pass
            // refresh every view and every child input.
            mDirtyFlags = 0x80000L;
    }
    // Each child also gets a full refresh, so its own views rebind on the next pass even if none
    // of its inputs change.
    compassBinding.invalidateAll();
    zoomControllerBinding.invalidateAll();
    vicsTimeBinding.invalidateAll();
    orbisBinding.invalidateAll();
    liveCameraBinding.invalidateAll();
    currentPositionBinding.invalidateAll();
    snowDepthBinding.invalidateAll();
    // Only schedules executeBindings; the bits set above are consumed there.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Checks this binding's own flags under the lock, then each child in turn, and returns true at
    // the first one with pending work.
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
    if (vicsTimeBinding.hasPendingBindings()) {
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
    if (snowDepthBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only fieldId 0 marks a bit; any other field reports no change. Local ids 2, 3 and 6 are the
    // ones passed to updateLiveDataRegistration in executeBindings, and they map to bits 0x4, 0x8 and 0x40. The bits set for the other
    // ids select no update in executeBindings; they only keep hasPendingBindings true until the next pass clears them.
    boolean changed = true;
    switch (localFieldId) {
      case 0: {
        VicsTimeBindingBase vicsTime = (VicsTimeBindingBase) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 1L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 1: {
        MapCompassBinding compass = (MapCompassBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 2L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      // Scrim-alpha LiveData: bit 0x4 reruns the 0x8_0404 branch, which re-reads the value and
      // passes it to currentPositionBinding.setSliderValue.
      case 2: {
        androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 4L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      // Snow-depth-selected LiveData: bit 0x8 reruns only the visibility step on rootLayout.
      case 3: {
        androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 8L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 4: {
        ProgressSliderBinding currentPosition = (ProgressSliderBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x10L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 5: {
        MapOverlayBindingBase snowDepth = (MapOverlayBindingBase) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x20L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      // Bottom-sheet-alpha LiveData: bit 0x40 re-reads the alpha and sends it to the four widget
      // setters in the 0x8_0440 step.
      case 6: {
        androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x40L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 7: {
        ScaleBinding orbis = (ScaleBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x80L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 8: {
        SliderBinding liveCamera = (SliderBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x100L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 9: {
        ZoomControlBinding zoomController = (ZoomControlBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x200L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      // Unknown local ids set no bit and report no change.
      default:
        return false;
    }
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The base gets the owner first, then each child, so the LiveData observed here and in the
    // children follow the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    compassBinding.setLifecycleOwner(lifecycleOwner);
    zoomControllerBinding.setLifecycleOwner(lifecycleOwner);
    vicsTimeBinding.setLifecycleOwner(lifecycleOwner);
    orbisBinding.setLifecycleOwner(lifecycleOwner);
    liveCameraBinding.setLifecycleOwner(lifecycleOwner);
    currentPositionBinding.setLifecycleOwner(lifecycleOwner);
    snowDepthBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setCompassState(TrafficViewModel compass) {
    this.mCompassState = compass;
    synchronized(this) {
      // Each setter owns one bit, and executeBindings pairs it with 0x8_0000. For example, this bit alone passes
      // only the 0x8_2000 test, so only the current position widget's compass state is pushed.
      mDirtyFlags |= 0x2000L;
    }
    // Uses the same id that setVariable maps to this setter; each setter below follows this
    // pattern with its own id and bit.
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public final void setTrafficInfo(LiveCameraModel zoomState) {
    this.mTrafficInfo = zoomState;
    synchronized(this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(74);
    requestRebind();
  }

  @Override
  public final void setZoomState(SoldaVioPositionModel camera) {
    this.mZoomState = camera;
    synchronized(this) {
      // Bit 0x4_0000 is tested only by the 0xc_0000 mask, which passes camera to
      // compassBinding.setMapState.
      mDirtyFlags |= 0x4_0000L;
    }
    notifyPropertyChanged(75);
    requestRebind();
  }

  @Override
  public final void setRoadMapState(TyphoonEventViewModel position) {
    this.mRoadMapState = position;
    synchronized(this) {
      // Bit 0x400 lies in the outer 0x8_044c mask and in all three inner masks, so a new road map
      // state re-registers all three LiveData sources.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(77);
    requestRebind();
  }

  @Override
  public final void setLiveState(MapSpotState traffic) {
    this.mLiveState = traffic;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(89);
    requestRebind();
  }

  @Override
  public final void setOrbisState(TimeDisplay snowDepth) {
    this.mOrbisState = snowDepth;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(115);
    requestRebind();
  }

  @Override
  public final void setCurrentPosition(SoldaVioOptions weather) {
    this.mCurrentPosition = weather;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(141);
    requestRebind();
  }

  @Override
  public final void setMapTypeInfo(MapTypeViewModel route) {
    this.mMapTypeState = route;
    synchronized(this) {
      // Bit 0x2_0000 passes only the 0xa_0000 test, which hands route to four child setters in one
      // step.
      mDirtyFlags |= 0x2_0000L;
    }
    notifyPropertyChanged(142);
    requestRebind();
  }

  @Override
  public final void setFrozenRoadMap(SoldaVioTouchModel liveCamera) {
    this.mFrozenRoadMap = liveCamera;
    synchronized(this) {
      mDirtyFlags |= 0x1_0000L;
    }
    notifyPropertyChanged(143);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Takes and clears the flags in one locked step; a change that lands during this pass sets
    // fresh bits for the next rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Models are read into locals once, so every step in this pass uses the same objects.
    TyphoonEventViewModel position = this.mRoadMapState;
    MapSpotState traffic = this.mLiveState;
    TimeDisplay snowDepth = this.mOrbisState;
    TrafficViewModel compass = this.mCompassState;
    SoldaVioOptions weather = this.mCurrentPosition;
    LiveCameraModel zoomState = this.mTrafficInfo;
    SoldaVioTouchModel liveCamera = this.mFrozenRoadMap;
    MapTypeViewModel route = this.mMapTypeState;
    SoldaVioPositionModel camera = this.mZoomState;
    float widgetValue = 0.0F;
    float currentPositionValue;
    Boolean visible;

    // The three LiveData values are recomputed only when the road map state or one of the three
    // sources changed.
    if ((dirtyFlags & 0x8_044cL) != 0L) {
      if ((dirtyFlags & 0x8_0404L) != 0L) {
        // A null position gives a null source; registering null under id 2 drops whatever was
        // observed there before.
        androidx.lifecycle.LiveData currentPositionData =
            (position != null) ? position.getScrimAlpha() : null;
        // The id 2 here must match the onFieldChange case that sets 0x4, which the 0x8_0404 mask tests.
        updateLiveDataRegistration(2, currentPositionData);
        // safeUnbox turns a null value into 0.0F, so a missing position or unset LiveData yields a
        // slider value of 0.
        currentPositionValue = androidx.databinding.ViewDataBinding.safeUnbox((currentPositionData != null) ? (Float) currentPositionData.getValue() : null);
      } else {
        currentPositionValue = 0.0F;
      }
      if ((dirtyFlags & 0x8_0408L) != 0L) {
        androidx.lifecycle.LiveData visibleData = (position != null) ? position.getSnowDepthSelectedLive() : null;
        updateLiveDataRegistration(3, visibleData);
        // visible stays a nullable Boolean and reaches setVisibleIf unchanged.
        visible = (visibleData != null) ? (Boolean) visibleData.getValue() : null;
      } else {
        visible = null;
      }
      // Example: a bottom-sheet-alpha change alone gives flags 0x40. The outer test and this one
      // pass, so only widgetValue is re-read. currentPositionValue becomes 0 and visible null, but
      // neither is pushed because their masks fail.
      if ((dirtyFlags & 0x8_0440L) != 0L) {
        androidx.lifecycle.LiveData widgetData = (position != null) ? position.getBottomSheetAlpha() : null;
        updateLiveDataRegistration(6, widgetData);
        widgetValue = androidx.databinding.ViewDataBinding.safeUnbox((widgetData != null) ? (Float) widgetData.getValue() : null);
      }
    } else {
      widgetValue = 0.0F;
      currentPositionValue = 0.0F;
      visible = null;
    }

      if ((dirtyFlags & 0x8_0408L) != 0L) {
          // Visibility follows position.getSnowDepthSelectedLive(). A null position passes null.
          ViewUtilsKt.setVisibleIf(rootLayout, visible);
      }
      if ((dirtyFlags & 0x8_1000L) != 0L) {
          // The snow depth child is the one receiving the orbis state in this class.
          snowDepthBinding.setOrbisState(snowDepth);
      }
      if ((dirtyFlags & 0x8_0404L) != 0L) {
          currentPositionBinding.setSliderValue(currentPositionValue);
      }
      if ((dirtyFlags & 0xa_0000L) != 0L) {
          // One route object goes to four setters across three children.
          currentPositionBinding.setRouteInfo(route);
          currentPositionBinding.setSlideInfo(route);
          compassBinding.setCameraState(route);
          zoomControllerBinding.setZoomInfo(route);
      }
      if ((dirtyFlags & 0x8_2000L) != 0L) {
          currentPositionBinding.setOverlayInfo(compass);
      }
      if ((dirtyFlags & 0x8_4000L) != 0L) {
          vicsTimeBinding.setWeatherState(weather);
      }
      if ((dirtyFlags & 0x8_0440L) != 0L) {
          // One bottom-sheet alpha value feeds four different child setters.
          liveCameraBinding.setProgress(widgetValue);
          compassBinding.setRotation(widgetValue);
          orbisBinding.setScale(widgetValue);
          zoomControllerBinding.setZoomLevel(widgetValue);
      }
      if ((dirtyFlags & 0x8_8000L) != 0L) {
          liveCameraBinding.setItem(zoomState);
      }
      if ((dirtyFlags & 0xc_0000L) != 0L) {
          compassBinding.setMapState(camera);
      }
      if ((dirtyFlags & 0x8_0800L) != 0L) {
          orbisBinding.setScaleData(traffic);
      }
      if ((dirtyFlags & 0x9_0000L) != 0L) {
          zoomControllerBinding.setZoomState(liveCamera);
      }
    // Children run after all their inputs above are set, so they draw the new values within this
    // same pass.
    executeBindingsOn(compassBinding);
    executeBindingsOn(zoomControllerBinding);
    executeBindingsOn(vicsTimeBinding);
    executeBindingsOn(orbisBinding);
    executeBindingsOn(liveCameraBinding);
    executeBindingsOn(currentPositionBinding);
    executeBindingsOn(snowDepthBinding);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each numeric variable id to its setter and returns false for any other id; a value
        // of the wrong type throws ClassCastException.
        switch (variableId) {
            case 14: setCompassState((TrafficViewModel) variable); return true;
            case 74: setTrafficInfo((LiveCameraModel) variable); return true;
            case 75: setZoomState((SoldaVioPositionModel) variable); return true;
            case 77: setRoadMapState((TyphoonEventViewModel) variable); return true;
            case 89: setLiveState((MapSpotState) variable); return true;
            case 115: setOrbisState((TimeDisplay) variable); return true;
            case 141: setCurrentPosition((SoldaVioOptions) variable); return true;
            case 142: setMapTypeInfo((MapTypeViewModel) variable); return true;
            case 143: setFrozenRoadMap((SoldaVioTouchModel) variable); return true;
            default: return false;
        }
    }
}
