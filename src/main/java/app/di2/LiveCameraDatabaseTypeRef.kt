/*
 * A Kodein type token for LiveCameraDatabase, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.livecamera.LiveCameraDatabase
import org.kodein.di.TypeReference

class LiveCameraDatabaseTypeRef : TypeReference<LiveCameraDatabase>()
