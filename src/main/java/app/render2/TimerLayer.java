/*
 * Marks the route layer dirty each time the context fires its timer event. onInit registers the
 * receiver for that event, first undoing an earlier registration if started is set, so the
 * receiver is never registered twice. onDestroy undoes the registration. Both undo paths also
 * clear the dirty flag under the layer's lock, which is the lock the receiver takes, so the flag
 * is not set again mid-teardown. The started flag records whether the receiver is currently
 * registered.
 */
package app.render2;

import com.sysazo.components.map3.render.NTMapGLContext;

import app.map.NavMapRenderer;
import app.overlay2.MapLink;
import app.route.RouteLayer;
import map.mesh.ListenerRegistry;
import map.mesh.RegistryKey;

public final class TimerLayer extends AbstractHandler {

    public final ListenerRegistry.RegistryListener receiver;

    public boolean started;

    /**
     * Set in onInit from the renderer's input holder; the receiver and onDestroy read it, so
     * onInit must run before either.
     */
    public MapLink paletteBinding;

    public TimerLayer(NTMapGLContext context) {
        super(context);
        this.started = false;
        // Marks dirty under this layer's lock and skips a missing routeLayer.
        this.receiver = new ListenerRegistry.RegistryListener() {

            @Override
            public final void onReceive() {
                TimerLayer timer = TimerLayer.this;
                synchronized (timer) {
                    RouteLayer routeLayer = timer.paletteBinding.map.routeLayer;
                    // Before a route layer exists, the event is ignored.
                    if (routeLayer != null) {
                        routeLayer.dirty = true;
                    }
                }
            }
        };
    }

    @Override
    public final void onInit() {
        NTMapGLContext glContext = this.context;
        NavMapRenderer navMapRenderer = (NavMapRenderer)glContext.environment;
        this.paletteBinding = navMapRenderer.mapInputHolder;
        // On a repeated init, the earlier registration is removed and the dirty flag reset before
        // registering again.
        if (this.started) {
            ListenerRegistry.RegistryListener registryListener = this.receiver;
            glContext.removeListener(registryListener);
            synchronized (this) {
                RouteLayer routeLayer = this.paletteBinding.map.routeLayer;
                if (routeLayer != null) {
                    routeLayer.dirty = false;
                }
            }
            this.started = false;
        }
        NTMapGLContext glContext2 = this.context;
        ListenerRegistry.RegistryListener registryListener2 = this.receiver;
        RegistryKey registryKey = RegistryKey.ACTION_UPDATE_TIMER_INTERVAL_10_SEC;
        // started is set only after the listener is added, so it records that a registration is in
        // place.
        glContext2.addListener(registryListener2, registryKey);
        this.started = true;
    }

    @Override
    public final void onDestroy() {
        // If onInit never registered the receiver, nothing is removed.
        if (this.started) {
            ListenerRegistry.RegistryListener registryListener = this.receiver;
            this.context.removeListener(registryListener);
            synchronized (this) {
                RouteLayer routeLayer = this.paletteBinding.map.routeLayer;
                if (routeLayer != null) {
                    routeLayer.dirty = false;
                }
            }
            this.started = false;
        }
    }
}
