/*
 * Kodein provider function that builds a MapSettingRepository. It uses a MapDisplaySettings and a
 * PanelPreferences resolved, in that order, through the receiver's dkodein.
 */
package app.di2

import app.model.MapDisplaySettings
import app.model.PanelPreferences
import com.sysazo.local.trafficmap.infra.MapSettingRepository
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The receiver must be an NoArgSimpleBindingKodein. Display settings and panel preferences are looked up separately,
 * each through setting.dkodein.
 */
object MapSettingRepositoryProvider : (Any) -> Any {
    override fun invoke(receiver: Any): Any {
        val setting = receiver as NoArgSimpleBindingKodein<*>
        val displayToken = object : TypeReference<MapDisplaySettings>() {}
        val displayKodein = setting.dkodein
        val displayKey = TT(displayToken)
        // The instance variable is shared by both lookups, so the display result is cast before it
        // is reassigned.
        var instance: Any = displayKodein.Instance(displayKey, null)
        val displaySettings = instance as MapDisplaySettings
        val panelToken = object : TypeReference<PanelPreferences>() {}
        val panelKodein = setting.dkodein
        val panelKey = TT(panelToken)
        instance = panelKodein.Instance(panelKey, null)
        val panelPreferences = instance as PanelPreferences
        // A failing cast above throws before the repository is constructed.
        return MapSettingRepository(displaySettings, panelPreferences)
    }
}
