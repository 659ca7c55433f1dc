/*
 * Sets up the car position marker and the swept pass trail on the map. update styles a new item
 * overlay as the car marker, swaps it in as the user location overlay and moves it to the current
 * location. It then builds a swept pass cache, registers it with the registry, fills it through
 * loadSweptPoints and sets its visibility from the layer toggles. loadSweptPoints can run again
 * later to reload the trail. applyCarIcon changes the marker's icons for a garage setting and
 * needs mapView to be set by update first.
 */
package app.map.overlay3;

import com.sysazo.local.trafficmap.R;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PointF;
import android.net.Uri;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.type.NTZoomRange;
import com.sysazo.local.trafficmap.data.setting.MapGarage;
import com.sysazo.map.MapContext;
import com.sysazo.map.manager.swept.AbsSweptPassDataProvider;

import java.util.ArrayList;
import java.util.LinkedList;

import callout.CalloutLayer;
import callout.ItemOverlay;
import app.callout.LocationOverlayManager;
import app.callout.MapItem;
import app.gps.GpsStateLock;
import app.guide.CarLocation;
import app.map.control2.MapController;
import app.map.control2.MapViewController;
import app.map.listener.PositionListener;
import app.resources2.DrawableIds;
import app.resources2.MapSetup;
import app.traffic.Anchor;
import app.trafficmap.settings.MapGarageSettings;
import app.trafficmap.settings.TrafficLayerToggles;
import locationmarker.Marker;
import navigator.NavigatorIcon;
import navigator.OverlayConfigurator;
import swept.SweptPassCache;
import swept.SweptPassCacheLink;
import swept.SweptPassEntry;
import swept.SweptPassRegistry;
import sweptpass.SweptPassLock;

/**
 * Map layer for the car position marker and the swept pass trail.
 */
public final class RouteSweptLayer extends MapLayer {
    /**
     * Car position marker overlay built in update and installed as the user location overlay.
     */
    public ItemOverlay mapView;
    /**
     * Swept pass trail cache built in update and filled by loadSweptPoints.
     */
    public SweptPassCache sweptRouteOverlay;
    /**
     * Location callback taken from the setup callbacks; the earlier value stays when the setup has
     * none.
     */
    public PositionListener sweptController;
    public CarLocation locationSource;
    /**
     * Copied from the restrictions toggle during update.
     */
    public boolean showPass;
    public long lastUpdate;
    /** The car position's GPS state; MapController.onPositionUpdated updates it under this lock. */
    public final GpsStateLock gpsStateLock = new GpsStateLock();
    public RouteSweptLayer(MapContext mapContext) {
        super(mapContext);
    }

    @Override
    public final void update(MapSetup mapSetup) {
        MapController mapController = this.mapContext.getNtMap();
        mapController.mapView.trackingState.animationDuration = 1000;

        if(mapSetup.callbacks != null) {
            sweptController = mapSetup.callbacks.myLocationCallBack;
        }
        MapGarageSettings data = mapSetup.settingInitializer.garageStyle;
        MapContext mapContext = this.mapContext;
        ItemOverlay overlay = new ItemOverlay(mapContext);
        mapView = overlay;
        synchronized (overlay) {
            overlay.flipped = true;
            overlay.requestRedraw();
        }
        mapView.setPositionType(Anchor.CENTER);
        CalloutLayer layer = mapView;
        layer.priority = 15;
        layer.requestRedraw();
        // Default red and no-GPS arrow icons; applyCarIcon, called just below, replaces them with
        // the garage's icons.
        mapView.setIconSize(DrawableIds.car_arrow_red, DrawableIds.car_arrow_no_gps);
        ItemOverlay markerLayer = mapView;
        // The circle is turned off inside a beginUpdate/endUpdate pair under the overlay lock, so
        // the marker applies the change as one update.
        synchronized (markerLayer) {
            Marker marker = markerLayer.marker;
            marker.beginUpdate();
            marker.showCircle = false;
            marker.endUpdate();
        }
        applyCarIcon(data.garage);
        // Scales the marker by the garage icon scale setting.
        mapView.setZoom(data.garageIconScale);

        MapController mapController2 = mapContext.getNtMap();
        ItemOverlay userOverlay = mapView;
        MapViewController viewController = mapController2.mapView;
        LocationOverlayManager locationManager = viewController.mapComponents.userLocation;
        ItemOverlay currentOverlay = locationManager.overlay;
        // Any existing user location overlay is removed before the new one is assigned and added,
        // so the manager does not keep two car markers.
        if (currentOverlay != null) {
            locationManager.removeOverlay(currentOverlay);
        }
        locationManager.overlay = userOverlay;
        if (userOverlay != null) {
            locationManager.addOverlay(userOverlay);
        }
        // Pushes the current tracked location to the new marker right away instead of waiting for
        // the next position update.
        viewController.updateUserLocation(viewController.trackingState.currentUserLocation(), false);

        Context context = this.mapContext;
        SweptPassCache sweptOverlay = new SweptPassCache();
        sweptOverlay.iconEnabled = false;
        sweptOverlay.iconResId = -1;
        sweptOverlay.context = context;
        sweptOverlay.entries = new LinkedList<>();
        sweptOverlay.markers = new LinkedList<>();
        sweptOverlay.alpha = 30;
        // The starting interval scales with screen density, for example 48 × 2.0 = 96 on a density
        // 2.0 screen. The dimension resource set further down replaces it.
        sweptOverlay.displayInterval = context.getResources().getDisplayMetrics().density * 48.0F;
        sweptOverlay.visible = true;
        sweptOverlay.scale = new PointF(1.0F, 1.0F);
        sweptOverlay.offset = new PointF(0.0F, 0.0F);
        // Caps the trail at 10000 entries; loadSweptPoints trims to this cap from the oldest end.
        sweptOverlay.maxEntries = 10000;
        sweptOverlay.color = -1;
        sweptOverlay.dirty = true;
        sweptRouteOverlay = sweptOverlay;
        // The pass icon is set after the defaults, so the icon is enabled only once a real
        // resource id has replaced the -1.
        sweptOverlay.iconResId = DrawableIds.map_swept_icon;
        sweptOverlay.iconEnabled = true;
        sweptOverlay.refresh();

        SweptPassCache overlay2 = sweptRouteOverlay;
        synchronized (overlay2) {
            // Raises the alpha from its starting value of 30 to 50 under the cache lock, and marks
            // the cache dirty so refresh redraws it.
            overlay2.alpha = 50;
            overlay2.dirty = true;
            overlay2.refresh();
        }

        SweptPassCache overlay3 = sweptRouteOverlay;
        synchronized (overlay3) {
            overlay3.maxEntries = 10000;
            // Drops entries from the front, where the oldest are, until the count is within
            // maxEntries.
            while (overlay3.entries.size() > overlay3.maxEntries) {
                overlay3.entries.removeFirst();
            }
            overlay3.dirty = true;
            overlay3.refresh();
        }

        SweptPassCache overlay4 = sweptRouteOverlay;
        // The trail is shown only between zoom levels 10 and 24.
        overlay4.zoomRange = new NTZoomRange(10.0F, 24.0F);
        overlay4.displayInterval = this.mapContext.getResources().getDimension(R.dimen.map_swept_pass_display_interval);
        overlay4.refresh();

        MapController mapController3 = this.mapContext.getNtMap();
        SweptPassCache overlay5 = sweptRouteOverlay;
        SweptPassRegistry registry = mapController3.mapView.mapComponents.sweptPass;
        // The cache gets a link back to the registry before it joins the registry's list, which is
        // changed under the list's own lock. registry.update then runs outside that lock.
        overlay5.registryLink = new SweptPassCacheLink(registry);
        synchronized (registry.caches) {
            registry.caches.add(overlay5);
        }
        registry.update();

        // Stored points are loaded before visibility is set, so the trail already has data when it
        // is shown.
        loadSweptPoints();
        SweptPassCache overlay6 = sweptRouteOverlay;
        // Trail visibility follows the jams toggle.
        overlay6.visible = mapSetup.settingInitializer.layerVisibility.showJams;
        overlay6.refresh();
        TrafficLayerToggles layerVisibility = mapSetup.settingInitializer.layerVisibility;
        this.showPass = layerVisibility.showRestrictions;

        OverlayConfigurator configurator = new OverlayConfigurator(this.mapContext);
        new NTGeoLocation();
        configurator.iconResId = -1;
        float density = this.mapContext.getResources().getDisplayMetrics().density;
        boolean showSigns = layerVisibility.showSigns;
        synchronized (configurator) {
            configurator.showSigns = showSigns;
        }

        applyNavigatorIcon();
    }

    public final void applyNavigatorIcon() {
        NavigatorIcon navigatorIcon = new NavigatorIcon(this.mapContext);
        navigatorIcon.iconResId = -1;
        int iconResId = DrawableIds.map_navigator;
        synchronized (navigatorIcon) {
            navigatorIcon.iconResId = iconResId;
        }
    }

    /**
     * Reads the lat and lon columns from the swept pass content provider under the SweptPassLock
     * class lock, so reads that use that lock run one at a time. points stays null, and the cache
     * is left untouched, when the URI or the cursor is null or the cursor has no columns. A query
     * that returns columns but no rows clears the trail.
     */
    public final void loadSweptPoints() {
        Context context = mapContext;
        ArrayList<NTGeoLocation> points = null;

        synchronized (SweptPassLock.class) {
            Uri uri = AbsSweptPassDataProvider.getContentUri();
            if (uri != null) {
                // try-with-resources closes the cursor even if reading a row throws.
                try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"lat", "lon"}, null, null, null)) {
                    if (cursor != null && cursor.getColumnCount() != 0) {
                        points = new ArrayList<>();
                        for (boolean hasRow = cursor.moveToFirst(); hasRow; hasRow = cursor.moveToNext()) {
                            int lat = cursor.getInt(0);
                            int lon = cursor.getInt(1);
                            // Rows with -1 in either column are skipped.
                            if (lat != -1 && lon != -1) {
                                points.add(new NTGeoLocation(lat, lon));
                            }
                        }
                    }
                }
            }
        }

        if (points == null) {
            return;
        }
        SweptPassCache cache = sweptRouteOverlay;
        synchronized (cache) {
            cache.entries.clear();
            NTGeoLocation previous = null;
            for (NTGeoLocation point : points) {
                // The first entry gets distance 0 and each later one gets the distance from the
                // point before it, so points A, B, C become (A, 0), (B, d(A,B)), (C, d(B,C)).
                // previous is null only on the first pass, where the size check keeps it from
                // being passed.
                int distance = cache.entries.size() == 0 ? 0 : NTLocationUtil.getDistance(previous, point);
                cache.entries.add(new SweptPassEntry(point, distance));
                previous = point;
            }

            // Keeps the newest maxEntries points: with 10005 points and the cap of 10000, the
            // first 5 are removed.
            while (cache.entries.size() > cache.maxEntries) {
                cache.entries.removeFirst();
            }

            cache.dirty = true;
            cache.refresh();
        }
    }

    /**
     * Looks up the garage's normal and grayed out drawables by file name in the app package and
     * sets them as the marker's icons. getIdentifier returns 0 for a name it cannot find. mapView
     * must already exist.
     */
    public final void applyCarIcon(MapGarage garage) {
        int width = this.mapContext.getResources().getIdentifier(garage.getFileName(), "drawable", this.mapContext.getPackageName());
        int height = this.mapContext.getResources().getIdentifier(garage.getGrayoutFileName(), "drawable", this.mapContext.getPackageName());


        this.mapView.setIconSize(width, height);
        ItemOverlay overlay = this.mapView;
        MapItem.RenderType renderType = MapItem.RenderType.TEXTURE;

        // Only when the render type actually changes to TEXTURE is a custom marker texture reset
        // to the default under the overlay lock and a redraw requested; repeated calls just update
        // the icons.
        if (overlay.renderType != renderType) {
            synchronized (overlay) {
                Marker marker = overlay.marker;
                if (marker.customTexture) {
                    marker.texture = Marker.DEFAULT_TEXTURE;
                    marker.customTexture = false;
                }
            }
            overlay.renderType = renderType;
            overlay.requestRedraw();
        }
    }
}
