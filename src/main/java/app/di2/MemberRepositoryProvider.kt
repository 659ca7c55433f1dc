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
 * binding yields another type. TrafficSettings comes through ModelTokenM2.
 */
val MemberRepositoryProvider: NoArgSimpleBindingKodein<*>.() -> MemberRepository = {
    val context = b().a(TT(ModelTokenA())) as ContextHolder
    val settings = b().a(TT(ModelTokenM2())) as TrafficSettings
    val panelPrefs = b().a(TT(ModelTokenB())) as PanelPreferences
    val authPrefs = b().a(TT(ModelTokenC())) as AuthPreferences
    val api = b().a(TT(AccountApiToken3())) as AccountApi
    MemberRepository(context, settings, panelPrefs, authPrefs, api)
}
