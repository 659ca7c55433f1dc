/*
 * Draws a data source through a native renderer using a graphic context and a projection camera.
 * The draw method returns a Boolean, and initialize and dispose bind it to a context.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

interface NativeIRenderer {
    fun getInstance(): Long
    fun setDataSource(dataSource: NativeIDataSource)
    fun draw(graphicContext: NativeGraphicContext, camera: NTNvProjectionCamera): Boolean
    fun destroy()
    fun dispose(graphicContext: NativeGraphicContext)
    fun initialize(graphicContext: NativeGraphicContext)
}
