package app.di2

import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import gs.i0_2

/**
 * InitializeUseCaseProvider resolves ApplicationSettingRepository through this class.
 */
class ApplicationSettingRepositoryToken : i0_2<ApplicationSettingRepository>()
