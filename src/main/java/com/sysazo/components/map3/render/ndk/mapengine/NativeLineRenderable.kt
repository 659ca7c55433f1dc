/*
 * Wraps a native line renderable whose handle is created at construction from the geometry handle,
 * the material instance handle and the priority, so both objects must already hold their handles
 * by then. initialize binds the renderable to a graphic context, and the setters forward style
 * options to the same handle. destroy releases the handle and sets the stored value to 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

class NativeLineRenderable(override val geometry: NativeILineGeometry,
                           override val materialInstance: NativeIMaterialInstance,
                           override val priority: Long) : NativeILineRenderable {
    private var instance: Long
    init {
        instance = ndkCreate(geometry.getInstance(), materialInstance.getInstance(), priority)
    }

    override fun destroy() {
        ndkDestroy(instance)
        instance = 0
    }

    override fun getInstance(): Long {
        return instance
    }

    override fun initialize(graphicContext: NativeGraphicContext) {
        ndkInitialize(instance, graphicContext.getInstance())
    }

    override fun clearMaterialInstance() {
        // Sends handle 0 in place of a material instance, while the materialInstance property
        // still returns the object given at construction.
        ndkSetMaterialInstance(instance, 0)
    }

    fun setSuspendHeightZ(height: Float) {
        ndkSetSuspendHeightZ(instance, height)
    }

    /**
     * Each list is copied into a primitive array in list order before crossing to native code.
     */
    fun setLineColorArray(colorArray: List<Int>) {
        ndkSetLineColorArray(instance, colorArray.toIntArray())
    }

    fun setLineWidthArray(widthArray: List<Float>) {
        ndkSetLineWidthArray(instance, widthArray.toFloatArray())
    }

    fun useArrow(useArrow: Boolean) {
        ndkUseArrow(instance, useArrow)
    }

    fun useCap(useCap: Boolean) {
        ndkUseCaps(instance, useCap)
    }

    private external fun ndkCreate(geometry: Long, materialInstance: Long, priority: Long): Long

    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkInitialize(instance: Long, graphicContext: Long): Boolean

    private external fun ndkSetMaterialInstance(instance: Long, materialInstance: Long): Boolean

    private external fun ndkSetSuspendHeightZ(instance: Long, height: Float): Boolean

    private external fun ndkSetLineColorArray(instance: Long, colorArray: IntArray): Boolean

    private external fun ndkSetLineWidthArray(instance: Long, widthArray: FloatArray): Boolean

    private external fun ndkUseArrow(instance: Long, useArrow: Boolean): Boolean

    private external fun ndkUseCaps(instance: Long, useCaps: Boolean): Boolean
}
