/*
 * Marker callout layer with empty show, hide, layout and tap hooks. It skips its whole draw while
 * its blink handler is visible and keeps a list of BaseOverlay items.
 */
package callout;

import com.sysazo.map.MapContext;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.render2.BlinkHandler;
import kotlin.Unit;
import app.map.Environment;
import app.traffic.AnchorPosition;
import render.gl.GlRenderContext;
import style.Palette;

public final class ItemOverlay extends MarkerCalloutLayer {

    /**
     * Any update from the blink handler just requests a redraw; returning Unit.INSTANCE satisfies
     * the Kotlin function type.
     */
    public final BlinkHandler gestureLayer = new BlinkHandler((v) -> {
        requestRedraw();
        return Unit.INSTANCE;
    });

    public final List<BaseOverlay> items;

    public ItemOverlay(MapContext context) {
        super(context);
        int accent = Palette.accent;
        int accent2 = Palette.accent;
        int accent3 = Palette.accent;
        int accent4 = Palette.accent;
        // Single calls lock the list, but iterating over it still needs a synchronized block on
        // the list.
        items = Collections.synchronizedList(new LinkedList<BaseOverlay>());
    }

    @Override
    public final void onShow() {

    }

    @Override
    public final void onHide() {

    }

    @Override
    public final void onLayoutChange(AnchorPosition position) {

    }

    @Override
    public final void onTap() {

    }

    @Override
    public final void draw(GlRenderContext glContext, Environment environment) {
        if (gestureLayer.visible) return;
        super.draw(glContext, environment);
    }
}
