package com.sysazo.components.positioning2.location;

import android.location.Location;
import android.os.HandlerThread;
import android.os.Looper;

import com.sysazo.components.common.location.NTDatum;

/**
 * The positioning manager: a location provider feeding one PositioningHandler on its own thread,
 * plus the states, codes and settings the handler and its listener share.
 */
public final class PositioningState {

    /**
     * What the positioning reports besides its results. PositioningLocationProvider.handleError
     * maps the ordinal (0 to 14) to its events, so the order stays.
     */
    public enum StateCode {
        NONE,
        CHANGE_ROAD_DISABLE,
        CHANGE_ROAD_PROCESSING,
        CHANGE_ROAD_NOT_FOUND,
        GPS_ERROR,
        SUSPEND_MFORMAT_REQUEST,
        FAILED_SAVE_MFORMAT_CACHE_REASON_SQLITE_FULL,
        FAILED_MFORMAT_REQUEST,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NO_MEM,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_IOERR,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_CORRUPT,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NOTFOUND,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_CANTOPEN,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NOTADB,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_UNKNOWN
    }

    /** Outcome of storing the map-format cache. */
    public enum ResultCode {
        SUCCESS,
        FILE_ERROR,
        ERROR
    }

    /** Hears the positioning's errors; results and state changes reach it through the dispatchers. */
    public interface StateListener {
        void handleError(StateCode code, String message);
    }

    /** A request to store the map-format cache, run on the handler's thread. */
    public interface CacheRequest {
        void execute();
    }

    /** The handler's settings; written from the provider's thread, read on the handler's. */
    public static final class Config {
        public final PositioningHandler handler;
        public final NTDatum datum;
        public VehicleType vehicleType = VehicleType.CAR;
        public boolean mapMatchEnabled;
        public boolean forceOffline;
        public boolean excludeExpressRoads;
        public boolean excludeGeneralRoads;
        public boolean carOnlyLinkExcluded;
        public boolean showCamera;
        public boolean showWeather;
        public boolean showEvent;

        public Config(PositioningHandler handler, NTDatum datum) {
            this.handler = handler;
            this.datum = datum;
        }
    }

    public final LocationProvider provider;
    /** Replays a recorded sensor log instead of the live sources; idle until a log is loaded. */
    public final LocationProvider secondaryProvider = new SensorLogLocationProvider();
    public final Looper looper;
    public final PositioningHandler handler;
    /** True while updates run; set by startUpdates, cleared by pauseUpdates. */
    public boolean updating;
    public boolean showCamera;
    public boolean showWeather;
    public boolean showEvent;

    public PositioningState(LocationProvider provider, NTDatum datum) {
        this.provider = provider;
        HandlerThread thread = new HandlerThread("positioning");
        thread.start();
        this.looper = thread.getLooper();
        this.handler = new PositioningHandler(looper, datum);
    }

    public Location getLastLocation() {
        return provider.getLastLocation();
    }
}
