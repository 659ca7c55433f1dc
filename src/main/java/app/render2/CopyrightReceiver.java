package app.render2;

import map.mesh.ListenerRegistry;

import app.map.NavMapRenderer;

public final class CopyrightReceiver implements ListenerRegistry.RegistryListener {
    public final CopyrightLayer layer;

    public CopyrightReceiver(CopyrightLayer layer) {
        super();
        this.layer = layer;
    }

    @Override  // map.mesh.ListenerRegistry$RegistryListener
    public final void onReceive() {
        CopyrightLayer layer = this.layer;
        synchronized (layer) {
            layer.copyrights.clear();
            ((NavMapRenderer)layer.context.environment).flush();
        }
    }
}
