package app.di2

import app.model.AuthPreferences
import app.model.ContextHolder
import app.model.PanelPreferences
import app.model.TrafficSettings
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.infra.net.api.AccountApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Resolves five dependencies in constructor parameter order. Each cast throws if its token's
 * binding yields another type. TrafficSettings comes through TrafficSettingsToken.
 */
val MemberRepositoryProvider: NoArgSimpleBindingKodein<*>.() -> MemberRepository = {
    val context = dkodein.Instance(TT(ContextHolderToken()), null) as ContextHolder
    val settings = dkodein.Instance(TT(TrafficSettingsToken()), null) as TrafficSettings
    val panelPrefs = dkodein.Instance(TT(PanelPreferencesToken()), null) as PanelPreferences
    val authPrefs = dkodein.Instance(TT(SessionTypeToken()), null) as AuthPreferences
    val api = dkodein.Instance(TT(AccountApiToken2()), null) as AccountApi
    MemberRepository(context, settings, panelPrefs, authPrefs, api)
}
