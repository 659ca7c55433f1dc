/*
 * Wraps a native polygon geometry, and destroy frees the native object.
 */
package render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIPolygonGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativePolygonGeometry

class GlPolygonGeometry(
    private val nativePolygonGeometry: NativePolygonGeometry
) : PolygonGeometryHolder {
    override fun getNative(): NativeIPolygonGeometry = nativePolygonGeometry
    override fun destroy() {
        nativePolygonGeometry.destroy()
    }

    companion object PolygonGeometryCompanion{

    }
}
