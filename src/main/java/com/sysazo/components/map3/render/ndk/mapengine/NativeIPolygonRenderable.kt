/*
 * Narrows a renderable's geometry to the polygon geometry type.
 */
package com.sysazo.components.map3.render.ndk.mapengine

interface NativeIPolygonRenderable : NativeIRenderable {
    override val geometry: NativeIPolygonGeometry
}
