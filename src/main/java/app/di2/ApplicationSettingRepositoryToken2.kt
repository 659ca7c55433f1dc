package app.di2

import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import gs.i0_2

/**
 * Captures ApplicationSettingRepository. The type argument matters, not the class name.
 */
internal class ApplicationSettingRepositoryToken2 : i0_2<ApplicationSettingRepository>() {
}
