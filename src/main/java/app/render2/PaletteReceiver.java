/*
 * Forwards each registry event to PaletteLayer.updateMode, which runs under the layer's lock
 * because that method is synchronized.
 */
package app.render2;

import map.mesh.ListenerRegistry;

public final class PaletteReceiver implements ListenerRegistry.RegistryListener {
    public final PaletteLayer layer;

    public PaletteReceiver(PaletteLayer layer) {
        super();
        this.layer = layer;
    }

    @Override  // map.mesh.ListenerRegistry$RegistryListener
    public final void onReceive() {
        this.layer.updateMode();
    }
}
