package com.sysazo.navi

import app.location2.NavigationService
import org.junit.rules.ExternalResource

/**
 * The navigation engine is one per process (NavigationService.INSTANCE), and Robolectric runs the tests of a JVM in one: before the
 * test's Application is made, the engine that an earlier test's Application started is released (as NaviServiceController.stop
 * does), so that this Application starts its own.
 */
class EngineOfTheTest : ExternalResource() {
    override fun before() = synchronized(NavigationService.LOCK) {
        NavigationService.INSTANCE.context?.release()
        NavigationService.INSTANCE.context = null
    }
}
