package app.di2

import app.model.AuthPreferences
import app.model.ContextHolder
import app.model.PanelPreferences
import app.model.TrafficSettings
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.infra.net.api.AccountApi
import gs.n0_2
import js.o_2

/**
 * Resolves five dependencies in constructor parameter order. Each cast throws if its token's
 * binding yields another type. TrafficSettings comes through ModelTokenM2.
 */
val MemberRepositoryProvider: o_2.() -> MemberRepository = {
    val context = b().a(n0_2.a(ModelTokenA().superType)) as ContextHolder
    val settings = b().a(n0_2.a(ModelTokenM2().superType)) as TrafficSettings
    val panelPrefs = b().a(n0_2.a(ModelTokenB().superType)) as PanelPreferences
    val authPrefs = b().a(n0_2.a(ModelTokenC().superType)) as AuthPreferences
    val api = b().a(n0_2.a(AccountApiToken3().superType)) as AccountApi
    MemberRepository(context, settings, panelPrefs, authPrefs, api)
}
