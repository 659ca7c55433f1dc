/*
 * Animator callback that applies each animated value as the map zoom around the stored centre
 * update, taking and releasing the map lock on every call.
 */
package app.map.control2;

import anim.ValueAnimator;
import app.color.CenterUpdate;

public final class ZoomCallback implements ValueAnimator.OpacityCallback {

  public final MapViewController mapView;
  public final CenterUpdate location;


  public ZoomCallback(MapViewController mapView, CenterUpdate location) {
    this.mapView = mapView;
    this.location = location;
  }

  @Override
  public final void onScale(double value) {
    mapView.lockMap();
    mapView.setZoom((float) value, location, false);
    mapView.unlockMap();
  }
}
