package com.sysazo.components.map3.render.manager.illumination

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.options.access.loader.INTIlluminationLoader

/**
 * イルミネーションマネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name. Its loader offers no request of illuminations here (only its cache is cleared), so the manager draws
 * nothing of its own: it takes the GL context's lifecycle and the calls that the map code makes.
 */
class NTIlluminationManager(
    context: NTMapGLContext,
    private val mLoader: INTIlluminationLoader
) : NTAbstractGLManager(context) {

    override fun init() {
    }

    companion object {
        /**
         * The datum that the GL context hands the loader before it builds this manager: the
         * domestic map's datum, which the grid managers' data use too.
         */
        val ILLUMINATION_DATUM: NTDatum = NTDatum.TOKYO
    }
}
