package app.map.control2;

import app.render2.CopyrightLayer;

public final class MapRefListener implements CopyrightLayer.CopyrightListener {

  public final MapViewController mapView;

  public MapRefListener(MapViewController mapView) {
    this.mapView = mapView;
  }

}
