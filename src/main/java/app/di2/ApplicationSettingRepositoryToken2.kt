/*
 * Kodein type token capturing ApplicationSettingRepository through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import org.kodein.di.TypeReference

internal class ApplicationSettingRepositoryToken2 : TypeReference<ApplicationSettingRepository>() {
}
