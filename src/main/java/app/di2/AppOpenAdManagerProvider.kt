/*
 * Builds an AppOpenAdManager for a Kodein binding. The argument is cast to
 * NoArgSimpleBindingKodein, then PanelPreferences and AuthPreferences are looked up through its
 * dkodein and passed with the stored context.
 */
package app.di2

import android.content.Context
import app.model.AuthPreferences
import app.model.PanelPreferences
import ads.AppOpenAdManager
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AppOpenAdManagerProvider(
    val context: Context,
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        (value as NoArgSimpleBindingKodein<*>)
        val panelKodein = value.dkodein
        val panelPreferences = panelKodein.Instance(TT(object : TypeReference<PanelPreferences>() {}), null) as PanelPreferences
        val authKodein = value.dkodein
        val authPreferences = authKodein.Instance(TT(object : TypeReference<AuthPreferences>() {}), null) as AuthPreferences
        return AppOpenAdManager(context, panelPreferences, authPreferences)
    }
}
