/*
 * Singleton-builder function that builds a TrafficLiveCameraRepository from three container
 * lookups: the live camera API, the LiveCameraDatabase and PanelPreferences. It is reached through
 * the shared instance field, and any missing binding throws NullPointerException from `!!`.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficLiveCameraRepository
import com.sysazo.local.trafficmap.infra.database.livecamera.LiveCameraDatabase
import com.sysazo.local.trafficmap.infra.net.api.TrafficLiveCameraApi
import app.model.PanelPreferences
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.TT

class TrafficLiveCameraRepositoryFactory private constructor() : Function1<NoArgSimpleBindingKodein<*>, TrafficLiveCameraRepository> {
    companion object {
        val instance: Function1<NoArgSimpleBindingKodein<*>, TrafficLiveCameraRepository> =
            TrafficLiveCameraRepositoryFactory()
    }

    override fun invoke(singletonBuilder: NoArgSimpleBindingKodein<*>): TrafficLiveCameraRepository {
        // This lookup is kept nullable and checked only at the constructor call. If both bindings
        // are missing, the database's `!!` on the next line fails first.
        val trafficLiveCameraApi: TrafficLiveCameraApi? = singletonBuilder.dkodein.Instance(TT(TrafficLiveCameraApiKey()), null)
        val liveCameraDatabase = singletonBuilder.dkodein.Instance(TT(LiveCameraDatabaseKey()), null)!!

        return TrafficLiveCameraRepository(
            trafficLiveCameraApi!!,
            liveCameraDatabase,
            singletonBuilder.dkodein.Instance(TT(PanelPreferencesTokenForLiveCameraRepository()), null)!!
        )
    }
}
