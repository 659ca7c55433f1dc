/*
 * Runnable that RouteSimulator posts on each forwarded tick to hand one positioning result and its
 * match result to the simulator's listener. listener and stopped are read when it runs, so a
 * listener cleared or a stop set after posting drops the delivery.
 */
package navi.guidance;

import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.positioning2.location.RouteMatchHolder;

public final class SimulationUpdate implements Runnable {

    public final RouteSimulator simulator;
    public final NTPositioningResult result;
    public final NTRouteMatchResult matchResult;

    public SimulationUpdate(RouteSimulator simulator, NTPositioningResult result, NTRouteMatchResult matchResult) {
        this.simulator = simulator;
        this.result = result;
        this.matchResult = matchResult;
    }


    @Override
    public final void run() {
        RouteMatchHolder.RouteCallback listener = simulator.listener;
        boolean stopped = simulator.stopped;
        if (listener != null && !stopped) {
            listener.onMatchResult(result, matchResult);
        }
    }
}
