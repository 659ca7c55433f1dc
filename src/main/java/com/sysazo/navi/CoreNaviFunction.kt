/*
 * Bridges an activity lifecycle to the navigation managers held in NaviApiContext: it observes the
 * given RootActivity and passes start, resume and pause events to every manager. Typed getters
 * fetch a manager by key and cast it. No lifecycle callback calls initManagers, so callers must
 * invoke it themselves.
 */
package com.sysazo.navi

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import navimanager.NaviManager
import navimanager.NavilogManager
import navimanager.PositioningManager
import navimanager.RouteSearchManager
import navimanager.TtsManager

import com.sysazo.local.trafficmap.activity.root.RootActivity

import java.util.Objects

import navifunction.NaviFunction
import navifunction.NaviFunctionInitializer

class CoreNaviFunction(
    context: RootActivity,
    lifecycleOwner: RootActivity,
    initializer: NaviFunctionInitializer
) : NaviFunction, DefaultLifecycleObserver {
    val naviApiContext = NaviApiContext(context, initializer)

    init {
        // An observer added here is brought up to the owner's current state, so if the activity is
        // already resumed, onStart and onResume run at once.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun getNaviManager(): NaviManager {
        // The entry is cast, so a missing key or a manager of another type throws here.
        return naviApiContext.managers[NaviApiContext.NAVI_MANAGER] as NaviManager
    }

    override fun getPositioningManager(): PositioningManager {
        return naviApiContext.managers[NaviApiContext.POSITIONING_MANAGER] as PositioningManager
    }

    override fun getJaltatorManager(): NavilogManager {
        return naviApiContext.managers[NaviApiContext.JALTATOR_MANAGER] as NavilogManager
    }

    override fun getRouteSearchManager(): RouteSearchManager {
        return naviApiContext.managers[NaviApiContext.ROUTE_SEARCH_MANAGER] as RouteSearchManager
    }

    override fun getTtsManager(): TtsManager {
        return naviApiContext.managers[NaviApiContext.TTS_MANAGER] as TtsManager
    }

    override fun initManagers() {
        naviApiContext.managers.values.forEach { it.initialize() }
    }

    override fun onStart(owner: LifecycleOwner) {
        naviApiContext.managers.values.forEach { it.start() }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        naviApiContext.managers.values.forEach { it.resume() }
    }

    override fun onPause(owner: LifecycleOwner) {
        naviApiContext.managers.values.forEach { it.pause() }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Stop and destroy only null-check each manager, throwing on a null entry; no manager
        // method is called.
        naviApiContext.managers.values.forEach { Objects.requireNonNull(it) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        naviApiContext.managers.values.forEach { Objects.requireNonNull(it) }
    }
}
