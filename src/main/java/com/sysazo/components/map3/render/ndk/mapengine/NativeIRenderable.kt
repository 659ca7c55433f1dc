/*
 * A native drawable that pairs geometry, a material instance and a priority. It is initialized
 * against a graphic context and destroyed explicitly.
 */
package com.sysazo.components.map3.render.ndk.mapengine

interface NativeIRenderable {
    fun getInstance(): Long
    val geometry: NativeIGeometry
    val priority: Long
    val materialInstance: NativeIMaterialInstance
    fun destroy()
    fun initialize(graphicContext: NativeGraphicContext)
    fun clearMaterialInstance()
}
