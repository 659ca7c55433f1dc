package app.di2

import app.model.MapDisplaySettings
import app.model.PanelPreferences
import com.sysazo.local.trafficmap.infra.MapSettingRepository
import gs.i0_2
import gs.n0_2
import js.o_2

/**
 * The receiver must be an o_2. Display settings and panel preferences are looked up separately,
 * each through setting.b().
 */
object MapSettingRepositoryProvider2 : (Any) -> Any {
    override fun invoke(receiver: Any): Any {
        val setting = receiver as o_2
        val displayToken = object : i0_2<MapDisplaySettings>() {}
        val displayType = displayToken.superType
        val displayKodein = setting.b()
        val displayKey = n0_2.a(displayType)
        var instance = displayKodein.a(displayKey)
        val displaySettings = instance as MapDisplaySettings
        val panelToken = object : i0_2<PanelPreferences>() {}
        val panelType = panelToken.superType
        val panelKodein = setting.b()
        val panelKey = n0_2.a(panelType)
        instance = panelKodein.a(panelKey)
        val panelPreferences = instance as PanelPreferences
        // The order follows MapSettingRepository: display settings, then panel preferences. A null
        // lookup result fails its cast.
        return MapSettingRepository(displaySettings, panelPreferences)
    }
}
