package com.sysazo.components.map3.render.manager.customizedroute

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteInfoLoader
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteShapeLoader

/**
 * カスタマイズルートマネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name. Its loader offers no request of customized routes here (only its cache is cleared), so the manager draws
 * nothing of its own: it takes the GL context's lifecycle and the calls that the map code makes.
 */
class NTCustomizedRouteManager(
    context: NTMapGLContext,
    private val mCustomizedRouteInfoLoader: INTCustomizedRouteInfoLoader,
    private val mCustomizedRouteShapeLoader: INTCustomizedRouteShapeLoader
) : NTAbstractGLManager(context) {

    override fun init() {
    }
}
