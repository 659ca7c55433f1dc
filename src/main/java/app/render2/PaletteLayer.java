/*
 * Switches the map palette between day and night. updateMode, which is also reached through
 * PaletteReceiver, works out the sun state at the map centre for the current UTC time. It acts
 * only in automatic mode and only when that state changes, and then calls applyPalette.
 * applyPalette pushes one palette and mode pair to the color updater, the palette manager, a
 * dispatched palette event and the map model. onInit must run first, because both methods use the
 * managers and holders it collects.
 */
package app.render2;

import android.content.Intent;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager;

import java.util.Calendar;
import java.util.TimeZone;

import app.map.ColorUpdater;
import app.map.Environment;
import app.map.MapStyleRelay;
import app.map.MapViewRelay;
import app.map.NavMapRenderer;
import app.overlay2.MapLink;
import app.overlay2.ZoomConverter;
import app.traffic.LightingMode;
import app.traffic.MapPaletteType;
import geo.GeoUtils;

public final class PaletteLayer extends AbstractHandler {
    public boolean active;
    public MapLink mapLink;
    public ZoomConverter zoomConverter;
    public PaletteReceiver receiver;
    public NTPaletteManager paletteManager;
    public MapPaletteType dayPalette;
    public LightingMode modeSetting;
    public LightingMode currentMode;
    /**
     * Together with currentMode, this is the pair last applied; applyPalette returns at once when
     * asked for the same pair again.
     */
    public MapPaletteType currentPalette;
    /**
     * While this is null, the first computed mode always differs from it and is applied.
     */
    public NTLocationUtil.DayNightMode lastMode;

    @Override
    public final void onInit() {
        NTMapGLContext glContext = this.context;
        this.paletteManager = glContext.getPaletteManager();
        Environment environment = glContext.environment;
        this.zoomConverter = ((NavMapRenderer)environment).mapCameraHolder;
        this.mapLink = ((NavMapRenderer)environment).mapInputHolder;
    }

    @Override
    public final void onDestroy() {
        if (this.active) {
            NTMapGLContext glContext = this.context;
            PaletteReceiver paletteReceiver = this.receiver;
            glContext.removeListener(paletteReceiver);
            this.active = false;
        }
    }

    public final synchronized void updateMode() {
        NTGeoLocation location = ((MapViewRelay)this.zoomConverter.map).$map.mapModel.getCenterLocation();
        // An invalid centre location leaves the palette unchanged.
        if (!GeoUtils.isValidLocation(location)) {
            return;
        }
            // A fixed lighting setting turns off automatic switching, so the sun state is not even
            // computed.
            if (this.modeSetting != LightingMode.AUTOMATIC) {
                return;
            }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        NTLocationUtil.DayNightMode mode = NTLocationUtil.getMode(location.getLatitude(), location.getLongitude(), calendar);
        if (mode == this.lastMode) {
            return;
        }
        this.lastMode = mode;
        // Only NIGHT selects night lighting; any other mode the utility returns is treated as DAY.
        // In both cases the palette type stays dayPalette.
        if (mode == NTLocationUtil.DayNightMode.NIGHT) {
            applyPalette(this.dayPalette, LightingMode.NIGHT);
        } else {
            applyPalette(this.dayPalette, LightingMode.DAY);
        }
    }

    public final void applyPalette(MapPaletteType dayPalette, LightingMode night) {
        // The cached pair is set before the side effects run, so a second call with the same
        // arguments does nothing.
        if (this.currentPalette == dayPalette && this.currentMode == night) { return; }
        this.currentPalette = dayPalette;
        this.currentMode = night;
        MapLink mapLink = this.mapLink;
        ColorUpdater colorUpdater = ((MapStyleRelay)mapLink.handle).$map.mapLightState;
        colorUpdater.mode = night;
        colorUpdater.applyColor();
        NTPaletteManager paletteManager = this.paletteManager;
        paletteManager.setPaletteTypeMode(dayPalette, night);
        // The event carries the palette type and the day or night mode as extras, so event
        // listeners learn both values.
        Intent intent = new Intent("com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_TYPE_MODE");
        intent.putExtra("key_palette_type", dayPalette);
        intent.putExtra("key_day_night_mode", night);
        GLEvent eventType = GLEvent.PALETTE;
        this.context.dispatchEvent(eventType, intent);
        ((MapViewRelay)this.zoomConverter.map).$map.mapModel.setMapMode(dayPalette, night);
    }

    public PaletteLayer(NTMapGLContext context) {
        super(context);
    }
}
