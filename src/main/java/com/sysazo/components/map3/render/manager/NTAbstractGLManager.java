package com.sysazo.components.map3.render.manager;

import android.content.Intent;

import com.sysazo.components.map3.render.NTMapGLContext;

import app.map.Environment;
import app.map.NavMapRenderer;
import app.overlay2.MapHolder;
import app.render2.GLEvent;
import render.gl.RenderContext;

/**
 * Base of the map's GL managers (traffic, weather, palette, annotation, ...). NTMapGLContext keeps
 * them by name, hands each the activity's lifecycle and, every frame, the render context and the
 * renderer through updateCamera.
 */
public abstract class NTAbstractGLManager {

    protected final NTMapGLContext mMapGLContext;

    public NTAbstractGLManager(NTMapGLContext context) {
        this.mMapGLContext = context;
    }

    /** Called once the GL context has made all its managers. */
    public abstract void init();

    /** Called every frame before the layers draw; the managers that override it call it first. */
    public void updateCamera(RenderContext renderContext, Environment environment) {
    }

    /** The manager's conditions have changed and its items are to be made again. */
    public void onChangeStatus() {
    }

    /** An event that the GL context hands to all its managers (a palette change, ...). */
    public void notifyHandlerEvent(GLEvent event, Intent intent) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** The map's data are unloaded: the manager drops what it holds of them. */
    public void onUnload() {
    }

    public void onDestroy() {
    }

    /** The holder of the renderer whose layers the manager draws into. */
    protected MapHolder getGLLayerHelper() {
        return ((NavMapRenderer) mMapGLContext.environment).mapEventDispatcher;
    }

    /** Asks the renderer for a new frame. */
    protected void invalidate() {
        ((NavMapRenderer) mMapGLContext.environment).flush();
    }
}
