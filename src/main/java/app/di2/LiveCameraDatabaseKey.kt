/*
 * Kodein TypeReference subclass capturing LiveCameraDatabase; TrafficMapBindings binds its
 * singleton under it.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.livecamera.LiveCameraDatabase

class LiveCameraDatabaseKey : org.kodein.di.TypeReference<LiveCameraDatabase>()
