/*
 * Narrows a renderable's geometry to the line geometry type.
 */
package com.sysazo.components.map3.render.ndk.mapengine

interface NativeILineRenderable : NativeIRenderable {
    override val geometry: NativeILineGeometry
}
