/*
 * Replays a route as simulated positions: a HandlerThread ticks every intervalMs, 1000 by default,
 * advances NTNvRouteSimulation2 and posts each result, converted to an NTPositioningResult, to
 * callbackHandler for the listener. A pendingPosition set between ticks makes the next tick reset
 * the simulation and jump there instead of advancing. Ticks keep being rescheduled until the
 * simulation reports the goal; stopped blocks thread creation in start, forwarding and delivery.
 * callbackHandler must be set before a tick produces a result, since each result is posted to it.
 */
package navi.guidance;

import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.sysazo.components.common.location.NTGeoCalculate;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.navi.navigation.NTNvRouteSimulation2;
import com.sysazo.components.positioning2.location.NTLocationData;
import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.positioning2.location.RouteMatchHolder;
import com.sysazo.components.routesearch.route.NTRoutePosition;

public final class RouteSimulator implements Handler.Callback {
    public final NTNvRouteSimulation2 simulation;
    /**
     * While true, ticks neither jump nor advance but are still rescheduled.
     */
    public boolean suspended;
    public Looper looper;
    public boolean stopped;
    public Handler handler;
    public RouteMatchHolder.RouteCallback listener;
    /**
     * Read and cleared by the next tick, and takes precedence over normal advancing.
     */
    public NTRoutePosition pendingPosition;
    /**
     * Previous forwarded result, used only for speed; jumps to pendingPosition do not update it.
     */
    public NTRouteMatchResult lastResult;
    /**
     * Both the tick delay and the simulated step passed to forwardPosition, in milliseconds.
     */
    public int intervalMs;
    public Handler callbackHandler;

    public RouteSimulator(com.sysazo.components.routesearch.route.RouteResultHolder route) {
        this.pendingPosition = null;
        this.intervalMs = 1000;
        this.suspended = false;
        this.stopped = false;
        this.lastResult = null;
        this.simulation = new NTNvRouteSimulation2();
        this.simulation.setRoute(route);
    }

    public final NTPositioningResult toPositioningResult(NTRouteMatchResult result) {
        Location location = new Location("simulation");
        location.setLatitude(result.getLocation().getLatitude());
        location.setLongitude(result.getLocation().getLongitude());
        location.setTime(result.getSystemTime());
        location.setBearing(result.getDirection());
        // Speed is the distance from lastResult divided by the interval in seconds; for example a
        // distance of 12 over 1000 ms gives 12.0. With no previous result, a non-positive interval
        // or a location lacking a value, no speed is set.
        if(this.lastResult != null && this.intervalMs > 0) {
            NTGeoLocation previous = this.lastResult.getLocation();
            NTGeoLocation current = result.getLocation();
            if(previous.existValue() && current.existValue()) {
                location.setSpeed(((float)(NTGeoCalculate.getDistance(previous, current) / (((double)this.intervalMs) / 1000.0))));
            }
        }

        NTLocationData.Builder locationBuilder = new NTLocationData.Builder(result.getSystemTime());
        locationBuilder.rawLocation = location;
        NTLocationData locationData = new NTLocationData(locationBuilder);
        NTPositioningResult.Builder resultBuilder = new NTPositioningResult.Builder();
        resultBuilder.orgLocationData = locationData;
        return new NTPositioningResult(resultBuilder);
    }

    public final boolean isRunning() {
        return this.handler != null;
    }

    /**
     * handler is set only here, which is what isRunning tests; the first tick fires one interval
     * after start, and nothing starts if stopped is already set.
     */
    public final void start() {
        if(!this.stopped) {
            HandlerThread thread = new HandlerThread("RouteSimulation2@" + this.hashCode());
            thread.start();
            this.looper = thread.getLooper();
            this.handler = new Handler(this.looper, this);
            this.handler.sendEmptyMessageDelayed(1, ((long)this.intervalMs));
        }
    }

    @Override
	public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                if(this.simulation != null && this.handler != null) {
                    if(!this.suspended) {
                        // A pending jump is converted and posted even when stopped is set, because
                        // the posted runnable checks listener and stopped only when it runs.
                        if(this.pendingPosition != null) {
                            this.simulation.reset();
                            final NTRouteMatchResult matchResult = this.simulation.setRoutePosition(this.pendingPosition);
                            this.pendingPosition = null;
                            final NTPositioningResult positioningResult = this.toPositioningResult(matchResult);
                            this.callbackHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    RouteMatchHolder.RouteCallback listener = RouteSimulator.this.listener;
                                    boolean stopped = RouteSimulator.this.stopped;
                                    if (listener != null && !stopped) {
                                        listener.onMatchResult(positioningResult, matchResult);
                                    }
                                }
                            });
                        } else if(!this.stopped) {
                            NTRouteMatchResult matchResult = this.simulation.forwardPosition(this.intervalMs);
                            NTPositioningResult positioningResult = this.toPositioningResult(matchResult);
                            // Stored after conversion, so toPositioningResult measured speed
                            // against the previous result rather than this one.
                            this.lastResult = matchResult;
                            this.callbackHandler.post(new SimulationUpdate(this, positioningResult, matchResult));
                        }
                    }

                    // Rescheduling also happens while suspended or stopped; only reaching the goal
                    // ends the loop.
                    if(!this.simulation.isGoal()) {
                        this.handler.sendEmptyMessageDelayed(1, ((long)this.intervalMs));
                    }

                    return true;
                }

                return false;
            }
        }

        return false;
    }
}
