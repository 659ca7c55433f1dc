package com.sysazo.components.map3.render.manager.cherryblossoms

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.options.access.loader.INTCherryBlossomLoader

/**
 * 桜情報マネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name. Its loader offers no request of cherry blossom points here (only its cache is cleared), so the manager draws
 * nothing of its own: it takes the GL context's lifecycle and the calls that the map code makes.
 */
class NTCherryBlossomManager(
    context: NTMapGLContext,
    private val mLoader: INTCherryBlossomLoader
) : NTAbstractGLManager(context) {

    override fun init() {
    }
}
