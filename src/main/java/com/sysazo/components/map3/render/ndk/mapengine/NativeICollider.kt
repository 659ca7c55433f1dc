/*
 * Lifecycle shared by native colliders: a handle, context-bound initialize and dispose, a data
 * source, and destroy.
 */
package com.sysazo.components.map3.render.ndk.mapengine

interface NativeICollider {
    fun getInstance(): Long
    fun destroy()
    fun dispose(graphicContext: NativeGraphicContext)
    fun initialize(graphicContext: NativeGraphicContext)
    fun setDataSource(dataSource: NativeIDataSource)
}
