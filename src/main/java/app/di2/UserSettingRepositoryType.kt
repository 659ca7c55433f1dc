package app.di2

import com.sysazo.local.trafficmap.infra.UserSettingRepository
import gs.i0_2

/**
 * Subclassing fixes the type argument to UserSettingRepository, so it survives erasure.
 */
class UserSettingRepositoryType : i0_2<UserSettingRepository>()
