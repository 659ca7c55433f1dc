package com.sysazo.components.map3.render.manager.turnrestriction

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.options.access.loader.INTTurnRestrictionLoader

/**
 * 右左折禁止マネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name. Its loader offers no request of turn restrictions here (only its cache is cleared), so the manager draws
 * nothing of its own: it takes the GL context's lifecycle and the calls that the map code makes.
 */
class NTTurnRestrictionManager(
    context: NTMapGLContext,
    private val mLoader: INTTurnRestrictionLoader
) : NTAbstractGLManager(context) {

    override fun init() {
    }
}
