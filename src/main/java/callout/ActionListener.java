/*
 * Gesture callback that hands its target marker to the host's updateMarker on a tap or a long tap,
 * and does nothing on a double tap.
 */
package callout;

import app.map.control2.MapController;

public final class ActionListener implements MapController.GestureCallback {
    public final TrafficForecastRetrofitTypeRef host;
    public final MarkerItem target;

    public ActionListener(TrafficForecastRetrofitTypeRef host,
                          MarkerItem target) {
        this.host = host;
        this.target = target;
    }

    @Override public final void onTap()       { host.updateMarker(target); }
    @Override public final void onDoubleTap() { }
    @Override public final void onLongTap()   { host.updateMarker(target); }
}
