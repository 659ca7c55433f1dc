package com.sysazo.components.map3.render.manager.parkingstop

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.options.access.loader.INTParkingStopLoader

/**
 * 駐停車禁止マネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name. Its loader offers no request of parking-stop lines here (only its cache is cleared), so the manager draws
 * nothing of its own: it takes the GL context's lifecycle and the calls that the map code makes.
 */
class NTParkingStopManager(
    context: NTMapGLContext,
    private val mLoader: INTParkingStopLoader
) : NTAbstractGLManager(context) {

    override fun init() {
    }
}
