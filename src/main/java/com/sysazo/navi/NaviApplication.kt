package com.sysazo.navi

import androidx.multidex.MultiDexApplication

abstract class NaviApplication : MultiDexApplication() {

    @JvmField
    var startedAt: Long = -1

    @JvmField
    var naviContext: NaviContext? = null
}
