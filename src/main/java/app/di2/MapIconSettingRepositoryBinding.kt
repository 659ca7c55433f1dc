/*
 * Kodein provider that builds a MapIconSettingRepository around the MapSpotIconPrefs instance
 * fetched directly from the container.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.MapIconSettingRepository
import org.kodein.di.TypeReference
import app.model.MapSpotIconPrefs
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object MapIconSettingRepositoryBinding : Function1<NoArgSimpleBindingKodein<*>, MapIconSettingRepository> {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): MapIconSettingRepository {
        // The direct lookup resolves immediately and throws if no MapSpotIconPrefs binding exists.
        return MapIconSettingRepository(receiver.dkodein.Instance(TT(object : TypeReference<MapSpotIconPrefs>() {}), null) as MapSpotIconPrefs)
    }
}
