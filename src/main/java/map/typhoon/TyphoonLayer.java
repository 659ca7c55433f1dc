/*
 * Draws every typhoon overlay whose forecast period matches displayRange, holding the overlay
 * list's lock for the whole frame. Native renderer shapes are drawn first for all matching
 * overlays. Then the icon, number and date markers are drawn, so no typhoon's shapes cover another
 * typhoon's markers. Touches are never consumed.
 */
package map.typhoon;

import com.sysazo.components.map3.render.ndk.gl.typhoon.NTNvGLTyphoon;

import java.util.List;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.symbol.ListFactory;
import app.traffic.ForecastPeriod;
import map.mesh.TouchEvent;
import render.gl.GlRenderContext;
import ui.BaseUiElement;

public final class TyphoonLayer extends BaseUiElement {

    public final List<TyphoonOverlay> overlays = ListFactory.newSynchronizedList();

    /**
     * Overlays with any other period are skipped when drawing.
     */
    public ForecastPeriod displayRange = ForecastPeriod.THREE_DAYS;

    public TyphoonLayer(Environment environment) {
        super(environment);
    }

    @Override
    public void update(GlRenderContext context) {}

    @Override
    public void drawContent(GlRenderContext context, Environment environment) {
        // The parent's camera is used for both the shapes and the markers.
        final GLCamera camera = ((NavMapRenderer)parent).camera;
        synchronized (overlays) {
            for (TyphoonOverlay overlay : overlays) {
                if (!overlay.displayRange.equals(displayRange)) continue;

                NTNvGLTyphoon renderer = overlay.renderer;
                if (renderer != null) {
                    renderer.render(context, camera);
                }
            }

            for (TyphoonOverlay overlay : overlays) {
                if (!overlay.displayRange.equals(displayRange)) continue;

                // Markers are drawn only for overlays that have a renderer.
                if (overlay.renderer != null) {
                    if (overlay.iconOverlay != null) overlay.iconOverlay.draw(context, camera);
                    if (overlay.numberLabel != null) overlay.numberLabel.draw(context, camera);
                    for (TextMarker label : overlay.dateLabels) {
                        label.draw(context, camera);
                    }
                }
            }
        }
    }

    @Override
    public void onUnload() {}

    @Override
    public void onDestroy() {}

    @Override
    public boolean handleGesture(TouchEvent e) {
        return false;
    }
}
