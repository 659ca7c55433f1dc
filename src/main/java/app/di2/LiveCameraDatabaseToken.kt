/*
 * Kodein type token carrying LiveCameraDatabase through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.livecamera.LiveCameraDatabase

import org.kodein.di.TypeReference

class LiveCameraDatabaseToken() : TypeReference<LiveCameraDatabase>()
