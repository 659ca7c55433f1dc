package render.gl

/**
 * The two quad meshes that GlRenderContext builds on first use and reuses afterwards.
 */
class MeshCache {
    var camera: Mesh? = null
    var topCamera: Mesh? = null
}
