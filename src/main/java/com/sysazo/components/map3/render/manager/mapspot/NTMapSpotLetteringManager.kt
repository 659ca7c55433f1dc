package com.sysazo.components.map3.render.manager.mapspot

import com.sysazo.components.map3.options.access.loader.INTMapSpotLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager

/**
 * 地点文字表示マネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name; MapSpotController hands it the lettering condition and asks it to redraw. Its loader offers
 * no request of map spots here (only its cache is cleared), so it draws nothing of its own.
 */
class NTMapSpotLetteringManager(
    context: NTMapGLContext,
    private val mLoader: INTMapSpotLoader
) : NTAbstractGLManager(context) {

    /**
     * 現在の条件
     */
    private var mCondition: NTMapSpotLetteringCondition = NTMapSpotLetteringCondition.NULL_OBJECT_CONDITION

    override fun init() {
    }

    /**
     * The same condition again does nothing; the old one's listener is detached, and a change of
     * the new one redraws the map.
     */
    @Synchronized
    fun setCondition(condition: NTMapSpotLetteringCondition?) {
        if (mCondition === condition) {
            return
        }
        mCondition.setMapSpotLetteringStatusChangeListener(null)
        mCondition = condition ?: NTMapSpotLetteringCondition.NULL_OBJECT_CONDITION
        mCondition.setMapSpotLetteringStatusChangeListener { _, _ -> invalidate() }
        invalidate()
    }

    /**
     * 再描画する
     */
    fun refresh() {
        invalidate()
    }
}
