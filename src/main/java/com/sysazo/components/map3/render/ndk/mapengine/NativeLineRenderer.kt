/*
 * Drives a native line renderer through a handle created when the object is constructed. A caller
 * attaches a data source with setDataSource, binds the renderer to a graphic context with
 * initialize, and calls draw with that context and a camera. The camera's native handle from
 * getNative() is passed down. dispose undoes the context binding, and destroy releases the handle
 * and sets it to 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

class NativeLineRenderer : NativeILineRenderer {
    private var instance: Long
    init {
        instance = ndkCreate()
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

    override fun dispose(graphicContext: NativeGraphicContext) {
        ndkDispose(instance, graphicContext.getInstance())
    }

    override fun setDataSource(dataSource: NativeIDataSource) {
        ndkSetDataSource(instance, dataSource.getInstance())
    }

    override fun draw(graphicContext: NativeGraphicContext,
                      camera: NTNvProjectionCamera): Boolean {
        // The native draw result is returned unchanged.
        return ndkDraw(instance, graphicContext.getInstance(), camera.getNative())
    }

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkInitialize(instance: Long, graphicContext: Long): Boolean

    private external fun ndkDispose(instance: Long, graphicContext: Long): Boolean

    private external fun ndkSetDataSource(instance: Long, dataSource: Long): Boolean

    private external fun ndkDraw(instance: Long, graphicContext: Long, camera: Long): Boolean
}
