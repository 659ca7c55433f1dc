package com.sysazo.components.map3.render.manager.clustermarker

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager

/**
 * クラスタマーカーマネージャー
 *
 * Built by NTMapGLContext.setupManagers with no loader and registered under its class name; nothing
 * in the program hands it markers, so it takes the GL context's lifecycle only.
 */
class NTClusterMarkerManager(
    context: NTMapGLContext
) : NTAbstractGLManager(context) {

    override fun init() {
    }
}
