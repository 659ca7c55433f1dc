package com.sysazo.components.map3.render.manager.annotationalongline

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.options.access.loader.INTAnnotationAlongLineLoader

/**
 * 沿線注記マネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name. Its loader offers no request of along-line annotations here (only its cache is cleared), so the manager draws
 * nothing of its own: it takes the GL context's lifecycle and the calls that the map code makes.
 */
class NTAnnotationAlongLineManager(
    context: NTMapGLContext,
    private val mLoader: INTAnnotationAlongLineLoader
) : NTAbstractGLManager(context) {

    override fun init() {
    }

    /**
     * 文字サイズの倍率
     */
    private var mStringRatio = 1.0f

    /**
     * Non-positive ratios are ignored, as the map annotation manager does; a new ratio redraws.
     */
    @Synchronized
    fun changeStringRatio(ratio: Float) {
        if (ratio <= 0) {
            return
        }
        mStringRatio = ratio
        invalidate()
    }
}
