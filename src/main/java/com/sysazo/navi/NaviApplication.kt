package com.sysazo.navi

import androidx.multidex.MultiDexApplication
import app.navi.core.NaviInitializer
import app.navi.param.NaviInitializeParam

abstract class NaviApplication : MultiDexApplication() {

    @JvmField
    var startedAt: Long = -1

    @JvmField
    var naviContext: NaviContext? = null

    /**
     * Starts the navigation engine with the app's parameters: the navigation context that
     * NaviApiContext.getNaviService reads, each of its services started with their initializer.
     */
    fun startNavi(param: NaviInitializeParam) {
        val initializer = NaviInitializer(param)
        naviContext = NaviContext(this).also { context ->
            context.services.values.forEach { it.start(initializer) }
        }
    }
}
