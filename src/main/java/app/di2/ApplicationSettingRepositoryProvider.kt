package app.di2

import app.model.PanelPreferences
import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import gs.n0_2
import js.o_2

/**
 * Stateless object. The repository it returns is built over whatever PanelPreferences the lookup
 * yields.
 */
object ApplicationSettingRepositoryProvider : (o_2<*>) -> ApplicationSettingRepository {
    override fun invoke(receiver: o_2<*>): ApplicationSettingRepository {
        // Resolved through PanelPreferencesToken. The cast throws ClassCastException if that
        // lookup yields a different type.
        val preferences = receiver.b().a(n0_2.a(PanelPreferencesToken().superType)) as PanelPreferences
        return ApplicationSettingRepository(preferences)
    }
}
