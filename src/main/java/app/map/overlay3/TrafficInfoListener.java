/*
 * Click listener that TrafficInfoLayer registers with the traffic info manager. It forwards
 * regulation and congestion data to the layer's current listener and does nothing while that
 * listener is null.
 */
package app.map.overlay3;

import app.map.control2.MapController;
import app.map.listener.TrafficListener;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionData;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;

public final class TrafficInfoListener implements MapController.TrafficInfoClickListener {
    public final TrafficInfoLayer owner;

    public TrafficInfoListener(TrafficInfoLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onRegulationUpdated(NTTrafficRegulationData data) {
        // The listener is read at each event, so replacing it in update needs no new registration.
        TrafficListener trafficListener = owner.listener;
        if (trafficListener != null) {
            trafficListener.onRegulationUpdate(data);
        }
    }
    @Override
    public final void onCongestionUpdated(NTTrafficCongestionData data, NTGeoLocation location) {
        // The clicked location is not passed on; only the congestion data is.
        TrafficListener trafficListener = owner.listener;
        if (trafficListener != null) {
            trafficListener.onCongestionUpdate(data);
        }
    }
}
