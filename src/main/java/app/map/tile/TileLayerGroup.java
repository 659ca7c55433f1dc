/*
 * A UI element that holds a list of tile render layers and forwards lifecycle, update and draw
 * calls to each one. Before each draw it sorts the list by ascending drawOrder, so layers later in
 * the list paint over earlier ones. It never consumes touch gestures.
 */
package app.map.tile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import render.gl.GlRenderContext;

import map.mesh.TouchEvent;

import ui.BaseUiElement;

import app.map.Environment;

public final class TileLayerGroup extends BaseUiElement {
    /**
     * Orders layers by ascending drawOrder; equal values keep their relative order because the
     * list sort is stable.
     */
    public static final Comparator ORDER_COMPARATOR = new Comparator() {
        @Override
        public final int compare(Object lhs, Object rhs) {
            TileRenderLayer lhsLayer = (TileRenderLayer) lhs;
            TileRenderLayer rhsLayer = (TileRenderLayer) rhs;
            return lhsLayer.drawOrder - rhsLayer.drawOrder;
        }
    };
    public final ArrayList layers = new ArrayList();
    public final HashMap layerMap = new HashMap();

    public TileLayerGroup(Environment environment) {
        super(environment);
    }

    /**
     * Returns false so touches pass through to other elements.
     */
    @Override
    public final boolean handleGesture(TouchEvent touchEvent) {
        return false;
    }

    @Override
    public final void onDestroy() {
        Iterator it = this.layers.iterator();
        while (it.hasNext()) {
            ((TileRenderLayer) it.next()).onDestroy();
        }
    }

    @Override
    public final void onUnload() {
        Iterator it = this.layers.iterator();
        while (it.hasNext()) {
            ((TileRenderLayer) it.next()).onUnload();
        }
    }

    @Override
    public final void update(GlRenderContext glRenderContext) {
        Iterator it = this.layers.iterator();
        while (it.hasNext()) {
            ((TileRenderLayer) it.next()).update(glRenderContext);
        }
    }

    /**
     * Sorting happens on every frame, so a drawOrder changed between frames takes effect on the
     * next draw.
     */
    @Override
    public final void drawContent(GlRenderContext glRenderContext, Environment environment) {
        // If the sort throws IllegalArgumentException, it is ignored and the layers draw in
        // whatever order the list holds at that point.
        try {
            Collections.sort(this.layers, ORDER_COMPARATOR);
        } catch (IllegalArgumentException e) {
        }
        Iterator it = this.layers.iterator();
        while (it.hasNext()) {
            ((TileRenderLayer) it.next()).drawContent(glRenderContext, environment);
        }
    }
}
