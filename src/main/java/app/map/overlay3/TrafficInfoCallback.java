/*
 * Status listener holding its owning traffic info layer. TrafficInfoLayer.update registers it as
 * the traffic info manager's callback, and it overrides no methods.
 */
package app.map.overlay3;

import app.map.control2.MapController;

public final class TrafficInfoCallback implements MapController.StatusListener {
    public final TrafficInfoLayer owner;

    public TrafficInfoCallback(TrafficInfoLayer owner) {
        this.owner = owner;
    }

}
