package com.sysazo.components.map3.render.ndk.gl.polygon

/**
 * Owns the native handle of the parsed polygons of one administrative area, which the geometry
 * builders take by [native]; destroy frees it and sets the handle to 0.
 */
class NTNvAdministrativePolygonsData(native: Long) {

    var native: Long = native
        private set

    fun destroy() {
        ndkDestroy(native)
        native = 0L
    }

    private external fun ndkDestroy(instance: Long): Boolean
}
