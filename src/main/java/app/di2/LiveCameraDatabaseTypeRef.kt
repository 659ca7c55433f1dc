package app.di2

import com.sysazo.local.trafficmap.infra.database.livecamera.LiveCameraDatabase
import gs.i0_2

/**
 * Type token for LiveCameraDatabase, kept in the superclass signature at runtime.
 */
class LiveCameraDatabaseTypeRef : i0_2<LiveCameraDatabase>()
