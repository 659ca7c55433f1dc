package app.di2

import com.sysazo.local.trafficmap.infra.database.livecamera.LiveCameraDatabase

/**
 * Keeps LiveCameraDatabase as the generic superclass argument despite erasure.
 */
class LiveCameraDatabaseKey : gs.i0_2<LiveCameraDatabase>()
