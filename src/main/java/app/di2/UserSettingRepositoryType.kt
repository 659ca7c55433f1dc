/*
 * Kodein type token capturing UserSettingRepository for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.UserSettingRepository
import org.kodein.di.TypeReference

class UserSettingRepositoryType : TypeReference<UserSettingRepository>()
