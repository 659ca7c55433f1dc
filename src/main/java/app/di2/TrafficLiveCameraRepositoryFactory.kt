package app.di2

import com.sysazo.local.trafficmap.infra.TrafficLiveCameraRepository
import com.sysazo.local.trafficmap.infra.database.livecamera.LiveCameraDatabase
import com.sysazo.local.trafficmap.infra.net.api.TrafficLiveCameraApi
import app.model.PanelPreferences
import gs.DiUtils
import js.SingletonBuilder
import kotlin.jvm.functions.Function1

class TrafficLiveCameraRepositoryFactory private constructor() : Function1<SingletonBuilder, TrafficLiveCameraRepository?> {
    companion object {
        val instance: Function1<SingletonBuilder, TrafficLiveCameraRepository?> =
            TrafficLiveCameraRepositoryFactory()
    }

    /**
     * Needs the camera API, the camera database and PanelPreferences; any missing binding throws
     * NullPointerException.
     */
    override fun invoke(singletonBuilder: SingletonBuilder): TrafficLiveCameraRepository {
        // The API stays nullable until it is passed on, so a missing API is reported only after
        // the database lookup.
        val trafficLiveCameraApi: TrafficLiveCameraApi? = singletonBuilder.diContainer.get<TrafficLiveCameraApi?>(
            DiUtils.typeToken<TrafficLiveCameraApi?>(TrafficLiveCameraApiKey().superType)
        )
        val liveCameraDatabase = singletonBuilder.diContainer.get<LiveCameraDatabase?>(
            DiUtils.typeToken<LiveCameraDatabase?>(LiveCameraDatabaseKey().superType)
        )!!

        return TrafficLiveCameraRepository(
            trafficLiveCameraApi!!,
            liveCameraDatabase,
            singletonBuilder.diContainer.get<PanelPreferences?>(
                DiUtils.typeToken<PanelPreferences?>(CacheStoreToken().superType)
            )!!
        )
    }
}
