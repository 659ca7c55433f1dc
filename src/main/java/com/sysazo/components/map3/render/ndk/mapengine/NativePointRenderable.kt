/*
 * Wraps a native point renderable created at construction from the geometry handle, the material
 * instance handle and the priority, so both objects must already hold their handles. initialize
 * binds the renderable to a graphic context, and destroy releases the handle and sets it to 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

class NativePointRenderable(override val geometry: NativeIPointGeometry,
                            override val materialInstance: NativeIMaterialInstance,
                            override val priority: Long) : NativeIPointRenderable {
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
        ndkInitialize(instance, graphicContext.getInstance());
    }

    override fun clearMaterialInstance() {
    }

    private external fun ndkCreate(geometry: Long, materialInstance: Long, priority: Long): Long

    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkInitialize(instance: Long, graphicContext: Long): Boolean
}
