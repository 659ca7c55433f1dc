package app.di2

import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import org.kodein.di.TypeReference

/**
 * InitializeUseCaseProvider resolves ApplicationSettingRepository through AppSettingRepositoryToken,
 * not this class.
 */
class ApplicationSettingRepositoryToken : TypeReference<ApplicationSettingRepository>()
