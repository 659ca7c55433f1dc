package com.sysazo.components.map3.render.manager.postalcodeshapecode

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeCodeLoader

/**
 * 郵便番号コードマネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name. Its loader offers no request of postal codes here (only its cache is cleared), so the manager draws
 * nothing of its own: it takes the GL context's lifecycle and the calls that the map code makes.
 */
class NTPostalCodeShapeCodeManager(
    context: NTMapGLContext,
    private val mLoader: INTPostalCodeShapeCodeLoader
) : NTAbstractGLManager(context) {

    override fun init() {
    }
}
