/*
 * Wraps a MapViewController with a public API for camera moves, tracking mode, callouts and route
 * layers, and declares the listener and callback interfaces the map exposes. Camera-changing calls
 * take the view's map lock, cancel running camera animations through resetCamera, adjust the
 * tracking mode where needed, apply the change and then unlock. Callout and route changes instead
 * synchronize on the layer object they modify, so they serialize with other code locking that same
 * layer. Route layer changes end with a renderer flush and a pending-update flag on the route
 * touch handler.
 */
package app.map.control2;

import anim.AnimationType;
import anim.Tween;
import callout.MarkerAnimation;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition;
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureErrorType;
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureLineInfo;
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigurePolygonInfo;
import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionData;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;
import app.map.NavMapRenderer;
import com.google.gson.JsonObject;
import app.render2.RouteTouchHandler;
import app.color.MapPosition;
import app.traffic.LightingMode;
import app.traffic.TrackingMode;
import app.location.LocationOverlay;
import region.MapRegion;
import app.route.RouteLayer;
import app.route.RouteLocationLayer;

import java.util.Date;
import java.util.List;

public final class MapController {

  public final MapViewController mapView;


  public interface MapStateListener {
  }

  public interface MapEventListener {
  }

  public interface MapDataListener {
  }

  public interface MapSpotClickListener {

    void onMapSpotLetteringClick(NTMapSpotData mapSpotData);

    void onGroupedMapSpotLetteringClick(List<NTMapSpotData> mapSpotList, MapRegion region);
  }

  public interface ZoomListener {
  }

  public interface TapListener {
  }

  public interface LabelListener {
  }

  public interface PointerListener {
  }

  public interface FeatureListener {
  }

  public interface ProjectionListener {
  }

  /**
   * Mixes query callbacks that return data (a polygon info object or a list of line infos) with
   * notifications that return nothing, for resolved polygons and for figure creation, failure and
   * removal.
   */
  public interface GeoJsonFigureListener {

    NTGeoJsonFigurePolygonInfo onPolygonInfoQueried(JsonObject properties, NTGeoJsonFigureCondition condition, List<NTGeoLocation> polygons);

    List<NTGeoJsonFigureLineInfo> onFiguresQueried(JsonObject properties, NTGeoJsonFigureCondition condition, List<NTGeoLocation> figures);

    void onPolygonsResolved(JsonObject properties, NTGeoJsonFigureCondition condition, List<List<NTGeoLocation>> polygons);

    void onFigureCreated(NTGeoJsonFigureCondition condition);

    void onFigureFailed(NTGeoJsonFigureCondition condition, NTGeoJsonFigureErrorType error);

    void onFigureRemoved(NTGeoJsonFigureCondition condition);
  }

  public interface ScaleCallback {
    void onScaleStart();

    void onScaleEnd();
  }

  public interface ActionListener {
    void onAction();
  }

  public interface GestureCallback {

    void onTap();

    void onDoubleTap();

    void onLongTap();
  }

  public interface ScrollGestureListener {
    boolean onScrollBy(float dx, float dy);

    boolean onFlingBy(float vx, float vy);

    boolean onStartTouchScroll();

    boolean onStartLongPressScroll();
  }

  public interface CameraListener {
    void onChangeLatestDate(Date latestDate);
  }

  public interface FigureListener {
  }

  public interface RenderListener {
  }

  public interface ChangeListener {
  }

  public interface CrowdListener {
  }

  public interface TrafficInfoClickListener {
    void onRegulationUpdated(NTTrafficRegulationData data);

    void onCongestionUpdated(NTTrafficCongestionData data, NTGeoLocation location);
  }

  public interface LayerListener {
  }

  public interface MarkerListener {
  }

  public interface TrackingModeListener {
    void onChangeTrackingMode(TrackingMode mode);
  }

  public interface TouchListener {
    void onChangeLatestDate(Date latestDate);
  }

  public interface OverlayListener {
  }

  public interface RefreshCallback {
    void refresh();
  }

  public interface ViewportListener {
  }

  public interface ViewListener {
  }

  public interface StatusListener {
  }

  public interface StyleListener {
  }

  public interface GestureListener {
  }

  public interface ItemListener {
  }

  /**
   * The controller keeps no state besides mapView, and a null view is refused with a
   * RuntimeException, so every method can dereference it without checking.
   */
  public MapController(MapViewController mapView) {
    if (mapView == null) {
      throw new RuntimeException();
    }
    this.mapView = mapView;
  }


  /**
   * Adds straight to the callout layer without taking the layer's lock and without any animation,
   * unlike addMapObject.
   */
  public final void addOverlay(LocationOverlay overlay) {
    mapView.mapComponents.calloutLayer.add(overlay);
  }


  public final void addMapObject(LocationOverlay callout) {
    // The layer lock is held across the add and the animation start, so code synchronizing on the
    // same layer never sees the callout without its bounce running.
    MarkerAnimation animation = MarkerAnimation.MarkerAnimations.BOUNCE;
    synchronized (mapView.mapComponents.calloutLayer) {
      mapView.mapComponents.calloutLayer.add(callout);
      callout.animateScale(animation, null);
    }
  }

  /**
   * Under the route layer's lock the listener's renderState is linked to the layer's
   * updateListener before it is added to routes, so code holding that lock never finds it in
   * routes without the link.
   */
  public final void addGestureListener(RouteLocationLayer listener) {
    RouteTouchHandler controller = mapView.mapComponents.glContext.getRouteTouchHandler();
    RouteLayer routeLayer = controller.layer;
    synchronized (routeLayer) {
      listener.renderState = routeLayer.updateListener;
      routeLayer.routes.add(listener);
    }
    ((NavMapRenderer) controller.context.environment).flush();
    // Set after the flush and outside the route layer lock.
    controller.pendingUpdate = true;
  }

  /**
   * Falls back to DAY while the palette layer has no current mode, so callers never receive null.
   */
  public final LightingMode getMapStyle() {
    LightingMode mode = mapView.mapComponents.glContext.getPaletteLayer().currentMode;
    return mode == null ? LightingMode.DAY : mode;
  }

  /**
   * Tracking is only adjusted when it is not NONE, and then camera must not be null because its
   * fields are read; with no location and a bearing equal to Float.MIN_VALUE the mode is left as
   * it is. For example, mode FOLLOW, location null and bearing 90 sets FOLLOW again before the
   * position is applied.
   */
  public final void moveCamera(MapPosition camera, Tween animation, GestureCallback callback) {
    mapView.lockMap();
    resetCamera();
    // an explicit location stops tracking, a direction alone keeps following
    if (mapView.trackingState.mode != TrackingMode.NONE) {
      if (camera.location != null) {
        mapView.setTrackingMode(TrackingMode.NONE, false);
      } else if (camera.bearing != Float.MIN_VALUE) {
        mapView.setTrackingMode(TrackingMode.FOLLOW, false);
      }
    }
    mapView.applyCameraPosition(camera, animation, callback);
    mapView.unlockMap();
  }

  /**
   * Only a marker currently in the layer's items is animated, and any other marker is ignored.
   * This method does not take the marker out of items itself; it passes an ActionListener built
   * from the layer and the marker as the animation's callback, then refreshes the layer.
   */
  public final void removeMapObject(LocationOverlay marker) {
    MarkerAnimation animation = MarkerAnimation.MarkerAnimations.BOUNCE;
    synchronized (mapView.mapComponents.calloutLayer) {
      if (mapView.mapComponents.calloutLayer.items.contains(marker)) {
        marker.animateScale(animation, new callout.ActionListener(mapView.mapComponents.calloutLayer, marker));
        mapView.mapComponents.calloutLayer.refresh();
      }
    }
  }

  /**
   * Only a layer actually found in routes is moved to oldRoutes, so removing the same layer twice
   * adds it there once; the flush and pendingUpdate still run on every call.
   */
  public final void removeGestureListener(RouteLocationLayer listener) {
    RouteTouchHandler controller = mapView.mapComponents.glContext.getRouteTouchHandler();
    RouteLayer routeLayer = controller.layer;
    synchronized (routeLayer) {
      if (routeLayer.routes.remove(listener)) {
        routeLayer.oldRoutes.add(listener);
      }
    }
    ((NavMapRenderer) controller.context.environment).flush();
    controller.pendingUpdate = true;
  }


  public final void setCenterPoint(int x, int y, boolean animate) {
    mapView.lockMap();
    // A running centre-offset animation is cancelled before the new offset is applied.
    mapView.userLocationAnimator.cancelType(AnimationType.NORMAL_CENTER_OFFSET);
    mapView.setCenterOffset(x, y, animate);
    mapView.unlockMap();
  }

  /**
   * Any tracking mode other than NONE is switched to FOLLOW, as moveCamera does for a bearing
   * alone; the value then goes to setHeading with a null second argument.
   */
  public final void setZoom(float zoom) {
    mapView.lockMap();
    resetCamera();
    if (mapView.trackingState.mode != TrackingMode.NONE) {
      mapView.setTrackingMode(TrackingMode.FOLLOW, false);
    }
    mapView.setHeading(zoom, null);
    mapView.unlockMap();
  }

  /**
   * Running camera animations are cancelled before the value is handed to setTilt, and the
   * tracking mode is left unchanged.
   */
  public final void setBearing(float bearing, boolean animate) {
    mapView.lockMap();
    resetCamera();
    mapView.setTilt(bearing, animate);
    mapView.unlockMap();
  }

  /**
   * Unlike the other camera calls, this skips resetCamera, so running camera animations are not
   * cancelled.
   */
  public final void setFollowMode(TrackingMode mode, boolean animate) {
    mapView.lockMap();
    mapView.setTrackingMode(mode, animate);
    mapView.unlockMap();
  }

  /**
   * moveCamera, setZoom and setBearing call this while they already hold the map lock, and it
   * takes that lock again itself.
   */
  public final void resetCamera() {
    mapView.lockMap();
    mapView.cancelAnimations();
    mapView.notifyHost();
    mapView.unlockMap();
  }
}
