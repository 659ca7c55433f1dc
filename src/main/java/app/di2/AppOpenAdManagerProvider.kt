package app.di2

import android.content.Context
import app.model.AuthPreferences
import app.model.PanelPreferences
import ads.AppOpenAdManager
import gs.i0_2
import gs.n0_2
import js.o_2

class AppOpenAdManagerProvider(
    val context: Context,
) : (Any) -> Any {
    /**
     * Context comes from this provider's constructor. Both preference objects are resolved on each
     * call.
     */
    override fun invoke(value: Any): Any {
        (value as o_2)
        val panelKodein = value.b()
        val panelPreferences = panelKodein.a(n0_2.a(object : i0_2<PanelPreferences>() {}.superType)) as PanelPreferences
        val authKodein = value.b()
        val authPreferences = authKodein.a(n0_2.a(object : i0_2<AuthPreferences>() {}.superType)) as AuthPreferences
        // The order is context, PanelPreferences, AuthPreferences. Each cast throws on null or a
        // wrong type.
        return AppOpenAdManager(context, panelPreferences, authPreferences)
    }
}
