/*
 * Binds the map controls: a root ConstraintLayout with six included widget bindings, fed from
 * eight models through the setters or setVariable, plus a time display value that setTimeDisplay
 * only stores. Setters each set one bit and request a rebind; LiveData and child changes set low
 * bits through onFieldChange. executeBindings takes and clears the flags under the lock and
 * re-reads the bottom-sheet alpha, none-selected flag and scrim alpha from the road map state
 * where masks match. It pushes values to the matching children, then runs each child's pending
 * bindings.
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
 * Follows the same scheme as the bottom menu, but with six included widgets and no snow depth
 * menu. Visibility comes from position.getNoneSelectedLive().
 */
public final class MapControlsBinding extends WeatherMapBindingBase {
  /**
   * Sized 7 to match the count passed to mapBindings: the root plus six includes.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
      new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
  // dirty flags; -1 until the first invalidation
  public long mDirtyFlags = -1L;
  /**
   * Root view at binding index 0; its visibility is set in the last step of executeBindings.
   */
  public final ConstraintLayout rootLayout;
  public TimeDisplay mTimeDisplay;

  static {
    // The names, indices and layout ids are in step, so entry i belongs to bindings[i + 1], and
    // the current position button sits at index 6.
    String[] includeLayouts = {
      "widget_map_compass_view",
      "widget_zoom_controller_view",
      "widget_traffic_map_vics_time",
      "widget_orbis_change_image_button",
      "widget_live_camera_change_image_button",
      "widget_current_position_image_button"
    };
    // Attaches the six includes to the root at index 0; the three arrays must keep the same length
    // and order.
    INCLUDES.setIncludes(0, includeLayouts, new int[]{1,2,3,4,5,6},
         new int[]{R.layout.widget_map_compass_view, R.layout.widget_zoom_controller_view,
        R.layout.widget_traffic_map_vics_time, R.layout.widget_orbis_change_image_button,
        R.layout.widget_live_camera_change_image_button, R.layout.widget_current_position_image_button});
  }

  public MapControlsBinding(View view, androidx.databinding.DataBindingComponent component) {
    // mapBindings returns the seven bound objects in index order for the private constructor to
    // unpack.
    this(view, component, androidx.databinding.ViewDataBinding.mapBindings(component, view, 7, INCLUDES, null));
  }

  private MapControlsBinding(View view, androidx.databinding.DataBindingComponent component, Object[] bindings) {
    // The length 7 is the root plus the six includes.
    // Arguments follow the base constructor's order, not index order. Each cast must match the
    // layout at that index.
    super(component, view,
        (ProgressSliderBinding) bindings[6],
             (SliderBinding) bindings[5],
             (MapCompassBinding) bindings[1],
             (ScaleBinding) bindings[4],
             (VicsTimeBindingBase) bindings[3],
             (ZoomControlBinding) bindings[2]);
    // register this binding as the container of the included bindings
    if (currentPositionBinding != null) {
      setContainedBinding(currentPositionBinding);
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
    if (vicsTimeBinding != null) {
      setContainedBinding(vicsTimeBinding);
    }
    if (zoomControllerBinding != null) {
      setContainedBinding(zoomControllerBinding);
    }
    rootLayout = (ConstraintLayout) bindings[0];
    // Resets the root's tag once mapBindings has located the view.
    rootLayout.setTag(null);
    // Stores this binding on the root view under the dataBinding id so it can be fetched from that
    // view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Comes after every field is assigned: replaces the initial -1 with the full-refresh bit and
    // schedules the first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
            // 0x2_0000 is in every mask tested in executeBindings, so this value forces a full refresh on the
            // next pass.
            mDirtyFlags = 0x2_0000L;
    }
    // Each child also gets a full refresh, so its views rebind on the next pass.
    compassBinding.invalidateAll();
    zoomControllerBinding.invalidateAll();
    vicsTimeBinding.invalidateAll();
    orbisBinding.invalidateAll();
    liveCameraBinding.invalidateAll();
    currentPositionBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Own flags are checked under the lock first, then each child; the first one with pending work
    // ends the search.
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
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 3, 6 and 7 are the live data registered in executeBindings, mapped to bits 0x8, 0x40 and 0x80.
    // The bits for the included bindings (ids 0, 1, 2, 4, 5 and 8) are not tested in executeBindings; they only
    // keep hasPendingBindings true until the next pass.
    boolean changed = true;
    switch (localFieldId) {
      case 0: {
        ZoomControlBinding zoomController = (ZoomControlBinding) object;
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
      case 2: {
        ScaleBinding orbis = (ScaleBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 4L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      // Bottom-sheet-alpha LiveData: bit 0x8 reruns the 0x2_0208 steps, re-reading the alpha for
      // the four widget setters. The ids differ from the bottom menu, where this source is id 6.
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
        VicsTimeBindingBase vicsTime = (VicsTimeBindingBase) object;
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
        ProgressSliderBinding currentPosition = (ProgressSliderBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x20L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      // None-selected LiveData: bit 0x40 reruns only the visibility step on rootLayout.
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
      // Scrim-alpha LiveData: bit 0x80 reruns the slider value step; in the bottom menu the same
      // source is id 2.
      case 7: {
        androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) object;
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
      // Unknown local ids set no bit and report no change.
      default:
        return false;
    }
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The base gets the owner first, then each child, so all observed LiveData follow the same
    // owner.
    super.setLifecycleOwner(lifecycleOwner);
    compassBinding.setLifecycleOwner(lifecycleOwner);
    zoomControllerBinding.setLifecycleOwner(lifecycleOwner);
    vicsTimeBinding.setLifecycleOwner(lifecycleOwner);
    orbisBinding.setLifecycleOwner(lifecycleOwner);
    liveCameraBinding.setLifecycleOwner(lifecycleOwner);
    currentPositionBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setCompassState(TrafficViewModel compass) {
    this.mCompassState = compass;
    synchronized(this) {
      // Bit 0x1_0000 is tested only by the 0x3_0000 mask, which passes compass to
      // currentPositionBinding.setOverlayInfo. Setter bits here differ from the bottom menu's, so
      // masks cannot be copied between the two classes.
      mDirtyFlags |= 0x1_0000L;
    }
    // Uses the same id that setVariable maps to this setter; the other setters follow this pattern
    // with their own id and bit.
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public final void setTrafficInfo(LiveCameraModel zoomState) {
    this.mTrafficInfo = zoomState;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(74);
    requestRebind();
  }

  @Override
  public final void setZoomState(SoldaVioPositionModel camera) {
    this.mZoomState = camera;
    synchronized(this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(75);
    requestRebind();
  }

  @Override
  public final void setRoadMapState(TyphoonEventViewModel position) {
    this.mRoadMapState = position;
    synchronized(this) {
      // Bit 0x200 lies in the outer 0x2_02c8 mask and all three inner masks, so a new road map
      // state re-registers all three LiveData sources.
      mDirtyFlags |= 0x200L;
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
  public final void setCurrentPosition(SoldaVioOptions weather) {
    this.mCurrentPosition = weather;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(141);
    requestRebind();
  }

  @Override
  public final void setMapTypeInfo(MapTypeViewModel route) {
    this.mMapTypeState = route;
    synchronized(this) {
      // Bit 0x4000 passes only the 0x2_4000 test, which hands route to four child setters at once.
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(142);
    requestRebind();
  }

  @Override
  public final void setFrozenRoadMap(SoldaVioTouchModel liveCamera) {
    this.mFrozenRoadMap = liveCamera;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(143);
    requestRebind();
  }

  @Override
  public final void setTimeDisplay(TimeDisplay timeDisplay) {
    // Sets no dirty bit and requests no rebind, so this call alone redraws nothing.
    this.mTimeDisplay = timeDisplay;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Takes and clears the flags in one locked step; changes that arrive during the pass set fresh
    // bits for the next rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
      // Models are read into locals once, so all steps in this pass use the same objects.
      TyphoonEventViewModel position = this.mRoadMapState;
      SoldaVioOptions weather = this.mCurrentPosition;
      MapSpotState traffic = this.mLiveState;
      LiveCameraModel zoomState = this.mTrafficInfo;
      SoldaVioTouchModel liveCamera = this.mFrozenRoadMap;
      MapTypeViewModel route = this.mMapTypeState;
      SoldaVioPositionModel camera = this.mZoomState;
      TrafficViewModel compass = this.mCompassState;
      float currentPositionValue = 0.0F;
      float widgetValue;
      Boolean visible;

    // LiveData values are re-read only when the road map state or one of the three sources
    // changed.
    if ((dirtyFlags & 0x2_02c8L) != 0L) {
      // Example: setRoadMapState alone gives flags 0x200, which passes this test and both tests
      // below it, so all three sources are re-registered against the new position.
      if ((dirtyFlags & 0x2_0208L) != 0L) {
          androidx.lifecycle.LiveData widgetData = (position != null) ? position.getBottomSheetAlpha() : null;
          // The id 3 must match the onFieldChange case that sets 0x8, which the 0x2_0208 mask tests.
          updateLiveDataRegistration(3, widgetData);
          // safeUnbox turns a null value into 0.0F, so a null position or unset LiveData yields 0.
          widgetValue = androidx.databinding.ViewDataBinding.safeUnbox((widgetData != null) ? (Float) widgetData.getValue() : null);
      } else {
          widgetValue = 0.0F;
      }
      if ((dirtyFlags & 0x2_0240L) != 0L) {
          androidx.lifecycle.LiveData visibleData = (position != null) ? position.getNoneSelectedLive() : null;
          updateLiveDataRegistration(6, visibleData);
          visible = (visibleData != null) ? (Boolean) visibleData.getValue() : null;
      } else {
          visible = null;
      }
      // When this branch is skipped, currentPositionValue keeps its initial 0, but the slider step
      // below uses the same 0x2_0280 mask, so that 0 is not pushed.
      if ((dirtyFlags & 0x2_0280L) != 0L) {
          androidx.lifecycle.LiveData currentPositionData =
              (position != null) ? position.getScrimAlpha() : null;
          updateLiveDataRegistration(7, currentPositionData);
          currentPositionValue = androidx.databinding.ViewDataBinding.safeUnbox((currentPositionData != null) ? (Float) currentPositionData.getValue() : null);
      }
    } else {
      currentPositionValue = 0.0F;
      widgetValue = 0.0F;
      visible = null;
    }

      if ((dirtyFlags & 0x2_4000L) != 0L) {
          // One route object goes to four setters across three children.
          currentPositionBinding.setRouteInfo(route);
          currentPositionBinding.setSlideInfo(route);
          compassBinding.setCameraState(route);
          zoomControllerBinding.setZoomInfo(route);
      }
      if ((dirtyFlags & 0x3_0000L) != 0L) {
          currentPositionBinding.setOverlayInfo(compass);
      }
      if ((dirtyFlags & 0x2_0280L) != 0L) {
          currentPositionBinding.setSliderValue(currentPositionValue);
      }
      if ((dirtyFlags & 0x2_1000L) != 0L) {
          liveCameraBinding.setItem(zoomState);
      }
      if ((dirtyFlags & 0x2_0208L) != 0L) {
          // One bottom-sheet alpha value feeds four different child setters.
          liveCameraBinding.setProgress(widgetValue);
          compassBinding.setRotation(widgetValue);
          orbisBinding.setScale(widgetValue);
          zoomControllerBinding.setZoomLevel(widgetValue);
      }
      if ((dirtyFlags & 0x2_8000L) != 0L) {
          compassBinding.setMapState(camera);
      }
      if ((dirtyFlags & 0x2_0800L) != 0L) {
          orbisBinding.setScaleData(traffic);
      }
      if ((dirtyFlags & 0x2_0400L) != 0L) {
          vicsTimeBinding.setWeatherState(weather);
      }
      if ((dirtyFlags & 0x2_2000L) != 0L) {
          zoomControllerBinding.setZoomState(liveCamera);
      }
      if ((dirtyFlags & 0x2_0240L) != 0L) {
          // Visibility follows position.getNoneSelectedLive(), and a null position passes null. No other
          // step here reads it.
          ViewUtilsKt.setVisibleIf(rootLayout, visible);
      }
    // Children run after all their inputs are set, so they draw the new values within this same
    // pass.
    executeBindingsOn(compassBinding);
    executeBindingsOn(zoomControllerBinding);
    executeBindingsOn(vicsTimeBinding);
    executeBindingsOn(orbisBinding);
    executeBindingsOn(liveCameraBinding);
    executeBindingsOn(currentPositionBinding);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each numeric id to its setter and returns false for others; there is no case for
        // setTimeDisplay, and a wrongly typed value throws ClassCastException.
        switch (variableId) {
            case 14: setCompassState((TrafficViewModel) variable); return true;
            case 74: setTrafficInfo((LiveCameraModel) variable); return true;
            case 75: setZoomState((SoldaVioPositionModel) variable); return true;
            case 77: setRoadMapState((TyphoonEventViewModel) variable); return true;
            case 89: setLiveState((MapSpotState) variable); return true;
            case 141: setCurrentPosition((SoldaVioOptions) variable); return true;
            case 142: setMapTypeInfo((MapTypeViewModel) variable); return true;
            case 143: setFrozenRoadMap((SoldaVioTouchModel) variable); return true;
            default: return false;
        }
    }
}
