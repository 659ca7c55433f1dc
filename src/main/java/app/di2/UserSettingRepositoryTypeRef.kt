/*
 * A Kodein type token for UserSettingRepository, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.UserSettingRepository
import org.kodein.di.TypeReference

class UserSettingRepositoryTypeRef : TypeReference<UserSettingRepository>()
