/*
 * Configures the map engine's traffic info manager. update wires click and status listeners, sets
 * whether congestion is clickable, builds the display condition with a regulation icon map and
 * zoom ranges, and applies the saved road type filter. applyRoadFilter, showTraffic and hide later
 * switch the display, and all of them act on the condition built by update, so update must run
 * before any of them. A manager lookup can return null, and each step then skips its manager call.
 */
package app.map.overlay3;

import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficInfoCondition;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficInfoManager;
import com.sysazo.components.map3.type.NTZoomRange;
import com.sysazo.local.trafficmap.data.map.MapConfig;
import com.sysazo.local.trafficmap.data.setting.TrafficLineMode;
import com.sysazo.local.trafficmap.data.setting.TrafficRoadTypeFilter;
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationType;
import com.sysazo.map.MapContext;

import java.util.AbstractMap;

import app.map.control2.MapController;
import app.map.listener.TrafficListener;
import app.resources2.MapSetup;
import app.traffic.ClosureMode;
import app.traffic.OrbisChangeImageButton;
import app.traffic.RestrictionType;
import app.traffic.RoadType;
import app.trafficmap.settings.TrafficRoadFilterSettings;

/**
 * Map layer that shows traffic information and regulations
 * and forwards clicks on them to the listener.
 */
public final class TrafficInfoLayer extends MapLayer {

    public static final float maxZoom = MapConfig.ZOOM_MAX_LEVEL;
    /**
     * Traffic info is shown from ZOOM_TABLE[5] up to the map's maximum zoom.
     */
    public static final float minZoom = MapConfig.ZOOM_TABLE[5];
    public static final float detailZoom = MapConfig.ZOOM_TABLE[4];
    /**
     * Display condition created by update and reused by every display method.
     */
    public NTTrafficInfoCondition condition;
    /**
     * Receiver for regulation and congestion clicks; TrafficInfoListener reads it at each event.
     */
    public TrafficListener listener;
    /**
     * Three-state request that applyPendingState consumes once: TRUE shows traffic, FALSE hides
     * it, null does nothing.
     */
    public Boolean pendingState;

    public TrafficInfoLayer(MapContext mapContext) {
        super(mapContext);
    }

    @Override
    public final void update(MapSetup mapSetup) {
        // Without callbacks, the previous listener stays.
        if (mapSetup.callbacks != null) {
            listener = mapSetup.callbacks.trafficInfoCallBack;
        }
        MapContext mapContext = this.mapContext;
        MapController mapController = mapContext.getNtMap();
        // The click listener reads listener from this layer at each event, so it need not be
        // registered again when the listener changes.
        TrafficInfoListener trafficInfoListener = new TrafficInfoListener(this);
        NTTrafficInfoManager manager = mapController.mapView.mapComponents.glContext.getTrafficInfoManager();
        if (manager != null) {
            manager.setOnTrafficInfoClickListener(trafficInfoListener);
        }

        MapController callbackMap = mapContext.getNtMap();
        TrafficInfoCallback trafficInfoCallback = new TrafficInfoCallback(this);
        NTTrafficInfoManager callbackManager = callbackMap.mapView.mapComponents.glContext.getTrafficInfoManager();
        if (callbackManager != null) {
            callbackManager.setTrafficInfoCallback(trafficInfoCallback);
        }

        MapController clickableMap = mapContext.getNtMap();
        // Congestion lines are clickable only when the highways filter setting is on.
        boolean congestionClickable = mapSetup.settingInitializer.roadTypeFilter.showHighways;
        NTTrafficInfoManager clickableManager = clickableMap.mapView.mapComponents.glContext.getTrafficInfoManager();
        if (clickableManager != null) {
            clickableManager.setTrafficCongestionClickable(congestionClickable);
        }

        AbstractMap<RestrictionType, Integer> iconMap = new RegulationIconMap();
        // Every regulation type except CHAIN_NEEDS gets its map icon. If two types share a
        // getType() key, the one later in enum order keeps its icon.
        for (TrafficRegulationType type : TrafficRegulationType.values()) {
            if (type != TrafficRegulationType.CHAIN_NEEDS) {
                iconMap.put(type.getType(), type.getMapIconResId());
            }
        }

        NTTrafficInfoCondition newCondition = condition = new NTTrafficInfoCondition(mapContext, iconMap);
        newCondition.setTrafficInfoZoomRange(new NTZoomRange(minZoom, maxZoom));
        // Road closures use their own zoom range, starting at ZOOM_TABLE[2] rather than the
        // general ZOOM_TABLE[5].
        condition.setValidZoomLevelWithRegulationType(TrafficRegulationType.ROAD_CLOSED.getType(), new NTZoomRange(MapConfig.ZOOM_TABLE[2], maxZoom));
        condition.setTrafficRegulationRequestMode(ClosureMode.ADD_CLOSED_ALL);

        MapController conditionMap = mapContext.getNtMap();
        NTTrafficInfoManager conditionManager = conditionMap.mapView.mapComponents.glContext.getTrafficInfoManager();
        if (conditionManager != null) {
            conditionManager.setCondition(condition);
        }

        TrafficRoadFilterSettings roadFilter = mapSetup.settingInitializer.roadTypeFilter;
        // Runs last because it changes the condition just created and starts or stops the manager.
        applyRoadFilter(roadFilter.roadTypeFilter, roadFilter.showTolls);

    }

    /**
     * Turns off both traffic and regulation display, clears the data type, and stops the manager
     * if there is one.
     */
    public final void hide() {
        condition.setVisible(false);
        condition.setTrafficRegulationVisible(false);
        condition.setTrafficInfoDataType(OrbisChangeImageButton.NONE);
        NTTrafficInfoManager manager = mapContext.getNtMap().mapView.mapComponents.glContext.getTrafficInfoManager();
        if (manager != null) {
            manager.stopTrafficInfo();
        }
    }

    /**
     * Applies and clears pendingState. With TRUE, queryMode true shows all road types and false
     * shows probe data, both with tolls off; FALSE hides; null leaves the display as it is. It
     * returns the state it applied, so a second call returns null until pendingState is set again.
     */
    public final Boolean applyPendingState(boolean queryMode) {
        Boolean state = pendingState;
        Boolean result;
        if (state == Boolean.TRUE) {
            if (queryMode) {
                applyRoadFilter(TrafficRoadTypeFilter.ALL, false);
            } else {
                applyRoadFilter(TrafficRoadTypeFilter.PROBE, false);
            }
            result = Boolean.TRUE;
        } else if (state == Boolean.FALSE) {
            hide();
            result = Boolean.FALSE;
        } else {
            result = null;
        }

        pendingState = null;
        return result;
    }

    public final void updateLineMode() {
        TrafficLineMode trafficLineMode;
        // The fit line mode goes with the fine setting; otherwise the default mode is used.
        if (condition.isTrafficFineEnabled()) {
            trafficLineMode = TrafficLineMode.FIT;
            condition.setTrafficLineInfoMode(trafficLineMode.getMode());
        } else {
            trafficLineMode = TrafficLineMode.DEFAULT;
            condition.setTrafficLineInfoMode(trafficLineMode.getMode());
        }
    }

    public final void applyRoadFilter(TrafficRoadTypeFilter filter, boolean showTolls) {

        // showTolls drives the traffic fine flag, and the line mode is recomputed from it right
        // after.
        condition.setTrafficFineEnabled(showTolls);
        updateLineMode();

        // The road type filter is cleared first so that PROBE, ALL and NONE show every road type;
        // only EXPRESS and ORDINARY set one again.
        condition.clearTrafficRoadTypeFilter();

        switch (filter) {
            case PROBE -> showTraffic(OrbisChangeImageButton.PROBE);
            // Both show all data and then narrow it to the filter's own road type.
            case EXPRESS, ORDINARY -> {
                showTraffic(OrbisChangeImageButton.ALL);
                RoadType roadType = filter.getRoadType();
                condition.setTrafficRoadTypeFilter(roadType);
            }
            case ALL -> showTraffic(OrbisChangeImageButton.ALL);
            case NONE -> hide();
            default -> {
            }
        }
    }

    /**
     * Turns on traffic and regulation display with the given data type and starts the manager;
     * hide undoes each of these steps.
     */
    public final void showTraffic(OrbisChangeImageButton type) {
        condition.setVisible(true);
        condition.setTrafficRegulationVisible(true);
        condition.setTrafficInfoDataType(type);
        MapContext mapContext = this.mapContext;
        NTTrafficInfoManager manager = mapContext.getNtMap().mapView.mapComponents.glContext.getTrafficInfoManager();
        if (manager != null) {
            manager.startTrafficInfo();
        }
    }
 }
