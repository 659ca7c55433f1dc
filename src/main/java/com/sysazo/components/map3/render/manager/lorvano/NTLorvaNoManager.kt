package com.sysazo.components.map3.render.manager.lorvano

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.options.access.loader.INTLorvaNoLoader

/**
 * 路線番号マネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name. Its loader offers no request of route numbers here (only its cache is cleared), so the manager draws
 * nothing of its own: it takes the GL context's lifecycle and the calls that the map code makes.
 */
class NTLorvaNoManager(
    context: NTMapGLContext,
    private val mLoader: INTLorvaNoLoader
) : NTAbstractGLManager(context) {

    override fun init() {
    }
}
