package app.map.layer.indoor

import com.sysazo.components.map3.options.access.loader.INTMapIndoorLoader
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader

/**
 * Holds the one mesh loader that every indoor layer reads, and the meshes that were visible in
 * the last frame.
 */
class MapLock(@JvmField val indoorLoader: INTMapIndoorLoader?, @JvmField val listener: Listener) {

    /** Told through the renderer that holds this lock. */
    interface Listener

    @JvmField val meshLoader = NTNvHeapMeshLoader(MESH_CAPACITY)

    @JvmField var visibleMeshes: Array<String> = emptyArray()

    /** Called once a frame, after the GL context update, with the meshes the camera sees. */
    @Synchronized
    fun update(meshes: Array<String>) {
        visibleMeshes = meshes
    }

    companion object {
        const val MESH_CAPACITY = 64
    }
}
