package com.sysazo.components.map3.render.manager.soldavo

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader

/**
 * 規制情報マネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name. Its loader offers no request of regulation icons here (only its cache is cleared), so the manager draws
 * nothing of its own: it takes the GL context's lifecycle and the calls that the map code makes.
 */
class NTSoldaVoManager(
    context: NTMapGLContext,
    private val mLoader: INTSoldaVoLoader
) : NTAbstractGLManager(context) {

    override fun init() {
    }
}
