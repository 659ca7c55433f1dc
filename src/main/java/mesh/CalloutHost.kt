package mesh

import map.mesh.MeshArrayCache

/**
 * Mesh keys of the renderer's mesh cache for a request scale.
 */
object CalloutHost {
    /**
     * Adds the meshes on screen at the given mesh scale, in the base datum, to keys.
     */
    @JvmStatic
    fun addScaleEntries(meshCache: MeshArrayCache, scale: Int, keys: MutableList<String>) {
        keys.addAll(meshCache.getMeshArray(meshCache.datumSettings.baseDatum, scale))
    }
}
