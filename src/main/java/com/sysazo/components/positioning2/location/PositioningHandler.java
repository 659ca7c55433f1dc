/*
 * Runs positioning on a dedicated Looper thread and posts results to callbackHandler. Each
 * location fix with its samples and sensor data becomes location data, is paired with feedback
 * from the previous map-match result, and goes through dead reckoning and then map matching.
 * handleMessage applies lifecycle and configuration changes: choosing a source builds an M-format
 * cache and a map matcher over the cache's loader, route messages attach or detach a route, and
 * sensor messages switch dead-reckoning options. Callback methods set requestState and errorCode
 * on callbackHandler, and the next positioning result picks them up and then clears them.
 */
package com.sysazo.components.positioning2.location;

import com.sysazo.components.positioning.location.NTMapMatchResult;
import com.sysazo.components.positioning.location.NTRouteMatchResult;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import handler.HandlerFactory;
import app.location3.LocationSample;
import sharedinstance.CacheOptions;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.positioning2.log.NTNvRouteLogger;
import com.sysazo.components.positioning2.mformat.DummyMFormatSource;
import com.sysazo.components.positioning2.mformat.FileMFormatCache;
import com.sysazo.components.positioning2.mformat.MFormatSource;
import com.sysazo.components.positioning2.mformat.NTMFormatVersion;
import com.sysazo.components.positioning2.mformat.NTNvSQLite3MFormatCache;
import com.sysazo.components.positioning2.mformat.SwitchableMFormatSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the Looper-bound message handler, as the PositioningCallback target for location
 * sources and as the listener for switchable M-format sources. Listener-facing work goes through
 * callbackHandler, while matcher, cache and route changes run in handleMessage or in the public
 * methods it calls.
 */
public final class PositioningHandler extends Handler implements PositioningCallback, SwitchableMFormatSource.Listener {
    /**
     * Codes matched by handleMessage's switch. The values must stay distinct, because duplicate
     * case labels in one switch do not compile.
     */
    static final int MSG_TYPE_LOCATION_UPDATE = 11;
    static final int MSG_TYPE_CACHE_UPDATE = 41;
    static final int MSG_TYPE_ROUTE_CLEAR = 42;
    static final int MSG_TYPE_ROUTE_MATCH_RESULT_UPDATE = 43;
    static final int MSG_TYPE_ROAD_TYPE_UPDATE = 31;
    static final int MSG_TYPE_SENSOR_UPDATE = 71;
    static final int MSG_TYPE_SENSOR_USE_AUTONOMOUS = 110;
    static final int MSG_TYPE_SENSOR_INITIALIZE_DIRECTION = 61;
    static final int MSG_TYPE_SENSOR_DISABLE_INITIALIZE_DIRECTION = 62;
    static final int MSG_TYPE_SENSOR_ENABLE_3D_MATCHING = 51;
    static final int MSG_TYPE_SENSOR_DISABLE_3D_MATCHING = 52;
    static final int MSG_TYPE_MAP_REBUILD = 13;
    private static final int MSG_TYPE_SENSOR_UPDATE_LEARN_PATH = 72;
    private static final int MSG_TYPE_FORCE_LOCATION_UPDATE = 100;
    private static final int MSG_TYPE_MAP_DESTROY = 12;
    private static final int MSG_TYPE_SAVE_CACHE = 21;
    private static final int MSG_TYPE_FORCE_OFFLINE = 22;
    private static final int MSG_TYPE_FILE_CACHE_ENABLE = 121;
    private static final int MSG_TYPE_FILE_CACHE_DISABLE = 120;
    /**
     * Carries a PendingTask in msg.obj, which runs on this handler's looper in order with the
     * other messages.
     */
    static final int MSG_TYPE_BACKGROUND_TASK = 90;
    /**
     * These three defaults codes have cases that do nothing, so they are consumed here instead of
     * reaching super.handleMessage.
     */
    private static final int MSG_TYPE_DEFAULTS_INITIALIZE = 80;
    private static final int MSG_TYPE_DEFAULTS_LOAD = 81;
    private static final int MSG_TYPE_DEFAULTS_SAVE = 82;
    /**
     * Ends this handler's work: it destroys dead reckoning, releases the matcher and cache, and
     * quits the looper.
     */
    private static final int MSG_TYPE_SHUTDOWN = 1;

    /**
     * Converts a SQLite cache storage status into a positioning result code. Only the three listed
     * statuses are keys, so get returns null for any other status. The double-brace form builds an
     * anonymous HashMap subclass filled once during class initialisation.
     */
    public static final HashMap<NTNvSQLite3MFormatCache.StorageStatus, PositioningState.ResultCode> RESULT_MAP = new HashMap<NTNvSQLite3MFormatCache.StorageStatus, PositioningState.ResultCode>() {
        {
            put(NTNvSQLite3MFormatCache.StorageStatus.SUCCESS, PositioningState.ResultCode.SUCCESS);
            put(NTNvSQLite3MFormatCache.StorageStatus.FILE_ERROR, PositioningState.ResultCode.FILE_ERROR);
            put(NTNvSQLite3MFormatCache.StorageStatus.OTHER_ERROR, PositioningState.ResultCode.ERROR);
        }
    };

    /**
     * Its monitor is taken briefly at the end of SHUTDOWN, so a thread that holds syncLock.lock
     * delays the handler thread's final message until that thread lets go.
     */
    public final SyncLock syncLock;
    /**
     * Every listener notification and every requestState or errorCode write made from a callback
     * method is posted here, not run on this handler's own looper.
     */
    public final Handler callbackHandler;

    // 初期化
    public final PositioningState.Config config;
    // 推定
    public final NTNvDeadReckoning deadReckoning;
    // マップマッチ
    public NTNvMapMatch mapMatch;
    /**
     * Reused for every fix: onLocationUpdate rewrites the excluded road type and the car-only flag
     * each time, while the priority road type set by ROAD_TYPE_UPDATE is reset to NONE after one
     * fix.
     */
    public final NTMapMatchCondition mapMatchCondition;
    // Mフォーマットキャッシュ
    public MFormatSource mformatCache;
    // 経路
    public NTPositioningRoute route;
    // 経路ログ
    public NTNvRouteLogger routeLogger;

    /**
     * The source the current cache was built for. LOCATION_UPDATE compares it with equals so that
     * the same source does not rebuild anything. createMFormatCache sets it and releaseResources
     * clears it.
     */
    public LocationTask currentSource;
    /**
     * Chooses which branch of createMFormatCache runs. Changing it through setFileCacheEnabled
     * rebuilds the cache for the current source.
     */
    public boolean useFileCache;

    /**
     * Pending state stamped into the next positioning result as errorType and then reset to NONE.
     */
    public PositioningState.StateCode requestState = PositioningState.StateCode.NONE;
    /**
     * Goes out with requestState as the result's errorDetailCode and is reset to 0 at the same
     * point.
     */
    public int errorCode;

    public PositioningState.StateListener listener = null;

    /**
     * The previous result; the next onLocationUpdate builds its dead-reckoning feedback from it.
     */
    public NTPositioningResult lastResult = null;  // 前回の地図マッチング結果
    /**
     * Used by a forced location update that carries no Location, but only when it has a value and
     * lies within ±90 latitude and ±180 longitude.
     */
    public NTGeoLocation fallbackLocation = null;

    /**
     * Only config, dead reckoning and the match condition exist after construction. The matcher,
     * cache and route stay null until messages arrive, so a fix before then runs dead reckoning
     * only and reports CacheState.NONE.
     */
    public PositioningHandler(Looper looper, NTDatum datum) {
        super(looper);

        config = new PositioningState.Config(this, datum);
        deadReckoning = new NTNvDeadReckoning();
        mapMatch = null;
        mapMatchCondition = new NTMapMatchCondition();

        mformatCache = null;

        route = null;
        routeLogger = null;

        syncLock = new SyncLock();
        callbackHandler = HandlerFactory.newHandler();

        currentSource = null;
        useFileCache = true;
    }

    /**
     * The state change and the error report both run on callbackHandler, in order with the other
     * posted listener work.
     */
    @Override
    public final void onRequestFailed() {
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                requestState = PositioningState.StateCode.GPS_ERROR;
                if (listener != null) {
                    listener.handleError(requestState, "Failed request update");
                }
            }
        });
    }

    /**
     * Runs the full pipeline for one fix: datum conversion, feedback from lastResult, dead
     * reckoning, map matching, cache status, and version lookup. It then posts the result, updates
     * the mesh lists and settles any pending priority-road request.
     */
    @Override
    public final void onLocationUpdate(long timestamp, Location location, List<LocationSample> samples, NTSensorData sensorData) {
        // 測位座標.
        Location rawLocation = location != null ? new Location(location) : null;

        // The copy made above lets the TOKYO conversion change coordinates without touching the
        // caller's Location object.
        if (rawLocation != null) {
            // Only latitude and longitude are converted; the other Location fields are copied
            // unchanged.
            if (config.datum == NTDatum.TOKYO) {
                // 設定ファイルのデータム設定がTOKYOの場合は、NTDatum.TOKYOに変換.
                NTGeoLocation tokyoLocation = NTLocationUtil.changedLocationTokyo(new NTGeoLocation(rawLocation.getLatitude(), rawLocation.getLongitude()));
                rawLocation.setLatitude(tokyoLocation.getLatitude());
                rawLocation.setLongitude(tokyoLocation.getLongitude());
            }
        }

        // 測位結果.
        final NTLocationData.Builder locationBuilder = new NTLocationData.Builder(timestamp);
        // With a null location the data carries only the timestamp, and the samples are dropped as
        // well.
        if (rawLocation != null) {
            locationBuilder.rawLocation = rawLocation;
            locationBuilder.rawLocationList = samples;
        }
        final NTLocationData locationData = new NTLocationData(locationBuilder);

        // MapMatchフィードバック情報.
        List<NTFeedbackData> feedbackDataList = new ArrayList<>();
        // One feedback entry is made for each non-null road link across all result sets; null sets
        // and links are skipped. For example, two sets with 3 and 1 links give 4 entries, all
        // sharing the result's feedback type, road-change flag and on-link state.
        NTMapMatchResult lastMapMatchResult = (lastResult != null) ? lastResult.getMapMatchResult() : null;
        if (lastMapMatchResult != null) {
            final DataType feedbackType = lastMapMatchResult.getDRFeedbackType();
            final boolean isChangedRoad = (NTMapMatchResult.ChangeRoadResult.SUCCESS == lastMapMatchResult.getChangeRoadResult());
            final int mapMatchResultSize = lastMapMatchResult.getRoadLinkPositionSetCount();
            for (int i = 0; i < mapMatchResultSize; ++i) {
                final NTRoadLinkPositionResultSet resultSet = lastMapMatchResult.getRoadLinkPositionResultSet(i);
                if (resultSet != null) {
                    final int roadLinkCount = resultSet.getRoadLinkCount();
                    for (int j = 0; j < roadLinkCount; ++j) {
                        final NTRoadLinkPositionData roadLink = resultSet.getRoadLinkPositionData(j);
                        if (roadLink != null) {
                            NTFeedbackData.Builder feedbackBuilder = new NTFeedbackData.Builder();
                            feedbackBuilder.altitude = roadLink.getAltitude();
                            feedbackBuilder.latitudeMs = roadLink.getLatitudeMs();
                            feedbackBuilder.longitudeMs = roadLink.getLongitudeMs();
                            feedbackBuilder.direction = roadLink.getDirection();
                            feedbackBuilder.distanceStart = roadLink.getDistFromShapeStartNode();
                            feedbackBuilder.distanceEnd = roadLink.getDistToShapeEndNode();
                            feedbackBuilder.distanceRoadStart = roadLink.getDistFromRoadLinkStartNode();
                            feedbackBuilder.distanceRoadEnd = roadLink.getDistToRoadLinkEndNode();
                            feedbackBuilder.feedbackType = feedbackType;
                            feedbackBuilder.isChangedRoad = isChangedRoad;
                            feedbackBuilder.isOnLink = lastMapMatchResult.getOnLinkState() == NTMapMatchResult.OnLinkState.ON_LINK;
                            feedbackDataList.add(new NTFeedbackData(feedbackBuilder));
                        }
                    }
                }
            }
        }

        // 地図推定.
        NTDeadReckoningResult deadReckoningResult = deadReckoning.createDeadReckoningResult(locationData, feedbackDataList, sensorData);
        if (deadReckoningResult != null && deadReckoningResult.getAnalyzedSensorData() != null) {
            deadReckoningResult.getAnalyzedSensorData();
        }

        // 地図マッチング条件.
        if (config.excludeExpressRoads) {
            // Express exclusion is tested first, so when both exclusion flags are set, express
            // roads are the ones excluded.
            mapMatchCondition.setExcludedRoadType(NTPositioningRoadType.EXPRESS);
        } else if (config.excludeGeneralRoads) {
            mapMatchCondition.setExcludedRoadType(NTPositioningRoadType.GENERAL);
        } else {
            // 型によらずマッチング.
            mapMatchCondition.setExcludedRoadType(NTPositioningRoadType.NONE);
        }
        mapMatchCondition.setCarOnlyLinkExcluded(config.carOnlyLinkExcluded);

        // 地図マッチング.
        NTMapMatchResult matchResult = null;
        // With matching disabled or no matcher built yet, matchResult stays null and the result
        // carries dead reckoning alone.
        if (config.mapMatchEnabled && (mapMatch != null)) {
            matchResult = mapMatch.createMapMatchResult(deadReckoningResult, mapMatchCondition);
        }

        // 地図マッチング結果.
        final NTPositioningResult.Builder resultBuilder = new NTPositioningResult.Builder();
        resultBuilder.orgLocationData = locationData;
        resultBuilder.orgSensorData = sensorData;
        resultBuilder.deadReckoningResult = deadReckoningResult;
        resultBuilder.mapMatchResult = matchResult;
        CacheState cacheStatus = CacheState.NONE;
        // The status position is the map-matched location when there is one, otherwise the
        // dead-reckoning location. If neither exists, or the required mesh list is null or empty,
        // the state stays NONE. The mesh ID is looked up in the cache in its decimal string form.
        if ((mformatCache != null) && (mapMatch != null)) {
            NTGeoLocation positionForStatus = null;
            // マップマッチング対象のメッシュIDのうち、先頭のメッシュIDでステータスを判断する.
            if ((matchResult != null) && (matchResult.getLocation() != null)) {
                positionForStatus = matchResult.getLocation();
            } else if ((deadReckoningResult != null) && (deadReckoningResult.getLocation() != null)) {
                positionForStatus = deadReckoningResult.getLocation();
            }
            if (positionForStatus != null) {
                long[] positionMeshIds = mapMatch.getRequiredMeshIds(positionForStatus);
                if (positionMeshIds != null && positionMeshIds.length != 0) {
                    long positionMeshId = positionMeshIds[0];
                    cacheStatus = mformatCache.getDataStatus(String.valueOf(positionMeshId));
                }
            }
        }
        resultBuilder.cacheState = cacheStatus;
        // The matcher's format version is preferred, the cache's is the fallback, and the value
        // may stay null when neither has one.
        NTMFormatVersion mapVer = null;
        if (mapMatch != null) {
            mapVer = mapMatch.getMFormatVersion();
        }
        if (mapVer == null && mformatCache != null) {
            mapVer = mformatCache.getFormatVersion();
        }
        resultBuilder.mfVersion = mapVer;
        // With no dead-reckoning result the location counts as not stable.
        resultBuilder.stableLocation = deadReckoningResult != null && !deadReckoningResult.isForceFixing();
        // Pending state from the callbacks goes into this result only and is then cleared, so each
        // reported state is seen in one result.
        resultBuilder.errorType = requestState;
        resultBuilder.errorDetailCode = errorCode;

        NTPositioningResult positioningResult = new NTPositioningResult(resultBuilder);
        requestState = PositioningState.StateCode.NONE;
        errorCode = 0;
        // The SQLite error code is reset directly for a file cache or through a switchable
        // source's inner cache; other cache types are left as they are.
        if (mformatCache instanceof FileMFormatCache) {
            ((FileMFormatCache)mformatCache).sqliteCache.resetErrorCode();
        } else if (mformatCache instanceof SwitchableMFormatSource) {
            ((SwitchableMFormatSource)mformatCache).cache.sqliteCache.resetErrorCode();
        }

        // 地図マッチング結果を通知.
        callbackHandler.post(new PositioningResultRetryDispatcher(this, positioningResult));

        // 周辺メッシュID群更新.
        if (config.mapMatchEnabled) {
            // The mesh lists follow the location of the result just posted.
            requestMeshUpdate(positioningResult.getLocation());
        }

        // ルート含めて、ここまで来ている場合、何らかの問題で優先タイプなくなった状態なので、その連絡.
        lastResult = positioningResult;
        // The listener is read once into a local, so the check and the post below use the same
        // reference.
        final PositioningState.StateListener stateListener = listener;
        // A priority-road request is judged after the fix that follows it. No map match gives
        // CHANGE_ROAD_DISABLE, a failed road change gives CHANGE_ROAD_NOT_FOUND, and any other
        // outcome quietly clears the request. On every path the priority goes back to NONE, so a
        // request lasts one fix.
        if ((stateListener != null) && (mapMatchCondition.getPriorityRoadType() != NTPositioningRoadType.NONE)) {
            final NTMapMatchResult mapMatchResult = positioningResult.hasMapMatchResult() ? positioningResult.getMapMatchResult() : null;
            String errorMsg;
            if (mapMatchResult == null) {
                requestState = PositioningState.StateCode.CHANGE_ROAD_DISABLE;
                errorMsg = "The request was failed because MapMatch is not working.";
            } else if (mapMatchResult.getChangeRoadResult() == NTMapMatchResult.ChangeRoadResult.FAILURE) {
                requestState = PositioningState.StateCode.CHANGE_ROAD_NOT_FOUND;
                errorMsg = "The request was failed because MapMatch can not change.";
            } else {
                // 上記2つ以外の場合は、本設定を戻す.
                mapMatchCondition.setPriorityRoadType(NTPositioningRoadType.NONE);
                // Returning early is safe here, because lastResult was stored and the priority was
                // cleared just above.
                return;
            }
            final String finalErrorMsg = errorMsg;
            callbackHandler.post(new StatusDispatchRunnable(this, stateListener, finalErrorMsg));
        }
        // Also reached when there is no listener, so an unwatched request is dropped after one
        // fix.
        mapMatchCondition.setPriorityRoadType(NTPositioningRoadType.NONE);
    }

    /**
     * Sets the suspend state without calling the listener; it shows up only as the next result's
     * errorType.
     */
    @Override
    public final void onClear() {
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                requestState = PositioningState.StateCode.SUSPEND_MFORMAT_REQUEST;
            }
        });
    }

    /**
     * Sensor flag changes are passed to SourceRequestTask on callbackHandler, not handled on this
     * looper.
     */
    @Override
    public final void updateSensorFlags(final int sensorFlags, final boolean isUseSensor) {
        callbackHandler.post(new SourceRequestTask(this, sensorFlags, isUseSensor));
    }

    /**
     * Sends MAP_REBUILD so that the matcher is rebuilt on this handler's looper, in order with the
     * fixes.
     */
    @Override
    public final void notifyReady() {
        sendMessage(obtainMessage(MSG_TYPE_MAP_REBUILD));
    }

    /**
     * Destroys the matcher before releasing the cache whose loader handle it was built from. The
     * route is kept, so a matcher built later can attach it again.
     */
    public final void releaseResources() {
        if (mapMatch != null) {
            mapMatch.destroy();
            mapMatch = null;
        }
        if (mformatCache != null) {
            mformatCache.release();
            mformatCache = null;
        }
        currentSource = null;
    }

    /**
     * Records FAILED_MFORMAT_REQUEST and reports it on callbackHandler; the state also reaches the
     * next result.
     */
    @Override
    public final void notifyFailure() {
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                requestState = PositioningState.StateCode.FAILED_MFORMAT_REQUEST;
                if (listener != null) {
                    listener.handleError(requestState, "Failed mformat request.");
                }
            }
        });
    }

    /**
     * Does nothing without a cache and resets a cache that is not available. An available cache
     * gets the surrounding, required and on-route mesh IDs, but only when a matcher exists and the
     * location is not null.
     */
    public final void requestMeshUpdate(NTGeoLocation location) {
        if (mformatCache == null) {
            return;
        }

        // 利用可能かチェック.
        if (mformatCache.isAvailable()) {
            // 保存先メッシュIDの設定.
            if ((mapMatch != null) && (location != null)) {
                long[] mapMeshIds = mapMatch.getAroundMeshIds(location);
                long[] requestMeshIds = mapMatch.getRequiredMeshIds(location);
                long[] driveMeshIds = mapMatch.getOnRouteMeshIds();
                mformatCache.updateMeshIds(mapMeshIds, requestMeshIds, driveMeshIds);
            }
        } else {
            // 利用できなければ、キャッシュをリセットする.
            mformatCache.reset();
        }
    }

    /**
     * Runs on this handler's looper, so the cases never overlap with each other or with work sent
     * through this handler.
     */
    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            // Despite its name, this case chooses the location source. An equal source keeps the
            // existing cache and matcher, while a different one tears both down and rebuilds them.
            // A matcher is built only over an available cache; otherwise mapMatch stays null after
            // the release.
            case MSG_TYPE_LOCATION_UPDATE: {
                if (!(msg.obj instanceof LocationTask)) {
                    break;
                }
                final LocationTask source = (LocationTask) msg.obj;
                if ((currentSource == null) || !currentSource.equals(source)) {
                    releaseResources();
                    createMFormatCache(source);
                    if ((mformatCache != null) && mformatCache.isAvailable()) {
                        mapMatch = new NTNvMapMatch(mformatCache.getSourceName(), mformatCache.getLoader().handle);
                        if (route != null) {
                            mapMatch.setRoute(route);
                        }
                    }
                }
                break;
            }
            // Acts only when a cache exists and matching is enabled. The old matcher is destroyed
            // even if the cache is now unavailable, which leaves mapMatch null until the next
            // rebuild.
            case MSG_TYPE_MAP_REBUILD: {
                if ((mformatCache != null) && (config.mapMatchEnabled)) {
                    if (mapMatch != null) {
                        mapMatch.destroy();
                        mapMatch = null;
                    }
                    if (mformatCache.isAvailable()) {
                        mapMatch = new NTNvMapMatch(mformatCache.getSourceName(), mformatCache.getLoader().handle);
                        if (route != null) {
                            mapMatch.setRoute(route);
                        }
                    }
                }
                break;
            }
            case MSG_TYPE_MAP_DESTROY: {
                releaseResources();
                break;
            }
            // Accepts a Location or a null obj; any other obj type is ignored.
            case MSG_TYPE_FORCE_LOCATION_UPDATE:
                if ((!(msg.obj instanceof Location) && (msg.obj != null))) {
                    break;
                }
                Location rawForceLocation = (Location) msg.obj;

                final PositioningState.Config config = this.config;

                if (rawForceLocation != null) {
                    // The copy keeps the caller's Location unchanged, and the TOKYO conversion
                    // matches the one in onLocationUpdate.
                    rawForceLocation = new Location(rawForceLocation);
                    if (this.config.datum == NTDatum.TOKYO) {
                        NTGeoLocation tokyoLocation = NTLocationUtil.changedLocationTokyo(new NTGeoLocation(rawForceLocation.getLatitude(), rawForceLocation.getLongitude()));
                        rawForceLocation.setLatitude(tokyoLocation.getLatitude());
                        rawForceLocation.setLongitude(tokyoLocation.getLongitude());
                    }
                } else {
                    // With no Location, fallbackLocation is used when it is valid and in range;
                    // for example, latitude 91 fails the check. Otherwise a fixed coordinate pair
                    // is used, converted to WGS84 when the datum is WGS84 and kept as it is for
                    // any other datum.
                    Location location = new Location("");
                    if ((fallbackLocation != null) && fallbackLocation.existValue()
                            && (Math.abs(fallbackLocation.getLatitude()) <= 90) && (Math.abs(fallbackLocation.getLongitude()) <= 180)) {
                        location.setLatitude(fallbackLocation.getLatitude());
                        location.setLongitude(fallbackLocation.getLongitude());
                    } else {
                        final NTGeoLocation forceLocation;
                        NTDatum datum = this.config.datum;
                        if (datum == NTDatum.WGS84) {
                            // WGS84相当
                            forceLocation = NTLocationUtil.changedLocationWGS(new NTGeoLocation(35.67769778D, 139.77048444D));
                        } else {
                            // TOKYO相当
                            forceLocation = new NTGeoLocation(35.67769778D, 139.77048444D);
                        }
                        location.setLatitude(forceLocation.getLatitude());
                        location.setLongitude(forceLocation.getLongitude());
                    }
                    rawForceLocation = location;
                }

                // The forced result carries only location data, with no sensor, dead-reckoning or
                // map-match parts, and it skips both estimation steps. It uses
                // PositioningResultDispatcher instead of the retry dispatcher.
                NTPositioningResult.Builder resultBuilder = new NTPositioningResult.Builder();
                // Stamped with the current wall-clock time, since no caller timestamp comes with
                // this message.
                long timestamp = System.currentTimeMillis();
                NTLocationData.Builder builder = new NTLocationData.Builder(timestamp);
                builder.rawLocation = rawForceLocation;
                builder.rawLocationList = null;
                resultBuilder.orgLocationData = new NTLocationData(builder);
                NTPositioningResult forceResult = new NTPositioningResult(resultBuilder);

                // 地図マッチング結果を通知.
                callbackHandler.post(new PositioningResultDispatcher(this, forceResult));
                if (config.mapMatchEnabled) {
                    requestMeshUpdate(forceResult.getLocation());
                }
                lastResult = forceResult;
                break;

            // msg.arg1 is the storage ID queried on the cache. When no cache exists the request is
            // not executed.
            case MSG_TYPE_SAVE_CACHE:
                if (!(msg.obj instanceof PositioningState.CacheRequest)) {
                    break;
                }
                int id = msg.arg1;
                final PositioningState.CacheRequest request = (PositioningState.CacheRequest) msg.obj;
                if ((mformatCache != null) && request != null) {
                    final NTNvSQLite3MFormatCache.StorageStatus status = mformatCache.getStorageStatus(id);
                    final PositioningState.ResultCode resultCode = RESULT_MAP.get(status);
                    request.execute();
                }
                break;

            case MSG_TYPE_FORCE_OFFLINE:
                // arg1 equal to 1 turns forced offline on and any other value turns it off. A
                // cache built later takes config.forceOffline instead of this value.
                boolean isForceOffline = (msg.arg1 == 1);
                if (mformatCache != null) {
                    mformatCache.setForceOffline(isForceOffline);
                }
                break;

            // Both file-cache cases go through setFileCacheEnabled, which does nothing when the
            // flag is unchanged.
            case MSG_TYPE_FILE_CACHE_ENABLE:
                setFileCacheEnabled(true);
                break;

            case MSG_TYPE_FILE_CACHE_DISABLE:
                setFileCacheEnabled(false);
                break;

            // The route is removed from the matcher before it is released, and mapMatch keeps
            // existing afterwards.
            case MSG_TYPE_ROUTE_CLEAR: {
                if (mapMatch != null) {
                    mapMatch.deleteRoute();
                }
                if (route != null) {
                    route.release();
                    route = null;
                }
                break;
            }

            // Despite its name, this case installs a navigation route and needs both a cache and a
            // matcher, or it is ignored. The old route is released and the new one retained. The
            // cache version is switched when the route's version differs from the current one,
            // before the route is attached. The search result is logged only with a logger and a
            // non-zero pointer.
            case MSG_TYPE_CACHE_UPDATE: {
                if (!(msg.obj instanceof NTPositioningRoute)) {
                    break;
                }
                NTPositioningRoute naviRoute = (NTPositioningRoute) msg.obj;

                if ((mformatCache != null) && (mapMatch != null)) {
                    if (route != null) {
                        route.release();
                    }
                    route = naviRoute;
                    route.retain();
                    NTMFormatVersion newVer = new NTMFormatVersion(route.getRouteMFormatVersion());

                    NTMFormatVersion currentFormatVersion = null;
                    if (mapMatch != null) {
                        currentFormatVersion = mapMatch.getMFormatVersion();
                    }
                    if (currentFormatVersion == null && mformatCache != null) {
                        currentFormatVersion = mformatCache.getFormatVersion();
                    }

                    if ((currentFormatVersion == null) || !currentFormatVersion.equals(newVer)) {
                        mformatCache.setFormatVersion(newVer);
                    }
                    mapMatch.setRoute(route);

                    long searchResultPointer = route.getSearchResultPointer();
                    if (routeLogger != null && searchResultPointer != 0) {
                        routeLogger.writeSearchResult(searchResultPointer);
                    }
                }
                break;
            }

            // A match result is applied only if its route ID equals the current route's pointer,
            // so results for a route that has been replaced are dropped. Without a route or a
            // matcher it is ignored.
            case MSG_TYPE_ROUTE_MATCH_RESULT_UPDATE:
                if (!(msg.obj instanceof NTRouteMatchResult)) {
                    break;
                }
                NTRouteMatchResult matchedResult = (NTRouteMatchResult) msg.obj;
                if ((route != null) && (mapMatch != null)) {
                    if (route.getRoutePointer() != matchedResult.getRouteId()) {
                        break;
                    }
                    mapMatch.setRouteMatchResult(matchedResult);
                }
                break;

            // While an earlier priority request is still pending, a new one is refused through
            // RoadChangeProcessingTask, and without a matcher it is refused through
            // RoadChangeDisabledTask. Otherwise it is stored and judged after the next fix.
            case MSG_TYPE_ROAD_TYPE_UPDATE:
                if (!(msg.obj instanceof NTPositioningRoadType)) {
                    break;
                }
                final NTPositioningRoadType roadType = (NTPositioningRoadType) msg.obj;
                NTMapMatchCondition condition = mapMatchCondition;
                if (condition.getPriorityRoadType() != NTPositioningRoadType.NONE) {
                    callbackHandler.post(new RoadChangeProcessingTask(this));
                } else {
                    if (mapMatch == null) {
                        callbackHandler.post(new RoadChangeDisabledTask(this));
                    } else {
                        condition.setPriorityRoadType(roadType);
                    }
                }
                break;

            case MSG_TYPE_BACKGROUND_TASK:
                if (!(msg.obj instanceof PendingTask)) {
                    break;
                }
                PendingTask task = (PendingTask) msg.obj;
                task.execute();
                break;

            // 3Dマッチングを有効化.
            case MSG_TYPE_SENSOR_ENABLE_3D_MATCHING:
                deadReckoning.enable3DMatching();
                break;

            // 3Dマッチングを無効化.
            case MSG_TYPE_SENSOR_DISABLE_3D_MATCHING:
                deadReckoning.disable3DMatching();
                break;

            // 初期方向補正を有効化.
            case MSG_TYPE_SENSOR_INITIALIZE_DIRECTION:
                deadReckoning.enableInitialDirection();
                break;

            // 初期方向補正を無効化.
            case MSG_TYPE_SENSOR_DISABLE_INITIALIZE_DIRECTION:
                deadReckoning.disableInitialDirection();
                break;

            // 交通手段指定.
            case MSG_TYPE_SENSOR_UPDATE:
                // msg.obj is cast without a type check, so senders must pass a VehicleType or
                // null.
                final VehicleType state = (VehicleType) msg.obj;
                deadReckoning.setTransportType(state);
                break;

            case MSG_TYPE_SENSOR_USE_AUTONOMOUS:
                // arg1 equal to 1 enables the autonomous sensor and any other value disables it.
                boolean isAutonomous = (msg.arg1 == 1);
                deadReckoning.setUseAutonomousSensor(isAutonomous);
                break;

            case MSG_TYPE_SENSOR_UPDATE_LEARN_PATH:
                // Only a String path is accepted; any other obj is ignored.
                if (!(msg.obj instanceof String)) {
                    break;
                }
                String path = (String) msg.obj;
                deadReckoning.setLearnPath(path);
                break;

            case MSG_TYPE_SHUTDOWN:
                // Dead reckoning is destroyed and the matcher and cache are released, but the
                // route is left as it is. Quitting the looper stops delivery of any messages still
                // queued.
                deadReckoning.destroy();
                releaseResources();
                getLooper().quit();

                synchronized (syncLock.lock) {
                    // 何もしない
                }
                break;

            // Accepted without any work, so the message does not reach super.handleMessage.
            case MSG_TYPE_DEFAULTS_INITIALIZE:
                break;

            case MSG_TYPE_DEFAULTS_LOAD:
                break;

            case MSG_TYPE_DEFAULTS_SAVE:
                break;

            default:
                // Unknown codes are passed to the base Handler.
                super.handleMessage(msg);
        }
    }

    /**
     * Stores the state and code for the next result and reports them to the listener, both on
     * callbackHandler.
     */
    @Override
    public final void notifyResult(final PositioningState.StateCode state, final int code) {
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                requestState = state;
                errorCode = code;
                if (listener != null) {
                    listener.handleError(requestState, "Failed save mformat cache.");
                }
            }
        });
    }

    /**
     * Does nothing when the flag is unchanged. Without a current source it only stores the flag,
     * and the new setting applies when a source is chosen. With a source, the cache is rebuilt for
     * that same source; for example, turning the file cache off for a ConfigLocationTask leaves
     * both mformatCache and mapMatch null.
     */
    public final void setFileCacheEnabled(boolean flag) {
        if (useFileCache == flag) {
            return;
        }
        useFileCache = flag;

        LocationTask currentSource = this.currentSource;
        if (currentSource == null) {
            return;
        }
        releaseResources();
        createMFormatCache(currentSource);

        if (mformatCache == null) {
            return;
        }
        if (mformatCache.isAvailable()) {
            mapMatch = new NTNvMapMatch(mformatCache.getSourceName(), mformatCache.getLoader().handle);
            if (route != null) {
                mapMatch.setRoute(route);
            }
        }
    }

    /**
     * Picks a cache by source type. With the file cache on, a ConfigLocationTask gets a
     * FileMFormatCache and an EmptyLocationTask gets a dummy source; with it off, a
     * ConfigLocationTask gets no cache. A NoOpLocationTask throws NullPointerException in both
     * modes, and other types clear the cache without recording the source.
     */
    public final void createMFormatCache(LocationTask source) {
        MFormatSource cache;
        if (useFileCache) {
            if (source instanceof LocationTask.NoOpLocationTask) {
                throw new NullPointerException();
            } else if (source instanceof LocationTask.ConfigLocationTask) {
                LocationTask.ConfigLocationTask configSource = (LocationTask.ConfigLocationTask) source;
                String sourceName = configSource.name;
                int timeout = configSource.requestCode;
                CacheOptions callback = configSource.config;
                FileMFormatCache fileCache = new FileMFormatCache(sourceName, timeout, callback);
                // Registers this handler as the cache's listener, so the cache's callbacks come
                // back to this object.
                fileCache.listener = this;
                cache = fileCache;
            } else if (source instanceof LocationTask.EmptyLocationTask) {
                cache = new DummyMFormatSource(null);
            } else {
                // 未対応のソースでは、キャッシュを持たずソースも保持しない.
                mformatCache = null;
                return;
            }
        } else {
            if (source instanceof LocationTask.NoOpLocationTask) {
                throw new NullPointerException();
            } else if (source instanceof LocationTask.ConfigLocationTask) {
                cache = null;
            } else if (source instanceof LocationTask.EmptyLocationTask) {
                cache = new DummyMFormatSource(null);
            } else {
                mformatCache = null;
                return;
            }
        }
        mformatCache = cache;
        // The source is recorded even when the cache is null, so sending the same source again
        // does not trigger another rebuild.
        currentSource = source;
        if (mformatCache != null) {
            // Each new cache takes its forced-offline setting from config.
            mformatCache.setForceOffline(config.forceOffline);
        }
    }

    /**
     * Holds a plain monitor object; this handler uses it only at the end of SHUTDOWN.
     */
    public static final class SyncLock {
        public final Object lock = new Object();
    }

    /**
     * A unit of work sent with MSG_TYPE_BACKGROUND_TASK and run on this handler's looper.
     */
    public interface PendingTask {

        void execute();
    }

}
