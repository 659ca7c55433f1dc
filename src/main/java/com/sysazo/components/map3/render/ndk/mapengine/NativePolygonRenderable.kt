/*
 * Wraps a native polygon renderable created at construction from the geometry and material
 * instance handles. initialize binds it to a graphic context, and clearMaterialInstance sends
 * handle 0 in place of the material instance. destroy releases the handle and sets it to 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

class NativePolygonRenderable(override val geometry: NativeIPolygonGeometry,
                              override val materialInstance: NativeIMaterialInstance,
                              override val priority: Long) : NativeIPolygonRenderable {
    private var instance: Long

    init {
        // priority is not passed to native code and is only kept as a property.
        instance = ndkCreate(geometry.getInstance(), materialInstance.getInstance())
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
        ndkSetMaterialInstance(instance, 0)
    }

    private external fun ndkCreate(geometry: Long, materialInstance: Long): Long

    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkInitialize(instance: Long, graphicContext: Long): Boolean

    private external fun ndkSetMaterialInstance(instance: Long, materialInstance: Long): Boolean
}
