/*
 * A UI element that, under its own lock, sets the camera to perspective projection, reads the tile
 * zoom level, and then takes each registered item's lock in turn. Gesture handling always returns
 * false. The items list is a plain LinkedList, so it relies on the synchronized methods for
 * access.
 */
package app.overlay;

import java.util.LinkedList;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import render.gl.GlRenderContext;

import map.mesh.TouchEvent;

import ui.BaseUiElement;

public final class OverlayLayer extends BaseUiElement {
    public final LinkedList<OverlayRegistry> items;

    public OverlayLayer(Environment environment) {
        super(environment);
        this.items = new LinkedList();
    }

    @Override
    public final void update(GlRenderContext context) {
    }

    @Override
    public final synchronized void drawContent(GlRenderContext gLRenderContext, Environment environment) {
        // The environment must be a NavMapRenderer, or this cast throws.
        GLCamera camera = ((NavMapRenderer)environment).camera;

        camera.setProjectionPerspective();
        camera.getTileZoomLevel();
        for (OverlayRegistry item : items) {
            synchronized (item) {

            }
        }
    }

    @Override  // ui.BaseUiElement
    public final boolean handleGesture(TouchEvent event) {
        return false;
    }

    @Override
    public final synchronized void onDestroy() {
    }

    @Override
    public final synchronized void onUnload() {
        for (OverlayRegistry item : items) {
        }
    }
}
