package app.callout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.Environment;
import callout.ItemOverlay;
import map.mesh.TouchEvent;
import render.gl.GlRenderContext;
import ui.BaseUiElement;

/**
 * The renderer's user-location layer: it draws the location markers added to it (RouteSweptLayer's
 * car icon), and overlay is the one that marks the user's location now.
 */
public final class LocationOverlayManager extends BaseUiElement {

    /** The current user-location marker; RouteSweptLayer swaps it. */
    public ItemOverlay overlay;

    /** Drawn in the order added; single calls are synchronized, iteration takes the list's lock. */
    public final List<ItemOverlay> overlays = Collections.synchronizedList(new ArrayList<ItemOverlay>());

    public LocationOverlayManager(Environment env) {
        super(env);
    }

    public void addOverlay(ItemOverlay item) {
        overlays.add(item);
        notifyChanged();
    }

    public void removeOverlay(ItemOverlay item) {
        if (overlays.remove(item)) {
            notifyChanged();
        }
    }

    @Override
    public void update(GlRenderContext rc) {
    }

    @Override
    public void drawContent(GlRenderContext rc, Environment env) {
        List<ItemOverlay> items;
        synchronized (overlays) {
            items = new ArrayList<>(overlays);
        }
        for (ItemOverlay item : items) {
            item.update(rc, env);
        }
    }

    @Override
    public boolean handleGesture(TouchEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onUnload() {
    }
}
