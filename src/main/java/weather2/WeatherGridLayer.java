/*
 * Draws a grid weather overlay through the NTNvGridWeatherRenderer stored in its public field, and
 * recolors weather kinds from ARGB values. drawContent and applyColors synchronize on the layer,
 * so recoloring and drawing don't overlap. The layer ignores gestures, does nothing on update or
 * unload, and releases the renderer in onDestroy.
 */
package weather2;

import android.graphics.Color;

import com.sysazo.components.map3.render.ndk.gl.gridweather.NTNvGridWeatherRenderer;

import java.util.Map;

import app.map.Environment;
import app.map.NavMapRenderer;
import app.traffic.Weather;
import map.mesh.TouchEvent;
import render.gl.GlRenderContext;
import ui.BaseUiElement;

public final class WeatherGridLayer extends BaseUiElement {

    /**
     * The constructor leaves this null, so it must be assigned before drawContent, applyColors or
     * onDestroy runs.
     */
    public NTNvGridWeatherRenderer gridWeatherRenderer;

    public WeatherGridLayer(Environment environment) {
        super(environment);
    }

    @Override
    public final void update(GlRenderContext context) {

    }

    @Override
    public final synchronized void drawContent(GlRenderContext glContext, Environment environment) {
        // environment must be a NavMapRenderer, or the cast throws ClassCastException.
        NavMapRenderer renderer = (NavMapRenderer) environment;
        if (gridWeatherRenderer.draw(glContext,
                renderer.camera,
                false)) {
            notifyChanged();
        }
    }

    @Override
    public final boolean handleGesture(TouchEvent event) {

        return false;
    }

    public final synchronized void applyColors(Map<Weather, Integer> colorArgbMap) {
        for (Map.Entry<Weather, Integer> entry : colorArgbMap.entrySet()) {
            // A null value throws NullPointerException when unboxed. For example, 0x80FF0000 is
            // split into alpha 128, red 255, green 0 and blue 0, keyed by the weather's code.
            final Integer argb = entry.getValue();
            gridWeatherRenderer.setColor(entry.getKey().code,
                    Color.alpha(argb),
                    Color.red(argb),
                    Color.green(argb),
                    Color.blue(argb));
        }
    }

    @Override
    public final void onUnload() {

    }

    @Override
    public final void onDestroy() {
        gridWeatherRenderer.destroy();
    }

}
