/*
 * Kodein provider that builds an ApplicationSettingRepository around the PanelPreferences it
 * resolves from the receiver's container.
 */
package app.di2

import app.model.PanelPreferences
import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ApplicationSettingRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> ApplicationSettingRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): ApplicationSettingRepository {
        // ContextStoreTokenB also captures PanelPreferences, but this lookup uses
        // PanelPreferencesToken, so only the binding under that token feeds the repository.
        val preferences = receiver.dkodein.Instance(TT(PanelPreferencesToken()), null) as PanelPreferences
        return ApplicationSettingRepository(preferences)
    }
}
