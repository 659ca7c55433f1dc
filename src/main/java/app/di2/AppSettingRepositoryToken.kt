/*
 * Kodein type token for ApplicationSettingRepository, the same type argument as
 * AppSettingRepositoryLookupToken.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository

import org.kodein.di.TypeReference

class AppSettingRepositoryToken() : TypeReference<ApplicationSettingRepository>()
