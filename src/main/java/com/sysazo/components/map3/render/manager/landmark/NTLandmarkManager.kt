package com.sysazo.components.map3.render.manager.landmark

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.options.access.loader.INTLandmarkLoader

/**
 * ランドマークマネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name. Its loader offers no request of landmarks here (only its cache is cleared), so the manager draws
 * nothing of its own: it takes the GL context's lifecycle and the calls that the map code makes.
 */
class NTLandmarkManager(
    context: NTMapGLContext,
    private val mLoader: INTLandmarkLoader
) : NTAbstractGLManager(context) {

    override fun init() {
    }
}
