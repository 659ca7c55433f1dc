/*
 * Narrows a renderable's geometry to the point geometry type.
 */
package com.sysazo.components.map3.render.ndk.mapengine

interface NativeIPointRenderable : NativeIRenderable {
    override val geometry: NativeIPointGeometry
}
