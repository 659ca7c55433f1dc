/*
 * Builds a material from a caller's vertex and fragment shader pair and creates its native
 * instance as soon as the object is constructed. Callers set the mesh, matrices, textures and
 * named parameters, then call draw or drawWith; each setter forwards straight to the native
 * instance with its handle. drawWith additionally binds named vertex attribute buffers around a
 * single draw. dispose() does nothing, so the native instance is released only through destroy().
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.map.math.Matrix2

class NativeGL3CustomMaterialInstance(
        val vertexShader: NativeGL3Shader,
        val fragmentShader: NativeGL3Shader) : NativeIMaterialInstance {

    /**
     * Takes the two shader handles. This class creates its own native instance instead of getting
     * one from NativeGL3Context.
     */
    private external fun ndkCreate(vertexShader: Long, fragmentShader: Long): Long
    private external fun ndkDestroy(inst: Long): Boolean
    private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean
    private external fun ndkDraw(inst: Long): Boolean
    private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
    private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean
    private external fun ndkBindColorBuffer(inst: Long, name: String): Boolean
    private external fun ndkBindPositionBuffer(inst: Long, name: String): Boolean
    private external fun ndkBindUvBuffer(inst: Long, name: String): Boolean
    private external fun ndkBindNormalBuffer(inst: Long, name: String): Boolean
    private external fun ndkBindExtrusionBuffer(inst: Long, name: String): Boolean
    private external fun ndkUnbindBuffer(inst: Long, name: String): Boolean
    private external fun ndkBindTexture(inst: Long, name: String, texture: Long, textureUnit: Int): Boolean
    private external fun ndkUnbindTexture(inst: Long, textureUnit: Int): Boolean
    private external fun ndkSetParameter4f(inst: Long, name: String, x: Float, y: Float, z: Float, w: Float): Boolean
    private external fun ndkSetParameter3f(inst: Long, name: String, x: Float, y: Float, z: Float): Boolean
    private external fun ndkSetParameter2f(inst: Long, name: String, x: Float, y: Float): Boolean
    private external fun ndkSetParameter4i(inst: Long, name: String, x: Int, y: Int, z: Int, w: Int): Boolean
    private external fun ndkSetParameter3i(inst: Long, name: String, x: Int, y: Int, z: Int): Boolean
    private external fun ndkSetParameter2i(inst: Long, name: String, x: Int, y: Int): Boolean
    private external fun ndkSetParameter1f(inst: Long, name: String, x: Float): Boolean
    private external fun ndkSetParameter1i(inst: Long, name: String, x: Int): Boolean

    /**
     * Created during construction from the shaders' handles, so both shaders must already hold
     * live native objects when this class is instantiated.
     */
    private val instance = ndkCreate(vertexShader.getInstance(), fragmentShader.getInstance())

    override fun getInstance() = instance

    /**
     * The only release path in this class. Because instance is a val, getInstance() still returns
     * the old handle afterwards.
     */
    fun destroy() {
        ndkDestroy(getInstance())
    }

    /**
     * Empty, so disposing through the NativeIMaterialInstance interface leaves the native instance
     * alive; call destroy() instead.
     */
    override fun dispose() {}

    /**
     * Draws with whatever is currently bound and binds nothing itself, unlike drawWith.
     */
    override fun draw() {
        ndkDraw(getInstance())
    }

    override fun setMesh(mesh: NativeIMesh) {
        ndkSetMesh(getInstance(), mesh.getInstance())
    }

    override fun setMatrix(model: Matrix2, view: Matrix2, projection: Matrix2) {
        ndkSetMatrix(getInstance(), model.values, view.values, projection.values)
    }

    override fun setStencilTestEnable(enable: Boolean) {
        ndkSetStencilTestEnable(getInstance(), enable)
    }

    /**
     * Binds each given vertex attribute name to its buffer, draws, then unbinds them again.
     */
    fun drawWith(
            positionAttrName: String? = null,
            colorAttrName: String? = null,
            uvAttrName: String? = null,
            normalAttrName: String? = null,
            extrusionAttrName: String? = null) {
        // Example: drawWith(positionAttrName = "pos", uvAttrName = "uv") binds the position and uv
        // buffers, draws once, then unbinds both names. The color, normal and extrusion calls are
        // skipped because those names are null.
        positionAttrName?.let {
            ndkBindPositionBuffer(getInstance(), it)
        }

        colorAttrName?.let {
            ndkBindColorBuffer(getInstance(), it)
        }

        uvAttrName?.let {
            ndkBindUvBuffer(getInstance(), it)
        }

        normalAttrName?.let {
            ndkBindNormalBuffer(getInstance(), it)
        }

        extrusionAttrName?.let {
            ndkBindExtrusionBuffer(getInstance(), it)
        }

        ndkDraw(getInstance())

        // Unbinding goes by attribute name alone, in the same order as binding, so each bound name
        // gets exactly one ndkUnbindBuffer call.
        positionAttrName?.let {
            ndkUnbindBuffer(getInstance(), it)
        }

        colorAttrName?.let {
            ndkUnbindBuffer(getInstance(), it)
        }

        uvAttrName?.let {
            ndkUnbindBuffer(getInstance(), it)
        }

        normalAttrName?.let {
            ndkUnbindBuffer(getInstance(), it)
        }

        extrusionAttrName?.let {
            ndkUnbindBuffer(getInstance(), it)
        }
    }

    /**
     * Shorthand for texture unit 0. Pair it with unbindTexture(), which also targets unit 0; a
     * texture bound on unit 2 needs unbindTexture(2).
     */
    fun bindTexture(name: String, texture: NativeITexture2D) {
        bindTexture(name, texture, 0)
    }

    fun unbindTexture() {
        unbindTexture(0)
    }

    fun bindTexture(name: String, texture: NativeITexture2D, textureUnit: Int) {
        ndkBindTexture(getInstance(), name, texture.getInstance(), textureUnit)
    }

    /**
     * Takes only a unit, with no name or texture, so it acts on that unit whatever texture was
     * bound there.
     */
    fun unbindTexture(textureUnit: Int) {
        ndkUnbindTexture(getInstance(), textureUnit)
    }

    /**
     * The setParameter family sends values under name, and the suffix gives the component count
     * and type. For example, setParameter3f(name, 1f, 0f, 0f) sends three floats, and
     * setParameter1i(name, 2) sends one int.
     */
    fun setParameter4f(name: String, x: Float, y: Float, z: Float, w: Float) {
        ndkSetParameter4f(getInstance(), name, x, y, z, w)
    }

    fun setParameter3f(name: String, x: Float, y: Float, z: Float) {
        ndkSetParameter3f(getInstance(), name, x, y, z)
    }

    fun setParameter2f(name: String, x: Float, y: Float) {
        ndkSetParameter2f(getInstance(), name, x, y)
    }

    fun setParameter1f(name: String, x: Float) {
        ndkSetParameter1f(getInstance(), name, x)
    }

    fun setParameter4i(name: String, x: Int, y: Int, z: Int, w: Int) {
        ndkSetParameter4i(getInstance(), name, x, y, z, w)
    }

    fun setParameter3i(name: String, x: Int, y: Int, z: Int) {
        ndkSetParameter3i(getInstance(), name, x, y, z)
    }

    fun setParameter2i(name: String, x: Int, y: Int) {
        ndkSetParameter2i(getInstance(), name, x, y)
    }

    fun setParameter1i(name: String, x: Int) {
        ndkSetParameter1i(getInstance(), name, x)
    }
}
